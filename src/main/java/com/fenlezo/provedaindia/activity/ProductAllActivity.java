/*
 * Lists every product in a two-column grid, lets the user filter it by typing in a search box, and
 * shows the cart item count on a badge. initView starts two independent POST requests: one sends
 * the member id for the cart count, and the other fetches the whole item list. Both share the base
 * class progress dialog, so whichever reply arrives first dismisses it. When the item list is
 * parsed, the adapter, the grid layout and the search watcher are all set up inside that reply
 * callback, so filtering works only after a non-empty list has loaded.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.ProductAllAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.model.DashboardProductData;
import com.fenlezo.provedaindia.model.ItemData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class ProductAllActivity extends AppActivityClass {
    private RecyclerView recyclerView;
    private ItemData ars;
    private EditText txtsearch;
    private Toolbar toolbar;
    private ImageBadgeView cart_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_all);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Products");

        initView();
    }


    private void initView() {
        recyclerView = findViewById(R.id.product_list_recycler);
        txtsearch =findViewById(R.id.txtsearch);
        cart_icon=findViewById(R.id.cart_icon);
        cart_icon.setOnClickListener(this);
        cartcount();
        getsearchItems();

    }
    /**
     * Sends the member id and puts the "Data" value on the badge.
     */
    private void cartcount() {
        prg.show();
        StringRequest reqest = new StringRequest(Request.Method.POST,
                "https://store.example/customerservice.asmx/cartcount",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            prg.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("TAG_CARTCOUNT", "onResponse: " + jsonObject.toString());
                            String data = jsonObject.optString("Data");
                            // An empty or non-numeric "Data" value makes parseInt throw, and the
                            // catch shows the generic error dialog. A network error only logs, so
                            // the badge keeps its previous value.
                            cart_icon.setBadgeValue(Integer.parseInt(data));
                        } catch (Exception e) {
                            e.printStackTrace();
                            prg.dismiss();
                            Util.showDialog(dthis, "Something went wrong!", "Error");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_SERVICE_PASSWORD");
                params.put("memberid", reg.getMemberId());
                return params;
            }
        };
        AppController.getmInstance().addToRequestQueue(reqest, "TAG_CARTCOUNT");
    }

    @Override
    public void WResponse(String response, String requestId) {

    }

    /**
     * Fetches every item; the request sends only the service password field, with no search text,
     * because filtering is done on the client by the adapter.
     */
    private void getsearchItems() {
        prg.show();
        StringRequest reqest = new StringRequest(Request.Method.POST,
                "https://store.example/customerservice.asmx/itemlistsearch",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        prg.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            final JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            // An empty array leaves the recycler without an adapter and adds no
                            // search watcher, so typing has no effect.
                            if(jsonArray.length()>0){
                                ArrayList<DashboardProductData> productDataArrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is converted on its own with a new Gson
                                    // instance; one bad element throws and drops the whole list
                                    // through the catch below.
                                    DashboardProductData productData = new Gson().fromJson(jsonArray.get(i).toString(), DashboardProductData.class);
                                    productDataArrayList.add(productData);
                                }
                                ProductAllAdapter dashboardProductAdapter = new ProductAllAdapter(dthis, productDataArrayList);
                                final GridLayoutManager layoutManager = new GridLayoutManager(dthis, 2);
                                // Only a position equal to the item count gets special treatment;
                                // all real item positions 0 to n-1 take one column. That extra
                                // position takes the full width when the count is odd (5 items:
                                // position 5 spans 2) and one column when it is even (6 items:
                                // position 6 spans 1).
                                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        if(position== jsonArray.length()){
                                            if(jsonArray.length()%2==0){
                                                return 1;
                                            }
                                            return 2;
                                        }else {
                                            return 1;
                                        }

                                    }
                                });
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(dashboardProductAdapter);

                                // The watcher is added only after a successful load, so it always
                                // refers to the adapter that holds the loaded list. Each edit
                                // passes the whole current text to the adapter's filter.
                                txtsearch.addTextChangedListener(new TextWatcher() {

                                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                                  int after) {
                                    }

                                    public void onTextChanged(CharSequence s, int start,
                                                              int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        dashboardProductAdapter.filterRecyclerView(editable.toString());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // A parse failure clears the list without any dialog, unlike the
                            // network error path below.
                            recyclerView.setAdapter(null);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clears the list and asks the user to check the connection.
                prg.dismiss();
                recyclerView.setAdapter(null);
                error.printStackTrace();
                Util.showDialog(dthis, "Check your Internet Connection", "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_SERVICE_PASSWORD");
                return params;
            }
        };
        AppController.getmInstance().addToRequestQueue(reqest, "TAG_ItemSearch");
    }

    @Override
    public void ErrorResponse(VolleyError error, String requestId) {

    }

    @Override
    public void onClick(View v) {

    }
}
