/*
 * Adapts Volley's success and error callbacks to the WebResponse interface of the context passed
 * in, tagging each reply with TAG so one screen can tell its requests apart. On success the raw
 * string goes straight to WResponse. On failure, ErrorResponse is called first and then a dialog
 * picks its text from the error's type.
 */
package com.fenlezo.provedaindia.custom;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.interfaces.WebResponse;
import com.fenlezo.provedaindia.util.Util;

import java.net.UnknownHostException;

public class ServerResponse implements Response.Listener<String>, Response.ErrorListener {
    private String TAG;
    private Context context;
    private WebResponse resp;
    public ServerResponse(Context c) {
        this.context = c;
        // The cast throws ClassCastException at construction if the context does not implement
        // WebResponse.
        resp = (WebResponse) c;
    }
    public String getTAG() {return TAG; }

    /**
     * The tag is read only when a reply arrives, so it must be set before the request completes.
     */
    public void setTAG(String TAG) {this.TAG = TAG; }
    public void onErrorResponse(VolleyError error) {
        resp.ErrorResponse(error, TAG);
        // Volley's NoConnectionError is a subclass of NetworkError, so it must be tested before
        // the NetworkError branch to get its own message. An error that matches no branch shows no
        // dialog.
        if (error instanceof NoConnectionError) {
            Util.showDialog(context, "Please Check Your Internet Connection and Try Again", null);
        } else if (error instanceof ServerError) {
            Util.showDialog(context, "Server Not Responding Please Try Again Later", null);
        } else if ((Object) error instanceof UnknownHostException) {
            Util.showDialog(context, "Somthing Went Wrong Please Try Again later", null);
        } else if (error instanceof NetworkError) {
            Util.showDialog(context, "Cannot connect to Internet... \nPlease check your connection!", null);
        } else if (error instanceof ServerError) {
            Util.showDialog(context, "The server could not be found. \nPlease try again after some time!!", null);
        } else if (error instanceof AuthFailureError) {
            Util.showDialog(context, "Cannot connect to Internet... \nPlease check your connection!", null);
        } else if (error instanceof ParseError) {
            Util.showDialog(context, "Parsing error! Please try again after some time!!", null);
        } else if (error instanceof NoConnectionError) {
            Util.showDialog(context, "Cannot connect to Internet... \nPlease check your connection!", null);
        } else if (error instanceof TimeoutError) {
            Util.showDialog(context, "Connection TimeOut! Please check your internet connection.", null);
        }
    }
    public void onResponse(String response) {

        resp.WResponse(response, TAG);
    }

    public Context getContext() {
        return context;
    }
}
