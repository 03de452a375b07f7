/*
 * Loads the cart from CartList on start and after every change, then hands it, sorted, to
 * CartListAdapter, which calls back AddItem and removefromcart. A quantity change sends AddItem.
 * Its reply supplies the item's details as ItemData, Addtocart posts them with the downline id
 * kept from AddItem, and the cart is fetched again. The progress dialog is shown by getcart,
 * removefromcart and Addtocart, and each reply branch or ErrorResponse dismisses it.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.CartListAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.CartData;
import com.fenlezo.provedaindia.model.ItemData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The member's cart as the server holds it, grouped by downline id. A quantity change runs the
 * same AddItem then addtocart chain as ProductListNew, for the row's own downline id; every
 * change re-reads the cart, as the adapter changes neither its rows nor its totals.
 */
public class CartListActivity extends AppActivityClass {

    private RecyclerView recyclerView;
    /**
     * Item details from the last AddItem reply, read by Addtocart.
     */
    private ItemData itemData;
    /**
     * Downline id of the row being changed, kept from AddItem until its reply starts Addtocart.
     */
    private String downline_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list);
        setTitle("My Cart");
        recyclerView = findViewById(R.id.cart_list_recycler);
        getcart();
    }

    /**
     * Requests the whole cart; the dialog stays up until the CartList reply or an error, and the
     * adapter is rebuilt from the server's figures each time.
     */
    public void getcart() {
        prg.show();
        HashMap<String, String> MyData = new HashMap<>();
        MyData.put("memberid", reg.getMemberId());
        Webrequest("CartList", MyData, new ServerResponse(dthis));
    }

    /**
     * Sets the line's quantity to qty (the adapter passes the new count, not a step).
     */
    public void AddItem(String itemcode, int qty, String downlineId) {
        downline_id = downlineId;
        HashMap<String, String> MyData = new HashMap<>();
        MyData.put("Memberid", reg.getMemberId());
        MyData.put("FranchiseState", "");
        MyData.put("itemcode", String.valueOf(itemcode));
        MyData.put("qty", String.valueOf(qty));
        // saletype BV and an empty FranchiseState are fixed values, the same as in
        // ProductDetailActivity.
        MyData.put("saletype", "BV");
        // No progress dialog here; Addtocart shows it once the AddItem reply arrives.
        Webrequest("AddItem", MyData, new ServerResponse(dthis));
    }

    public void removefromcart(String itemcode, String downlineId) {
        prg.show();
        HashMap<String, String> MyData = new HashMap<>();
        MyData.put("memberid", reg.getMemberId());
        // Both the item code and the row's downline id are sent to identify the line.
        MyData.put("downlineId", downlineId);
        MyData.put("itemcode", itemcode);
        Webrequest("removefromcart", MyData, new ServerResponse(dthis));
    }

    private void Addtocart() {
        prg.show();
        HashMap<String, String> MyData = new HashMap<>();
        // getJSONData builds the line from the AddItem details, the member id and the stored
        // downline id; its JSON text goes as the single a1 field.
        MyData.put("a1", ProductListNew.getJSONData(itemData, reg.getMemberId(), downline_id).toString());
        Webrequest("addtocart", MyData, new ServerResponse(dthis));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void WResponse(String result, String wsCall) {
        if (wsCall.equals("CartList")) {
            try {
                prg.dismiss();
                JSONObject jObj = new JSONObject(result);
                // getString gives an array's JSON text, which never equals "No Data", so this
                // check stops only the text form; it must run first, as getJSONArray throws on
                // that text. An empty array also takes the else branch.
                if (!jObj.getString("Data").equalsIgnoreCase("No Data") && jObj.getJSONArray("Data").length() > 0) {
                    JSONArray jsonArray = jObj.getJSONArray("Data");
                    Type listType = new TypeToken<ArrayList<CartData>>() {
                    }.getType();
                    ArrayList<CartData> cartData = new Gson().fromJson(jsonArray.toString(), listType);
                    // the adapter shows a group's totals on its first row, so lines of one
                    // downline id must be adjacent
                    Collections.sort(cartData, new CartData());
                    // "Self ID" only when every line is for the member's own id
                    int type = 1;
                    // Example: member M1 with lines for M1 and D7 gives 2, while lines only for M1
                    // keep 1; the list is never empty here, as its length was checked above.
                    for (CartData c : cartData) {
                        if (!c.getDownlineId().equalsIgnoreCase(reg.getMemberId())) {
                            type = 2;
                        }
                    }
                    recyclerView.setAdapter(new CartListAdapter(dthis, cartData, this, type));
                } else {
                    recyclerView.setAdapter(null);
                    Util.showDialog(dthis, "No Data", "");
                }
            } catch (Exception e) {
                // A malformed reply clears the list instead of keeping the old rows.
                prg.dismiss();
                recyclerView.setAdapter(null);
                e.printStackTrace();
            }
        } else if (wsCall.equals("AddItem")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only this exact message counts as a stock refusal; the cart is fetched again so
                // the rows are rebuilt from the server's quantities.
                if (jsonObject.optString("msg").equals("Insufficient Stock For Sale !")) {
                    Util.showDialog(dthis, jsonObject.optString("msg"), "Response");
                    getcart();
                } else {
                    // Any other reply must carry the item in Data[0]; without it the catch below
                    // shows the error dialog.
                    JSONObject jsonObjectItemDetails = jsonObject.getJSONArray("Data").getJSONObject(0);
                    itemData = new Gson().fromJson(jsonObjectItemDetails.toString(), ItemData.class);
                    Addtocart();
                }
            } catch (Exception e) {
                e.printStackTrace();
                prg.dismiss();
                Util.showDialog(dthis, "Something went wrong!", "Error");
            }
        } else if (wsCall.equals("addtocart")) {
            // The reply is only logged; whatever it says, the cart is fetched again.
            prg.dismiss();
            Log.d(wsCall, "WResponse: " + result);
            getcart();
        } else if (wsCall.equals("removefromcart")) {
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(result);
                // Any Data text other than Success is shown as it is.
                if (!jsonObject.optString("Data").equalsIgnoreCase("Success")) {
                    Util.showDialog(dthis, jsonObject.optString("Data"), "Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so the cart is fetched again even when the reply fails to parse.
            getcart();
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, String wsCall) {
        // Only dismisses the dialog; the rows already shown stay and no retry is made.
        prg.dismiss();
    }
}
