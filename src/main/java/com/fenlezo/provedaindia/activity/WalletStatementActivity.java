/*
 * Loads the member's wallet statement and shows it as a table. onCreate loads the header strings
 * and calls getData, which sends WalletStatement with reg's member id. WResponse checks whether
 * Data holds the text "No Data" or an array; Gson turns an array into a list of WalletData, which
 * WalletAdapter displays together with the headers.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.WalletAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.WalletData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The member's wallet statement as a table; row 0 holds the headers.
 */
public class WalletStatementActivity extends AppActivityClass {
    /**
     * A raw list that holds the Gson-built list of WalletData, passed to WalletAdapter together
     * with headers.
     */
    private ArrayList arrls;
    private String[] headers;
    private RecyclerView recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_statement);
        // dthis is set before the request, because the ServerResponse and the dialogs use it.
        this.dthis = this;
        this.recycle = findViewById(R.id.recycle);
        // Headers are loaded before getData, so they are ready when the reply arrives.
        this.headers = getResources().getStringArray(R.array.header_wallet_statement);
        getData();
    }

    private void getData() {
        this.prg.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("Memberid", this.reg.getMemberId());
        Webrequest("WalletStatement", map, new ServerResponse(this.dthis));
    }

    @Override
    public void WResponse(String response, String tag) {
        this.prg.dismiss();
        if (tag.equals("WalletStatement")) {
            try {
                JSONObject jsnobject = new JSONObject(response);
                Log.d(tag, "WResponse: " + jsnobject.toString());
                if (!jsnobject.getString("Data").equalsIgnoreCase("No Data")) {
                    // The anonymous TypeToken subclass keeps the element type, so Gson builds
                    // WalletData objects rather than generic maps.
                    Type listType = new TypeToken<ArrayList<WalletData>>() {
                    }.getType();
                    this.arrls = new Gson().fromJson(jsnobject.getJSONArray("Data").toString(), listType);
                    // An empty array shows the dialog, and the adapter is still set afterwards.
                    if (this.arrls.size() < 1) {
                        Util.showDialog(this.dthis, "No Data", "");
                    }
                    this.recycle.setAdapter(new WalletAdapter(this.dthis, R.layout.item_wallet_statement, this.arrls, this.headers));
                    return;
                }
                // A "No Data" reply clears any earlier table.
                Util.showDialog(this.dthis, "No Data", "");
                this.recycle.setAdapter(null);
            } catch (Exception e) {
                // A parsing failure is only logged; the progress dialog was already closed at the
                // top of WResponse.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        this.prg.dismiss();
    }
}
