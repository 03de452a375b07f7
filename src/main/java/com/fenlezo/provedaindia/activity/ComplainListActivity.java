/*
 * Requests the member's grievances from ComplainList on start and shows them in a ListView through
 * ComplainAdapter, using the item_complain row layout. The reply's Data is either the text "No
 * Data", shown as a dialog, or an array that Gson parses into ComplainData.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.ComplainAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.ComplainData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Lists the member's grievances and their replies from ComplainList, one ComplainAdapter row each.
 */
public class ComplainListActivity extends AppActivityClass {
    private ListView lvComplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_list);
        lvComplain = findViewById(R.id.lvComplain);
        getData();
    }

    private void getData() {
        prg.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("Memberid", reg.getMemberId());
        Webrequest("ComplainList", map, new ServerResponse(dthis));
    }

    @Override
    public void WResponse(String response, String tag_string_req) {
        prg.dismiss();
        if (tag_string_req.equals("ComplainList")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString gives an array's JSON text, which never equals "No Data", so arrays
                // pass on; only the text form stops here.
                if (jsonObject.getString("Data").equalsIgnoreCase("No Data")) {
                    Util.showDialog(dthis, "No Data", "");
                } else {
                    ArrayList<ComplainData> arrls = new Gson().fromJson(jsonObject.getJSONArray("Data").toString(),
                            new TypeToken<ArrayList<ComplainData>>() {
                            }.getType());
                    // An empty array shows the dialog but still sets an adapter with no rows,
                    // which replaces any earlier list.
                    if (arrls.size() == 0) {
                        Util.showDialog(dthis, "No Data", "");
                    }
                    lvComplain.setAdapter(new ComplainAdapter(dthis, R.layout.item_complain, arrls));
                }
            } catch (Exception e) {
                // A reply that fails to parse leaves the list as it was and shows no message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {
        // Only dismisses the dialog; the list shown stays.
        prg.dismiss();
    }

    @Override
    public void onClick(View v) {

    }
}
