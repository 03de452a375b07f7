/*
 * Shows a fixed contact layout and nothing more; it sends no requests and sets no click listeners,
 * so the three callbacks below only satisfy AppActivityClass.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;

/**
 * Shows the company's contact details, which are fixed texts in the layout.
 */
public class ActivityContactUs extends AppActivityClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }

    /**
     * Left empty because nothing in this class registers this activity as a click listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void WResponse(String response, String tag_string_req) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {

    }
}
