/*
 * Loads the line items of one sale from the "salesdetail" web request and shows them in a list,
 * with totals below. onCreate reads the "orderId" extra, shows the inherited progress dialog and
 * starts the request. WResponse parses the reply's "Data" array into PendingListData items, builds
 * the adapter and hands it the total labels. Both WResponse and ErrorResponse dismiss the progress
 * dialog.
 */
package com.fenlezo.provedaindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.OrderListAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.PendingListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleDetailActivity extends AppActivityClass {
private TextView lblTotalAmount,lblCGSTAmount,lblSGSTAmount,lblIGSTAmount,lblQty,lblTotalBV,lblNetAmount;
    private RecyclerView recycle;
    private ArrayList arrls;
    private int type;
    private String[] headers;
    private LinearLayout ll_bottom;
    Context dthis;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_detail);
        dthis=SaleDetailActivity.this;
        prg.show();
        recycle= findViewById(R.id.recycle);
        lblTotalAmount= findViewById(R.id.lblTotalAmount);
        lblNetAmount= findViewById(R.id.lblNetAmount);
        lblQty= findViewById(R.id.lblQty);
        lblTotalBV= findViewById(R.id.lblTotalBV);
        lblCGSTAmount= findViewById(R.id.lblCGSTAmount);
        lblSGSTAmount= findViewById(R.id.lblSGSTAmount);
        lblIGSTAmount= findViewById(R.id.lblIGSTAmount);
        ll_bottom= findViewById(R.id.ll_bottom);

        // The starting intent must carry extras; with none, getExtras() returns null and onCreate
        // throws. If only "orderId" is missing, null goes into params.
        String id=getIntent().getExtras().getString("orderId");
        HashMap<String,String> params=new HashMap<>();
        params.put("id",id);
        Webrequest("salesdetail",params,new ServerResponse(dthis));
    }


    @Override
    public void onClick(View v) {

    }
    @Override
    public void WResponse(String Response,String tag) {
        // The spinner is dismissed before parsing, so a reply that fails to parse leaves only a
        // logged stack trace. If parsing fails before the next steps run, the bottom totals panel
        // keeps the visibility the layout gave it.
        prg.dismiss();
        try {
            headers=getResources().getStringArray(R.array.header_order_details);
            JSONObject absObject=new JSONObject(Response);
            Log.d(tag, "WResponse: "+absObject.toString());
            JSONArray array=absObject.getJSONArray("Data");
            // The TypeToken keeps the generic element type, so Gson builds PendingListData objects
            // rather than maps.
            Type listType = new TypeToken<ArrayList<PendingListData>>() {}.getType();
            arrls= new Gson().fromJson(array.toString(),listType);
            ll_bottom.setVisibility(View.VISIBLE);
            OrderListAdapter adp=new OrderListAdapter(dthis,R.layout.item_downline,arrls,headers,5);
            // The adapter receives the seven total labels before it is attached to the list.
            adp.getSum(lblTotalAmount,lblTotalBV,lblNetAmount,lblCGSTAmount,lblSGSTAmount,lblIGSTAmount,lblQty);
            recycle.setAdapter(adp);

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        // A failed request only removes the spinner; the list stays empty and no message is shown.
        prg.dismiss();
    }
}
