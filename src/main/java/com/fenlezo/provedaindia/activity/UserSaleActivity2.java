/*
 * Builds and saves a sale bill. onCreate reads the step-1 extras (member detail, franchise state,
 * wallet type, sale type, upgrade flag, voucher flag and delivery fields), fills the header labels
 * and calls getitems, whose GetSaleDetail reply fills the item spinner. Add asks AddItem to price
 * the chosen item and quantity; the priced ItemData goes into ProductRecyclerAdapter, whose getSum
 * writes totals to the labels and keeps them in its sum_ fields. Save serializes getBill with Gson
 * and sends it to SaveSale. All requests share one progress dialog, which WResponse or
 * ErrorResponse dismisses.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.ItemAdapter;
import com.fenlezo.provedaindia.adapter.ProductRecyclerAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.interfaces.ItemRemove;
import com.fenlezo.provedaindia.model.ItemData;
import com.fenlezo.provedaindia.model.MemberDetail;
import com.fenlezo.provedaindia.model.SaveBillData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Second step of a repurchase / gift purchase order: choose items and quantities (each priced by
 * AddItem for the shopping point's state) and save the bill with the delivery details of step 1.
 * A saved bill returns RESULT_OK, which closes UserSaleActivity too.
 */
public class UserSaleActivity2 extends AppActivityClass implements ItemRemove {

