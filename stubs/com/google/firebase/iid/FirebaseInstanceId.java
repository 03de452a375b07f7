/*
 * Stand-in for Firebase's FirebaseInstanceId (these machines have no Google Play services or
 * Firebase): one instance per process, whose token is made from a random UUID the first time it
 * is asked for and kept from then on.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
