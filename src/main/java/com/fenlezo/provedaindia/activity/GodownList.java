/*
 * Requests the godown list once on start, with no fields, and shows it as a table through
 * MyAccountAdapter in mode 5, with the header_godown_list strings as column titles. Data is either
 * the text "No Data", which clears the list and shows a dialog, or an array parsed into
 * GodownListData.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.MyAccountAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.GodownListData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The godowns (shopping points) as a table through MyAccountAdapter type 5; row 0 holds the
 * headers.
 */
public class GodownList extends AppActivityClass {

    RecyclerView recycle;

    private ArrayList arrls;

    /**
     * Column titles read from resources, passed to the adapter with each list.
     */
    private String[] headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_godown_list);
        setTitle("Godown List");
        recycle = findViewById(R.id.recycle);
        headers = getResources().getStringArray(R.array.header_godown_list);
        prg.show();
        // An empty map still makes a request, with no fields sent.
        Webrequest("GodownList", new HashMap<String, String>(), new ServerResponse(dthis));
    }

    @Override
    public void WResponse(String result, String wsCall) {
        if (wsCall.equals("GodownList")) {
            try {
                prg.dismiss();
                JSONObject jObj = new JSONObject(result);
                // getString gives an array's JSON text, so only the literal "No Data" text takes
                // the else branch.
                if (!jObj.getString("Data").equalsIgnoreCase("No Data")) {
                    JSONArray jsonArray = jObj.getJSONArray("Data");
                    Type listType = new TypeToken<ArrayList<GodownListData>>() {
                    }.getType();
                    arrls = new Gson().fromJson(jsonArray.toString(), listType);
                    // An empty array shows the dialog but still sets an adapter with no rows.
                    if (arrls.size() < 1) {
                        Util.showDialog(dthis, "No Data", "");
                    }
                    recycle.setAdapter(new MyAccountAdapter(dthis, R.layout.item_myaccount, arrls, headers, 5));
                } else {
                    recycle.setAdapter(null);
                    Util.showDialog(dthis, "No Data", "");
                }
            } catch (Exception e) {
                // A parse failure keeps the earlier list and shows no message.
                e.printStackTrace();
                prg.dismiss();
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, String wsCall) {
        // Only dismisses the dialog; the list shown stays.
        prg.dismiss();
    }

    @Override
    public void onClick(View v) {

    }
}
