/*
 * Callback that delivers a result as either a single string or an array.
 */
package com.fenlezo.provedaindia.interfaces;

public interface CallBackResponse {

    void getRespomse(String output);
    void getRespomse(String[] output);
}
