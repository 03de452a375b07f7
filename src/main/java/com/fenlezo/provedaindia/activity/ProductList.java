/*
 * Shows a product list in a recycler. When the activity's window attaches, it shows the progress
 * dialog and sends the "itemlist" web request. WResponse turns the reply's Data array into
 * ProductListData rows and hands them to a MyAccountAdapter, with the my_product string array as
 * headers. The itemlist reply path and the error path both dismiss the progress dialog.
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
import com.fenlezo.provedaindia.model.ProductListData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductList extends AppActivityClass {

    RecyclerView recycle;

    /**
     * Raw list that Gson fills with ProductListData through the TypeToken; each itemlist reply
     * replaces it with a new list.
     */
    private ArrayList arrls;

    private String[] headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        recycle = findViewById(R.id.recycle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
            // This runs after onCreate has bound recycle, so the reply always has a view to fill.
            prg.show();
        HashMap<String, String> nvPairs = new HashMap<>();
        nvPairs.put("passwd", "YOUR_API_PASSWORD");

        Webrequest("itemlist", nvPairs, new ServerResponse(dthis));
    }

    @Override
    public void WResponse(String result, String wsCall) {
        switch (wsCall) {
            case "itemlist": {
                try {
                    headers = getResources().getStringArray(R.array.my_product);
                    JSONObject jObj = new JSONObject(result);
                    // Data is either the text "No Data" or an array. getString on an array returns
                    // its JSON text, which never equals "No Data", so arrays go on to be parsed.
                    if (!jObj.getString("Data").equalsIgnoreCase("No Data")) {
                        JSONArray jsonArray = jObj.getJSONArray("Data");

                        Type listType = new TypeToken<ArrayList<ProductListData>>() {
                        }.getType();
                        arrls = new Gson().fromJson(jsonArray.toString(), listType);
                        // An empty array shows the dialog, but the empty adapter is still set, so
                        // the list ends up empty.
                        if (arrls.size() < 1) {
                            Util.showDialog(dthis, "No Data", "");
                        }
                        MyAccountAdapter adapter = new MyAccountAdapter(dthis, R.layout.item_myaccount, arrls,headers,4);
                        recycle.setAdapter(adapter);
                    }else {
                        Util.showDialog(this, "No Data", "");
                    }
                    prg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    prg.dismiss();
                }
            }
            break;
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, String wsCall) {
        prg.dismiss();
    }

    @Override
    public void onClick(View v) {

    }
}
