package com.fenlezo.provedaindia.interfaces;

import com.android.volley.VolleyError;

/**
 * Callback for web requests; tag is the tag the request was made with.
 */
public interface WebResponse {

    void WResponse(String message,String tag);
    void ErrorResponse(VolleyError error,String tag);
}