    /**
     * selectedItem is the spinner entry at the moment Add was pressed; the AddItem reply takes its
     * item name from it, not from the current spinner position.
     */
    private MemberDetail MDetail;
    private String Fstate, walletType, saletype, isupgrade, voucher;
    private Spinner spn_item;
    private EditText txtqty;
    private ArrayList<ItemData> arrItems;
    private ItemData selectedItem;
    private ProductRecyclerAdapter adapter;
    private TextView lblAmount, lblPrice, lblQty, lblBV, lblTotalBV, lblNetAmount, lblCGSTAmount, lblSGSTAmount, lblIGSTAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_sale2);

        MDetail = (MemberDetail) getIntent().getSerializableExtra(getString(R.string.ITEM4));
        Fstate = getIntent().getStringExtra("Fstate");
        walletType = getIntent().getStringExtra("walletType");
        saletype = getIntent().getStringExtra("saletype");
        isupgrade = getIntent().getStringExtra("isupgrade");
        voucher = getIntent().getStringExtra("voucher");
        // The caller must pass the voucher extra, because equalsIgnoreCase on a null value would
        // throw here; "yes" switches the screen to gift mode.
        if (voucher.equalsIgnoreCase("yes")) {
            setTitle("Distributor Gift Purchase Order");
        }

        ((TextView) findViewById(R.id.txtdisname)).setText(MDetail.getMembername() + " (" + MDetail.getMemberid() + ")");
        ((TextView) findViewById(R.id.txtfranchise)).setText("Shopping Point : " + MDetail.getSelectedFranchise().getPaydate());
        ((TextView) findViewById(R.id.txtdeladd)).setText("Deliver to : " + getIntent().getStringExtra("deladd") + ", "
                + getIntent().getStringExtra("delcity") + ", " + getIntent().getStringExtra("delstate") + " - "
                + getIntent().getStringExtra("delpincode") + ", " + getIntent().getStringExtra("delmobile"));
        TextView tvWalletBalance = findViewById(R.id.tvWalletBalance);
        tvWalletBalance.setText("Wallet Balance : " + getIntent().getStringExtra("walletAmount"));
        // The wallet balance line appears only for gift orders, where voucher is "yes".
        tvWalletBalance.setVisibility(voucher.equalsIgnoreCase("yes") ? View.VISIBLE : View.GONE);

        spn_item = findViewById(R.id.spn_item);
        txtqty = findViewById(R.id.txtqty);
        lblAmount = findViewById(R.id.lblAmount);
        lblPrice = findViewById(R.id.lblPrice);
        lblQty = findViewById(R.id.lblQty);
        lblBV = findViewById(R.id.lblBV);
        lblTotalBV = findViewById(R.id.lblTotalBV);
        lblNetAmount = findViewById(R.id.lblNetAmount);
        lblCGSTAmount = findViewById(R.id.lblCGSTAmount);
        lblSGSTAmount = findViewById(R.id.lblSGSTAmount);
        lblIGSTAmount = findViewById(R.id.lblIGSTAmount);

        // This one adapter holds the added lines for the whole screen; getSum and getBill read its
        // totals and its selected products.
        adapter = new ProductRecyclerAdapter(dthis, R.layout.user_sale_item_row, 1);
        ((RecyclerView) findViewById(R.id.recycle)).setAdapter(adapter);

        findViewById(R.id.btnAdd).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);

        // Items are loaded once, when the screen opens; pressing Add before the reply arrives
        // finds arrItems null and shows "No Data".
        getitems();
    }

    /**
     * The items on sale, from the same GetSaleDetail reply as step 1.
     */
    private void getitems() {
        prg.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("Memberid", MDetail.getMemberid());
        params.put("saletype", saletype);
        // The request type depends only on the voucher flag, while saletype passes through from
        // step 1 unchanged.
        params.put("type", voucher.equalsIgnoreCase("yes") ? "voucher" : "repurchase");
        Webrequest("GetSaleDetail", params, new ServerResponse(dthis));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAdd) {
            String qty = txtqty.getText().toString().trim();
            // arrItems is null until GetSaleDetail replies and is empty if that reply had no
            // items.
            if (arrItems == null || arrItems.isEmpty()) {
                Util.showDialog(dthis, "No Data", "");
            } else if (TextUtils.isEmpty(qty) || Integer.parseInt(qty) < 1) {
                txtqty.setError("Please Enter Quantity");
                txtqty.requestFocus();
            } else {
                // The spinner position indexes arrItems directly, because the spinner's
                // ItemAdapter is built from that same list.
                selectedItem = arrItems.get(spn_item.getSelectedItemPosition());
                prg.show();
                HashMap<String, String> MyData = new HashMap<>();
                MyData.put("Memberid", MDetail.getMemberid());
                MyData.put("FranchiseState", Fstate);
                MyData.put("itemcode", selectedItem.getItemCode());
                MyData.put("qty", qty);
                MyData.put("saletype", saletype);
                // The line is not added locally; it appears only when the AddItem reply returns
                // the priced item.
                Webrequest("AddItem", MyData, new ServerResponse(dthis));
            }
        } else if (v.getId() == R.id.btnSave) {
            // A bill needs at least one added line.
            if (adapter.getItemCount() == 0) {
                Util.showDialog(dthis, "Please Add an Item", "Data Error");
            } else {
                prg.show();
                HashMap<String, String> MyData = new HashMap<>();
                // The whole bill travels as one JSON string in the a1 parameter.
                MyData.put("a1", new Gson().toJson(getBill()));
                Webrequest("SaveSale", MyData, new ServerResponse(dthis));
            }
        }
    }

    @Override
    public void ItemDelete(int index) {
        adapter.removeProduct(index);
        getSum();
    }

    private void getSum() {
        // The adapter writes the totals into these labels and also stores them in its sum_ fields,
        // which getBill reads.
        adapter.getSum(lblAmount, lblPrice, lblQty, lblBV, lblTotalBV, lblNetAmount, lblCGSTAmount, lblSGSTAmount, lblIGSTAmount);
    }

    /**
     * The bill: the step-1 member, shopping point and delivery details, the totals of the last
     * getSum, and one line per added item.
     */
    private SaveBillData getBill() {
        // Recomputing first ensures the sum_ fields reflect the lines now in the adapter.
        getSum();
        SaveBillData bill = new SaveBillData();
        // The shopping point's closing serial number is the godown code, used both on the bill and
        // on every line.
        String godown = MDetail.getSelectedFranchise().getClosingSno();
        // For example, CGST 9.0 plus SGST 9.0 plus IGST 0.0 gives a tax of 18.0.
        double tax = adapter.sum_of_cgst + adapter.sum_of_sgst + adapter.sum_of_igst;
        bill.setSalebymsrno(String.valueOf(MDetail.getMsrno()));
        bill.setMemberid(MDetail.getMemberid());
        // For this sale the downline id is the member's own id.
        bill.setDownlineId(MDetail.getMemberid());
        bill.setDateOn(MDetail.getCurrent_date());
        bill.setGodownCode(godown);
        bill.setTotalAmount(String.valueOf(adapter.sum_of_amount));
        bill.setTaxAmount(String.valueOf(tax));
        bill.setCGSTAmount(String.valueOf(adapter.sum_of_cgst));
        bill.setSGSTAmount(String.valueOf(adapter.sum_of_sgst));
        bill.setIGSTAmount(String.valueOf(adapter.sum_of_igst));
        // The flag is "1" when any IGST exists: a sum_of_igst of 18.0 gives "1", and 0.0 gives
        // "0".
        bill.setIsIGst(adapter.sum_of_igst > 0 ? "1" : "0");
        // Gross and net amounts are both the adapter's net sum, because discount and shipping are
        // fixed at "0" below.
        bill.setGrossAmount(String.valueOf(adapter.sum_of_netAmt));
        bill.setNetAmount(String.valueOf(adapter.sum_of_netAmt));
        bill.settPV(String.valueOf(adapter.sum_of_TotBV));
        bill.setDiscount("0");
        bill.setShippingcharge("0");
        // For a gift order the gift amount equals the whole net amount; otherwise it is "0".
        bill.setGiftAmount(voucher.equalsIgnoreCase("yes") ? String.valueOf(adapter.sum_of_netAmt) : "0");
        bill.setWalltype(walletType);
        bill.setSaletype(saletype);
        bill.setIsupgrade(isupgrade);
        // The delivery fields are read again from the intent extras that filled the header in
        // onCreate.
        bill.setSAddress(getIntent().getStringExtra("deladd"));
        bill.setSCity(getIntent().getStringExtra("delcity"));
        bill.setSState(getIntent().getStringExtra("delstate"));
        bill.setSpincode(getIntent().getStringExtra("delpincode"));
        bill.setSmobile(getIntent().getStringExtra("delmobile"));

        List<SaveBillData.CartData> lines = new ArrayList<>();
        ArrayList<ItemData> items = adapter.getSelectedProduct();
        for (int i = 0; i < items.size(); i++) {
            ItemData item = items.get(i);
            SaveBillData.CartData line = bill.new CartData();
            // Line numbers start at 1 and follow the adapter's order.
            line.setSno(i + 1);
            line.setMemberid(MDetail.getMemberid());
            line.setDownlineId(MDetail.getMemberid());
            line.setGodownCode(godown);
            line.setDateon(MDetail.getCurrent_date());
            line.setItemcode(item.getitemcode());
            line.setItemname(item.getItemname());
            line.setHSNcode(item.getHSNCode());
            line.setQty(Integer.parseInt(item.getqty()));
            line.setPrice(Util.checkStringDouble(item.getBillprice()));
            // Amount is the bill price times the quantity; for example, 250.0 × 3 gives 750.0.
            line.setAmount(Util.checkStringDouble(item.getBillprice()) * line.getQty());
            // The net amount is taken from the item's SaleRate as the server priced it, not
            // recomputed from the amount.
            line.setNetamount(Util.checkStringDouble(item.getSaleRate()));
            line.setPv(item.getBv());
            line.setDp(item.getDp());
            line.setMRP(item.getMrp());
            line.setCGSTRate(Util.checkStringDouble(item.getCGSTrate()));
            line.setCGSTAmount(Util.checkStringDouble(item.getCgstamount()));
            line.setSGSTRate(Util.checkStringDouble(item.getSGSTrate()));
            line.setSGSTAmount(Util.checkStringDouble(item.getSgstamount()));
            line.setIGSTRate(Util.checkStringDouble(item.getIGSTrate()));
            line.setIGSTAmount(Util.checkStringDouble(item.getIgstamount()));
            lines.add(line);
        }
        bill.setData(lines);
        return bill;
    }

    @Override
    public void WResponse(String result, String wsCall) {
        prg.dismiss();
        if (wsCall.equals("GetSaleDetail")) {
            try {
                // Only ItemCode and itemname are kept for the spinner; full pricing arrives later
                // from AddItem.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("Data");
                arrItems = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    ItemData item = new ItemData();
                    item.setItemCode(itemJson.optString("ItemCode"));
                    item.setItemname(itemJson.optString("itemname"));
                    arrItems.add(item);
                }
                spn_item.setAdapter(new ItemAdapter(dthis, android.R.layout.simple_spinner_item, arrItems));
                if (arrItems.isEmpty()) {
                    Util.showDialog(dthis, "No Data", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Util.showDialog(dthis, "Error in Data Parsing", "Error");
            }
        } else if (wsCall.equals("AddItem")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only this exact message stops the add; any other reply is parsed as data, and a
                // reply with no Data array throws into the parsing-error dialog.
                if (jsonObject.optString("msg").equals("Insufficient Stock For Sale !")) {
                    Util.showDialog(dthis, jsonObject.optString("msg"), "Response");
                } else {
                    JSONObject jsonObjectItemDetails = jsonObject.getJSONArray("Data").getJSONObject(0);
                    Log.d(wsCall, "WResponse: " + jsonObjectItemDetails.toString());
                    // Gson maps the whole priced record onto ItemData, then the name is replaced
                    // with the one chosen in the spinner.
                    ItemData itemData = new Gson().fromJson(jsonObjectItemDetails.toString(), ItemData.class);
                    itemData.setItemname(selectedItem.getItemname());
                    adapter.AddProduct(itemData);
                    getSum();
                    // The quantity resets to 1 for the next item.
                    txtqty.setText("1");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Util.showDialog(dthis, "Error in Data Parsing", "Error");
            }
        } else if (wsCall.equals("SaveSale")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("Data").equalsIgnoreCase("Success")) {
                    // The result is set before the dialog, so RESULT_OK is in place whenever the
                    // activity finishes.
                    setResult(RESULT_OK);
                    Util.showDialogForFinish(dthis, "Sale Saved Successfully\nBill No : " + jsonObject.optString("sbillno"), "Response");
                } else {
                    // Any other Data text is shown to the user as the server sent it.
                    Util.showDialog(dthis, jsonObject.optString("Data"), "Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Util.showDialog(dthis, "Something went wrong!", "Error");
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, String wsCall) {
        // On failure only the progress dialog is closed; no message is shown.
        prg.dismiss();
    }
}
