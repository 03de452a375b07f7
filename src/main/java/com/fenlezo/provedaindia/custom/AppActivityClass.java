/*
 * Sets up the state that every screen built on it shares. onCreate keeps the activity as dthis,
 * builds a progress dialog that cannot be cancelled, loads the stored registration, extra details
 * and cart from AppController, and reads the method and title extras. Subclasses must call
 * super.onCreate before they use these fields. Webrequest copies the parameter map before passing
 * it to AppController, and the response and click callbacks are empty defaults to override.
 */
package com.fenlezo.provedaindia.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.AppController;
import com.fenlezo.provedaindia.interfaces.WebResponse;
import com.fenlezo.provedaindia.model.CardGodown;
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.model.UserOtherDetail;
import com.fenlezo.provedaindia.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: the stored session (reg, otherDetail, cart), a progress dialog, the
 * METHOD_NAME extra as method, the TITLE extra as the title, and web requests tagged with their
 * method name.
 */
public class AppActivityClass extends AppCompatActivity implements WebResponse, View.OnClickListener {

    public Context dthis;
    public ProgressDialog prg;
    public Registration reg;
    public UserOtherDetail otherDetail;
    public CardGodown cart;
    public String method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dthis = this;
        prg = new ProgressDialog(this);
        prg.setTitle(R.string.Prg_title);
        prg.setMessage(getString(R.string.Prg_Message));
        prg.setIndeterminate(true);
        // Back cannot dismiss the dialog, so the screen that shows it must also hide it.
        prg.setCancelable(false);
        reg = AppController.getReg(this);
        otherDetail = AppController.getOtherDetail(this);
        cart = AppController.getCart(this);
        method = getIntent().getStringExtra(getString(R.string.METHOD_NAME));
        String title = getIntent().getStringExtra(getString(R.string.TITLE));
        // The title extra is optional; without it the screen keeps its default title.
        if (title != null) {
            setTitle(title);
        }
    }

    public void Webrequest(String method, Map<String, String> map, ServerResponse res) {
        // The new HashMap means later changes to the caller's map do not reach the request.
        AppController.Webrequest(method, new HashMap<>(map), res);
    }

    public void displayDialog(Context context, String message, String title) {
        Util.showDialog(context, message, title);
    }

    @Override
    public void WResponse(String message, String tag) {
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
    }

    @Override
    public void onClick(View v) {
    }
}
