/*
 * Shows one product from the serialized DashboardProductData in the "data" extra and adds a chosen
 * quantity to the cart. The stepper keeps cart_count between 1 and the product's stock. The add
 * button sends AddItem with that count; its reply supplies ItemData for Addtocart, which posts it
 * under the id shown in DashboardActivity.shop_id. The dialog shown by AddItem stays up through
 * both requests and is dismissed by the stock refusal, the addtocart reply, an AddItem parse
 * failure or ErrorResponse.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.BannerViewpagerAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.DashboardProductData;
import com.fenlezo.provedaindia.model.ItemData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One product from the "data" extra: its images (BannerViewpagerAdapter type 2, a tap opens the
 * full-screen viewer), prices and a quantity stepper bounded by its stock. Adding to the cart is
 * the AddItem then addtocart chain of ProductListNew.
 */
public class ProductDetailActivity extends AppActivityClass {

    private DashboardProductData data;
    /**
     * Filled from the AddItem reply just before Addtocart reads it.
     */
    private ItemData itemData;
    private TextView cart_qty;
    /**
     * Starts at 1, and the buttons keep it from dropping below 1 or rising above data.getQty().
     */
    private int cart_count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // The whole product travels in the Intent; nothing is fetched for it here.
        data = (DashboardProductData) getIntent().getSerializableExtra("data");
        setTitle(data.getItemname());

        ArrayList<String> images = new ArrayList<>();
        // A single-item list, so the pager shows one image built from getUrl.
        images.add("https://shop.example/" + data.getUrl());
        ViewPager2 product_pager = findViewById(R.id.product_view_pager);
        product_pager.setAdapter(new BannerViewpagerAdapter(dthis, images, 2, data.getItemname()));

        ((TextView) findViewById(R.id.product_name)).setText(data.getItemname());
        ((TextView) findViewById(R.id.product_code)).setText(data.getItemcode());
        ((TextView) findViewById(R.id.product_price)).setText("" + data.getDp());
        ((TextView) findViewById(R.id.product_mrp)).setText("" + data.getMrp());
        ((TextView) findViewById(R.id.product_bv)).setText("" + data.getBv());
        cart_qty = findViewById(R.id.cart_qty);
        cart_qty.setText("" + cart_count);

        LinearLayout qty_lay = findViewById(R.id.qty_lay);
        TextView out_of_stock = findViewById(R.id.product_out_of_stock);
        // With stock of 0 or less the stepper is hidden in place of the out-of-stock text.
        if (data.getQty() > 0) {
            out_of_stock.setVisibility(View.GONE);
            qty_lay.setVisibility(View.VISIBLE);
        } else {
            out_of_stock.setVisibility(View.VISIBLE);
            qty_lay.setVisibility(View.GONE);
        }

        findViewById(R.id.minus_cart).setOnClickListener(this);
        findViewById(R.id.add_cart).setOnClickListener(this);
        findViewById(R.id.btnAddCart).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.minus_cart) {
            if (cart_count > 1) {
                cart_count--;
                cart_qty.setText("" + cart_count);
            }
        } else if (v.getId() == R.id.add_cart) {
            // Example: with stock 3 and count 3 the step is refused and the toast reads "Only 3
            // items in stock", since the count equals the stock at that point.
            if (cart_count < data.getQty()) {
                cart_count++;
                cart_qty.setText("" + cart_count);
            } else {
                Toast.makeText(dthis, "Only " + cart_count + " items in stock", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btnAddCart) {
            // Sends the absolute count, not a step.
            AddItem(data.getItemcode(), cart_count);
        }
    }

    public void AddItem(String itemcode, int qty) {
        prg.show();
        HashMap<String, String> MyData = new HashMap<>();
        MyData.put("Memberid", reg.getMemberId());
        MyData.put("FranchiseState", "");
        MyData.put("itemcode", String.valueOf(itemcode));
        MyData.put("qty", String.valueOf(qty));
        // saletype BV and an empty FranchiseState are fixed values, the same as in
        // CartListActivity.
        MyData.put("saletype", "BV");
        Webrequest("AddItem", MyData, new ServerResponse(dthis));
    }

    private void Addtocart() {
        HashMap<String, String> MyData = new HashMap<>();
        // The downline id is the text of DashboardActivity's static shop_id view, so the line goes
        // to whichever id that view shows.
        MyData.put("a1", ProductListNew.getJSONData(itemData, reg.getMemberId(), DashboardActivity.shop_id.getText().toString()).toString());
        // No prg.show here, as the dialog from AddItem is still up.
        Webrequest("addtocart", MyData, new ServerResponse(dthis));
    }

    @Override
    public void WResponse(String result, String wsCall) {
        if (wsCall.equals("AddItem")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only this exact message counts as a refusal; the dialog is dismissed here
                // because no second request follows.
                if (jsonObject.optString("msg").equals("Insufficient Stock For Sale !")) {
                    prg.dismiss();
                    Util.showDialog(dthis, jsonObject.optString("msg"), "Response");
                } else {
                    // Other replies must carry the item in Data[0]; without it the catch only
                    // dismisses the dialog and shows no message.
                    JSONObject jsonObjectItemDetails = jsonObject.getJSONArray("Data").getJSONObject(0);
                    itemData = new Gson().fromJson(jsonObjectItemDetails.toString(), ItemData.class);
                    Addtocart();
                }
            } catch (Exception e) {
                prg.dismiss();
                e.printStackTrace();
            }
        } else if (wsCall.equals("addtocart")) {
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(result);
                Log.d(wsCall, "WResponse: " + jsonObject.toString());
                // Shows the server's msg as it is, even an empty one, under Success.
                Util.showDialog(dthis, jsonObject.optString("msg"), "Success");
            } catch (Exception e) {
                e.printStackTrace();
                // Reached when the reply is not JSON; the dialog was already dismissed above.
                Util.showDialog(dthis, "Something went wrong!", "Error");
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, String wsCall) {
        // Only dismisses the dialog; a network failure shows no message.
        prg.dismiss();
    }
}
