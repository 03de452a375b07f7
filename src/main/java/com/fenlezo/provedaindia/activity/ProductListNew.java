/*
 * Lists the products of one category in a two-column grid and lets the user add one to the cart,
 * either for themself or for a distributor the server has checked. Loading works like this:
 * getitems sends "itemlistcategorywise", and WResponse builds the adapter from the reply. Adding
 * works like this: typedialog stores the buyer in member_id, and AddItem asks the server for the
 * item's billing details. WResponse stores those details in itemData and calls Addtocart, whose
 * success reply refreshes the cart badge through cartcount. The shared progress dialog prg is
 * shown by getitems, Addtocart and cartcount, and each of their replies dismisses it.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.ProductListAdapterNew;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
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

public class ProductListNew extends AppActivityClass {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Taken from the "id" extra, 0 when the extra is absent, and sent as categoryid by getitems.
     */
    private int category_id;
    private ImageBadgeView cart_icon;
    /**
     * Billing details from the latest AddItem reply. It is null until the first such reply, and
     * Addtocart's getParams reads it when the request is sent.
     */
    private ItemData itemData;
    /**
     * Buyer id set by the Next button in typedialog. It keeps its value for later adds in this
     * activity until another dialog choice replaces it.
     */
    private String member_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_new);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        category_id = getIntent().getIntExtra("id", 0);


        initView();

    }

    private void initView() {
        recyclerView = findViewById(R.id.product_list_recycler);
        cart_icon = findViewById(R.id.cart_icon);
        cart_icon.setOnClickListener(this);
        // The item list and the cart count are requested together, and both requests show and
        // dismiss the same prg.
        getitems();
        cartcount();
    }

    public void getitems() {
        // The itemlistcategorywise branch of WResponse dismisses this as its first step, before
        // any parsing, so a parse failure cannot leave it showing.
        prg.show();
        HashMap<String, String> wsParams = new HashMap<String, String>();
        wsParams.put("password", "YOUR_API_PASSWORD");
        wsParams.put("categoryid", String.valueOf(category_id));
        Webrequest("itemlistcategorywise", wsParams, new ServerResponse(dthis));
    }

    /**
     * Posts the line built by getJSONData from itemData, so it is called only after the AddItem
     * reply has set itemData. On success it shows the server's msg under the title "Success",
     * whatever the msg says, and then refetches the badge count.
     */
    private void Addtocart() {
        prg.show();
        StringRequest MYRequest = new StringRequest(Request.Method.POST, "https://api.example/customerservice.asmx/addtocart", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    prg.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("TAG_ADDTOCART", "onResponse: " + jsonObject.toString());
                    jsonObject.optString("Data");
                    String msg = jsonObject.optString("msg");
                    Util.showDialog(dthis, msg, "Success");
                    // Refetches the count so the badge includes the line just added.
                    cartcount();

                } catch (Exception e) {
                    // A reply that is not JSON shows the error dialog and leaves the badge as it
                    // was.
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
                Util.showDialog(dthis, "Something went wrong!", "Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> MyData = new HashMap<>();
                MyData.put("passwd", "YOUR_API_PASSWORD");
                // getParams builds the JSON object once for the body and again for the log. Each
                // call reads the current itemData, and both take the downline id read once below,
                // so the two copies could differ only if itemData changes in between.
                // The downline id is the distributor chosen in typedialog, else it is read from a
                // static view on DashboardActivity, so that activity's view must still exist.
                String downlineId = member_id != null ? member_id : DashboardActivity.shop_id.getText().toString();
                MyData.put("a1", getJSONData(itemData, reg.getMemberId(), downlineId).toString());
                Log.d("TAG", "getParams: " + getJSONData(itemData, reg.getMemberId(), downlineId).toString());
                return MyData;
            }
        };

        AppController.getmInstance().addToRequestQueue(MYRequest, "TAG_ADDTOCART");
    }

    /**
     * Requests the billing details for one item, with sale type fixed to "BV" and an empty
     * franchise state. The member sent is the logged-in one from reg, whose cart it goes to; the
     * member_id chosen in the dialog travels as the cart line's downline id (Addtocart).
     */
    public void AddItem(String itemcode, int qty) {
        HashMap<String, String> MyData = new HashMap<>();
        MyData.put("Memberid", reg.getMemberId());
        MyData.put("FranchiseState", "");
        MyData.put("itemcode", String.valueOf(itemcode));
        MyData.put("qty", String.valueOf(qty));
        MyData.put("saletype", "BV");
        Log.d("TAG", "AddItem: " + MyData.toString());
        Webrequest("AddItem", MyData, new ServerResponse(dthis));
    }

    /**
     * Maps the ItemData getters to the cart-line keys. Several keys reuse one value: Price and
     * TaxPrice both take the bill price, Amount and GiftAmount both take the total amount, and Pv
     * takes Bv. Netdiscount is always 0 and godowncode is a fixed code. For example, a CGST amount
     * string of "4.50" is sent as the number 4.5. If itemData is null, the itemcode getter throws,
     * and the catch rethrows it as IllegalArgumentException out of getParams.
     */
    static JSONObject getJSONData(ItemData itemData, String memberid, String downlineId) {

        JSONObject MyData = new JSONObject();

        try {
            MyData.put("memberid", memberid);
            MyData.put("downlineId", downlineId);
            MyData.put("godowncode", "10231");
            MyData.put("itemcode", itemData.getitemcode());
            MyData.put("Qty", (itemData.getqty()));
            MyData.put("Price", itemData.getBillprice());
            MyData.put("Amount", itemData.getTotalamount());
            MyData.put("netamount", itemData.getSaleRate());
            MyData.put("Pv", itemData.getBv());
            MyData.put("DP", itemData.getDp());
            MyData.put("TaxPrice", itemData.getBillprice());
            MyData.put("HSNcode", itemData.getHSNCode());
            MyData.put("CGSTRate", itemData.getCGSTrate());
            // The tax amounts arrive as strings and are sent as numbers. A value that cannot be
            // parsed throws, and the catch below throws on, so no partly filled line is posted.
            MyData.put("CGSTAmount", Float.parseFloat(itemData.getCgstamount()));
            MyData.put("SGSTRate", itemData.getSGSTrate());
            MyData.put("SGSTAmount", Float.parseFloat(itemData.getSgstamount()));
            MyData.put("IGSTRate", itemData.getIGSTrate());
            MyData.put("IGSTAmount", Float.parseFloat(itemData.getIgstamount()));
            MyData.put("Netdiscount", 0);
            MyData.put("MRP", itemData.getMrp());
            MyData.put("GiftAmount", itemData.getTotalamount());
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        return MyData;
    }

    /**
     * Posts the logged-in member id and expects the reply's Data to be integer text. For example,
     * "3" sets the badge to 3. An empty or non-numeric Data makes parseInt throw, which shows the
     * error dialog. A network error only closes prg and logs, so the badge keeps its old value.
     */
    private void cartcount() {
        prg.show();
        StringRequest MYRequest = new StringRequest(Request.Method.POST, "https://api.example/customerservice.asmx/cartcount", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    prg.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("TAG_CARTCOUNT", "onResponse: " + jsonObject.toString());
                    String data = jsonObject.optString("Data");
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
                HashMap<String, String> MyData = new HashMap<>();
                MyData.put("passwd", "YOUR_API_PASSWORD");
                MyData.put("memberid", reg.getMemberId());
                return MyData;
            }
        };

        AppController.getmInstance().addToRequestQueue(MYRequest, "TAG_CARTCOUNT");
    }

    /**
     * The clicked view v is not used: every click routed here plays the fade on the cart icon and
     * opens CartListActivity only once the 250 ms animation ends.
     */
    @Override
    public void onClick(View v) {
        YoYo.with(Techniques.FadeIn)
                .duration(250)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intent i = new Intent(ProductListNew.this,CartListActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                })
                .playOn(findViewById(R.id.cart_icon));


    }

    @Override
    public void WResponse(String result, String wsCall) {
        if (wsCall.equals("itemlistcategorywise")) {
            try {
                prg.dismiss();
                JSONObject jObj = new JSONObject(result);

                // If Data is not an array, for example plain text, getJSONArray throws and the
                // catch clears the list without showing the "No Data" dialog.
                JSONArray jsonArray = jObj.getJSONArray("Data");

                if (jsonArray.length() > 0) {
                    ArrayList<DashboardProductData> dashboardProductDataArrayList = new ArrayList<>();
                    // Each element is parsed on its own into DashboardProductData, and the
                    // server's order is kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DashboardProductData dashboardProductData = new Gson().fromJson(jsonArray.get(i).toString(), DashboardProductData.class);
                        dashboardProductDataArrayList.add(dashboardProductData);
                    }

                    // The adapter receives this activity as well as the list.
                    ProductListAdapterNew dashboardProductListAdapter = new ProductListAdapterNew(dthis, dashboardProductDataArrayList, this);
                    GridLayoutManager manager = new GridLayoutManager(dthis, 2);
                    // Every position takes one of the two columns, except the position equal to
                    // the array length. That position takes both columns when the count is odd.
                    // For example, with 5 products position 5 spans 2; with 4 products it spans 1.
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == jsonArray.length()) {
                                return jsonArray.length() % 2 == 0 ? 1 : 2;
                            }
                            return 1;
                        }
                    });
                    recyclerView.setLayoutManager(manager);

                    // The cache size is set to the list size, so rows scrolled off screen are kept
                    // in the cache rather than rebound.
                    recyclerView.setItemViewCacheSize(dashboardProductDataArrayList.size());
                    recyclerView.setAdapter(dashboardProductListAdapter);
                } else {
                    recyclerView.setAdapter(null);
                    Util.showDialog(dthis, "No Data", "");
                }
            } catch (Exception e) {
                // Any failure also removes the adapter, so an earlier list is not left showing.
                prg.dismiss();
                recyclerView.setAdapter(null);
                e.printStackTrace();
            }
        } else if (wsCall.equalsIgnoreCase("AddItem")) {
            try {
                JSONObject jsonObject = new JSONObject(result);

                // Only this exact text is treated as a refusal: it is shown and nothing is added.
                // Any other reply is taken as success and must carry at least one row in Data.
                if (jsonObject.optString("msg").equals("Insufficient Stock For Sale !"))
                    Util.showDialog(dthis, jsonObject.optString("msg"), "Response");
                else {
                    // Only the first Data row is used. An empty array or a missing Data throws,
                    // and the catch shows the error dialog. AddItem does not show prg, so there is
                    // nothing to dismiss here.
                    JSONObject jsonObjectItemDetails = jsonObject.getJSONArray("Data").getJSONObject(0);
                    Log.d(wsCall, "WResponse: " + jsonObjectItemDetails.toString());
                    // itemData must be assigned before Addtocart runs, because its getParams reads
                    // it when the request is built.
                    itemData = new Gson().fromJson(jsonObjectItemDetails.toString(), ItemData.class);
                    Addtocart();
                }
            } catch (Exception e) {
                e.fillInStackTrace();
                Util.showDialog(dthis, "Something went wrong!", "Error");
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, String wsCall) {
        prg.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is refetched on every return to this screen, for example from the cart. On
        // first start this runs just after the call made in initView, so two count requests go
        // out.
        cartcount();
    }

    /**
     * Builds the buyer-choice dialog at full width with Self preselected. The check is set before
     * the radio listener is attached, so that listener does not fire for it. Because the dialog is
     * not cancelable, back and outside touches leave it open; only the close button or Next
     * dismiss it.
     */
    public void typedialog(String itemcode, Context context, int qty) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.bottom_sheet_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup group = dialog.findViewById(R.id.radio_grp);
        RadioButton self_rb = dialog.findViewById(R.id.rb_self);
        Button btnnext = dialog.findViewById(R.id.btnNext);
        ImageView view = dialog.findViewById(R.id.close_btn);
        EditText txtdis_id = dialog.findViewById(R.id.txtdisid);
        LinearLayout dis_lay = dialog.findViewById(R.id.dis_lay);
        TextView check_btn = dialog.findViewById(R.id.btnCheck);
        self_rb.setChecked(true);
        dialog.show();
        dialog.setCancelable(false);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Self hides the distributor area, clears and unlocks the id field, and shows
                // Next. The other choice hides Next until a distributor id passes the server
                // check.
                if (self_rb.isChecked()) {
                    dis_lay.setVisibility(View.GONE);
                    txtdis_id.setText("");
                    txtdis_id.setEnabled(true);
                    txtdis_id.setBackground(getResources().getDrawable(R.drawable.edittext_bg));
                    check_btn.setText("Check");
                    btnnext.setVisibility(View.VISIBLE);
                } else {
                    btnnext.setVisibility(View.GONE);
                    dis_lay.setVisibility(View.VISIBLE);

                }
            }
        });

        check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.FadeIn)
                        .duration(250)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The button's label doubles as its state. "Check" means the field
                                // is editable and not yet verified; "Change" means the id was
                                // verified and the field is locked. Tapping "Change" falls to the
                                // else branch, which clears and unlocks the field again.
                                if (check_btn.getText().toString().equalsIgnoreCase("Check")) {

                                    // An empty id shows a field error and sends no request.
                                    if (TextUtils.isEmpty(txtdis_id.getText().toString())) {
                                        txtdis_id.setError("Please Enter Distributor");
                                        txtdis_id.requestFocus();
                                    } else {


                                        txtdis_id.clearFocus();
                                        StringRequest MYRequest = new StringRequest(Request.Method.POST, "https://api.example/customerservice.asmx/checkdownline", new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {


                                                try {
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    Log.d("GET_SPONSERNAME", "onResponse: " + jsonObject.toString());
                                                    // A true status locks the field and shows Next. A
                                                    // reply without status makes getBoolean throw; the
                                                    // catch only logs, so the dialog stays as it was.
                                                    boolean status = jsonObject.getBoolean("status");

                                                    if (status) {

                                                        btnnext.setVisibility(View.VISIBLE);
                                                        txtdis_id.clearFocus();
                                                        txtdis_id.setEnabled(false);
                                                        txtdis_id.setBackground(getResources().getDrawable(R.drawable.edit_bg_nonclick));
                                                        check_btn.setText("Change");

                                                    } else {
                                                        // A false status clears the field and keeps Next
                                                        // hidden, so an unverified id can never reach the
                                                        // Next button.
                                                        txtdis_id.setError("Please Enter Correct Distributor ID");
                                                        txtdis_id.requestFocus();
                                                        txtdis_id.setText("");
                                                        btnnext.setVisibility(View.GONE);
                                                        txtdis_id.setEnabled(true);
                                                        txtdis_id.setBackground(getResources().getDrawable(R.drawable.edittext_bg));
                                                        check_btn.setText("Check");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                                error.printStackTrace();
                                                // The Volley error's text is shown as is, and the
                                                // field and Next keep their current state.
                                                Util.showDialog(dthis, error.toString(), "Network Error");
                                            }
                                        }) {
                                            @Override
                                            protected Map<String, String> getParams() throws AuthFailureError {
                                                HashMap<String, String> MyData = new HashMap<>();
                                                MyData.put("passwd", "YOUR_API_PASSWORD");
                                                MyData.put("Memberid", reg.getMemberId());
                                                // The id is read when the request is built, after
                                                // the animation, and the field stays editable until
                                                // the reply arrives.
                                                MyData.put("filterid", txtdis_id.getText().toString());
                                                return MyData;
                                            }
                                        };

                                        AppController.getmInstance().addToRequestQueue(MYRequest, "GET_SPONSERNAME");
                                    }
                                } else {
                                    txtdis_id.requestFocus();
                                    txtdis_id.setText("");
                                    btnnext.setVisibility(View.GONE);
                                    txtdis_id.setEnabled(true);
                                    txtdis_id.setBackground(getResources().getDrawable(R.drawable.edittext_bg));
                                    check_btn.setText("Check");
                                }
                            }


                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(dialog.findViewById(R.id.btnCheck));

            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.FadeIn)
                        .duration(250)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // member_id is the id the item is bought for: Addtocart sends it
                                // as the cart line's downline id.
                                if (self_rb.isChecked()) {
                                    // For Self, the buyer is the logged-in member, the same id
                                    // that AddItem sends as Memberid.
                                    member_id = reg.getMemberId();
                                    AddItem(itemcode, qty);
                                    dialog.dismiss();
                                } else {
                                    // This branch is reached only after a true status, which
                                    // locked the field, so the text read here is the verified id.
                                    member_id = txtdis_id.getText().toString();
                                    AddItem(itemcode, qty);
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(dialog.findViewById(R.id.btnNext));

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.FadeIn)
                        .duration(250)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Closing adds nothing and leaves member_id as it was.
                                dialog.dismiss();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(dialog.findViewById(R.id.close_btn));
            }
        });
    }
}
