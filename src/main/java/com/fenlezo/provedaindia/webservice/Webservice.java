/*
 * Issues HTTP requests and hands back the whole response body as a string, or null when anything
 * fails. GET calls go through one reader that joins the body line by line. POST sends a map of
 * fields as a multipart form through HttpClient.
 */
package com.fenlezo.provedaindia.webservice;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class Webservice {
    private static String TAG = "/*******Connection********/";

    /*-------------------Webservice--------------------*/

    public static String Connection(String strURL) {
        // The URL itself is used both as the log tag and in the message.
        Log.d(strURL, "*****\n******\n" + strURL + "*****\n*****\n");
        return HttpGetResponse(strURL);
    }


    public static String ConnectionSMS(String strURL) {
        Log.d(strURL, "*****\n******\n" + strURL + "*****\n*****\n");
        return HttpGetResponse(strURL);
    }

    /**
     * On any failure the caller gets null, not the lines read so far.
     */
    private static String HttpGetResponse(String url) {
        StringBuilder hsb = new StringBuilder();
        try {
            URL aURL = new URL(url);
            URLConnection hc = aURL.openConnection();
            // try-with-resources closes the reader even when reading throws.
            try (BufferedReader hbr = new BufferedReader(new InputStreamReader(hc.getInputStream()))) {
                String lne;
                while ((lne = hbr.readLine()) != null) {
                    // readLine strips line endings, so each line gets "\n" back and a non-empty
                    // body always ends with one.
                    hsb.append(lne + "\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return hsb.toString();

    }

    /*--------------------Webservice-multipart---------------*/

    public static String HttpPostResponse(String url, HashMap<String, String> map) {
        try {
            // The calls follow a fixed order: open for multipart, add every field, finish the
            // body, then read the response. A null map throws inside the try and so ends as a null
            // result.
            HttpClient httpClient = new HttpClient(url);
            httpClient.connectForMultipart();

            for (Map.Entry<String, String> entry : map.entrySet()) {
                httpClient.addFormPart(entry.getKey(), entry.getValue());
            }
            httpClient.finishMultipart();
            return httpClient.getResponse();
        } catch (Throwable t) {
            t.printStackTrace();
            Log.d("HttpClient Exception", String.valueOf(t.getMessage()));
            // On failure null is returned in place of a response.
            return null;
        }
    }


}
