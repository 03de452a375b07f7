package com.fenlezo.provedaindia.interfaces;

import com.android.volley.VolleyError;

/**
 * Callback for web requests; pfor carries the tag the request was made with.
 */
public interface WebResponse {

    void WResponse(String message,String pfor);
    void ErrorResponse(VolleyError error,String pfor);
}
