/*
 * Lists the bills in one order log. onCreate reads log_no, sets the title and calls getorders,
 * which sends ViewOrder with the member id and the log number. WResponse turns each Data element
 * into a ViewOrderData with Gson and gives the list to the inner ViewOrderAdapter. The adapter
 * inflates view_order_item_lay for each bill and writes formatted text into its labels, passing
 * every amount through amount. A "No Data" reply or an empty array clears the list and shows a
 * dialog; a parsing failure clears it without a message.
 */
package com.fenlezo.provedaindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.ViewOrderData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The orders (bills) of one order log, from the "log_no" extra of OrderListActivity, one card
 * per ViewOrderData.
 */
public class ViewOrdersActivity extends AppActivityClass {

    private RecyclerView recyclerView;
    private String log_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_orders);
        // If the extra is absent, log_no is null and the title reads "Order Log null".
        log_no = getIntent().getStringExtra("log_no");
        setTitle("Order Log " + log_no);
        recyclerView = findViewById(R.id.view_order_recycler);
        getorders();
    }

    /**
     * Each call sends a fresh request, and the reply replaces the adapter, so calling it again
     * reloads the whole list.
     */
    public void getorders() {
        prg.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("Memberid", reg.getMemberId());
        parms.put("logno", log_no);
        Webrequest("ViewOrder", parms, new ServerResponse(dthis));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void WResponse(String Response, String Tag) {
        if (Tag.equals("ViewOrder")) {
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(Response);
                Log.d(Tag, "WResponse: " + jsonObject.toString());
                // getString checks for the "No Data" text first; when Data is an array, getString
                // returns its JSON text, and the length check then rejects an empty array.
                if (!jsonObject.getString("Data").equalsIgnoreCase("No Data") && jsonObject.getJSONArray("Data").length() > 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    List<ViewOrderData> orders = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element's JSON text is parsed into a ViewOrderData, keeping the
                        // order the server sent.
                        orders.add(new Gson().fromJson(jsonArray.get(i).toString(), ViewOrderData.class));
                    }
                    recyclerView.setAdapter(new ViewOrderAdapter(dthis, orders));
                } else {
                    // Setting the adapter to null removes any bills left from an earlier load.
                    recyclerView.setAdapter(null);
                    Util.showDialog(dthis, "No Data", "");
                }
            } catch (Exception e) {
                // A parsing failure closes the dialog and clears the list but shows no message.
                prg.dismiss();
                recyclerView.setAdapter(null);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String Tag) {
        prg.dismiss();
    }

    /**
     * A missing amount shows as "0.00", as OrderListActivity does for the log's net amount.
     */
    private static String amount(Double d) {
        return d == null ? "0.00" : Util.convertDecimaltoString(d);
    }

    /**
     * Holds the list it is given; a reload builds a new adapter rather than changing this one.
     */
    public class ViewOrderAdapter extends RecyclerView.Adapter<ViewOrderAdapter.ViewHolder> {

        private final List<ViewOrderData> mData;
        private final LayoutInflater mInflater;

        public ViewOrderAdapter(Context context, List<ViewOrderData> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = mInflater.inflate(R.layout.view_order_item_lay, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Every label is rewritten on each bind, so a recycled holder never shows text from an
            // earlier bill.
            ViewOrderData d = mData.get(position);
            holder.txtbillno.setText("Bill No : " + d.getSbillno());
            holder.txtdate.setText(d.getDate());
            holder.txtdisname.setText(d.getDisName() + " (" + d.getDisId() + ")");
            holder.txtgodown.setText("Shopping Point : " + d.getGodownName());
            holder.txttotal.setText("Total Amount : " + amount(d.getTotalAmount()));
            // All three tax amounts share one label, separated by spaces.
            holder.txttax.setText("CGST : " + amount(d.getCGST()) + "   SGST : " + amount(d.getSGST()) + "   IGST : " + amount(d.getIGST()));
            holder.txtgross.setText("Gross Amount : " + amount(d.getGrossamount()));
            holder.txtwallet.setText("Wallet : " + amount(d.getWalletdiscount()));
            holder.txtshipping.setText("Shipping : " + amount(d.getShippingcharge()));
            holder.txtnetamount.setText("Net Amount : " + amount(d.getNetAmount()));
            holder.txtbv.setText("BV : " + amount(d.getTpv()));
            // String concatenation shows a null status or mode as the text "null".
            holder.txtpaystatus.setText("Payment : " + d.getPaystatus() + " (" + d.getPayMode() + ")");
            // Street, city, state and pincode go on one line, and the mobile number goes on the
            // next.
            holder.txtaddress.setText(d.getSaddress() + ", " + d.getSCity() + ", " + d.getSState() + " - " + d.getSpincode() + "\n" + d.getSmobile());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView txtbillno, txtdate, txtdisname, txtgodown, txttotal, txttax, txtgross,
                    txtwallet, txtshipping, txtnetamount, txtbv, txtpaystatus, txtaddress;

            /**
             * The labels are looked up once per holder and reused on every later bind.
             */
            ViewHolder(View itemView) {
                super(itemView);
                txtbillno = itemView.findViewById(R.id.txtbillno);
                txtdate = itemView.findViewById(R.id.txtdate);
                txtdisname = itemView.findViewById(R.id.txtdisname);
                txtgodown = itemView.findViewById(R.id.txtgodown);
                txttotal = itemView.findViewById(R.id.txttotal);
                txttax = itemView.findViewById(R.id.txttax);
                txtgross = itemView.findViewById(R.id.txtgross);
                txtwallet = itemView.findViewById(R.id.txtwallet);
                txtshipping = itemView.findViewById(R.id.txtshipping);
                txtnetamount = itemView.findViewById(R.id.txtnetamount);
                txtbv = itemView.findViewById(R.id.txtbv);
                txtpaystatus = itemView.findViewById(R.id.txtpaystatus);
                txtaddress = itemView.findViewById(R.id.txtaddress);
            }
        }
    }
}
