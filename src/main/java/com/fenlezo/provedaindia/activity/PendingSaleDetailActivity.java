/*
 * Shows one pending order or sale and lets the user pay for it through Razorpay Checkout. onCreate
 * takes the PendingListData from the intent and asks the server for the order or sale item rows,
 * chosen by the "type" extra. WResponse turns the reply's "Data" array into list rows, and setdata
 * fills the header labels from the intent data and keeps the Razorpay order id and reference id.
 * The Save button asks for confirmation and then opens Checkout with the shown net amount. Both
 * Checkout callbacks post the outcome to the server, and its answer picks the final message before
 * the dashboard is restarted.
 */
package com.fenlezo.provedaindia.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.OrderdetailitemAdapter;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.PendingListData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements PaymentResultWithDataListener, so Checkout opened with this activity reports back
 * through onPaymentSuccess and onPaymentError.
 */
public class PendingSaleDetailActivity extends AppActivityClass implements PaymentResultWithDataListener {
    private Button btnNext;
    private LinearLayout ll_bottom;
    /**
     * 0 sends the "Orderdetail" request; any other value sends "salesdetail". setdata tests for
     * exactly 1, so a value such as 2 requests sale detail but fills the labels with the order
     * getters.
     */
    private int type;
    /**
     * The intent extra, not the server reply, is the only source of the header labels, the
     * tracking link and the two payment ids.
     */
    private PendingListData orderdata;
    private String[] headers;
    private TextView lblTotalAmount, lblNetAmount, lblQty, lblTotalBV, lblCGSTAmount, lblSGSTAmount, lblIGSTAmount, txttotalbv;
    private RecyclerView recycle;
    private ArrayList arrls;
    private TextView txtbillno, txtqty, txtorderdate, txtnetamount, txtdisid, txtdisname, txtdocketno, txtcouriercompanyname, txtdispatcheddate, txttracklink,
            txtshippingaddress, txtshippingstate, txtshippingcity, txtshippingpincode, txtshippingmobile,
            txtgrossamount, txtcgstamount, txtsgstamount, txtigstamount, txttotalamount, txtwallet, txtshippingcharge, txtamountnet;
    /**
     * Both stay null until setdata runs after a parsed detail reply. startPayment uses them, and
     * razorpay_id is also the fallback order id in the status report.
     */
    private String razorpay_id, ref_id;
    Context dthis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        dthis = this;
        type = getIntent().getIntExtra("type", 0);
        orderdata = (PendingListData) getIntent().getSerializableExtra("data");
        recycle = findViewById(R.id.recycle);
        lblTotalAmount = findViewById(R.id.lblTotalAmount);
        lblNetAmount = findViewById(R.id.lblNetAmount);
        lblQty = findViewById(R.id.lblQty);
        lblTotalBV = findViewById(R.id.lblTotalBV);
        lblCGSTAmount = findViewById(R.id.lblCGSTAmount);
        lblSGSTAmount = findViewById(R.id.lblSGSTAmount);
        lblIGSTAmount = findViewById(R.id.lblIGSTAmount);

        ll_bottom = findViewById(R.id.ll_bottom);
        txtbillno = findViewById(R.id.txtbillno);
        txtqty = findViewById(R.id.txtqty);
        txtorderdate = findViewById(R.id.txtorderdate);
        txtnetamount = findViewById(R.id.txtNetAmount);
        txtdisid = findViewById(R.id.txtdisid);
        txtdisname = findViewById(R.id.txtdisname);
        txtdocketno = findViewById(R.id.txtdocketno);
        txtcouriercompanyname = findViewById(R.id.txtcouriercompanyname);
        txtdispatcheddate = findViewById(R.id.txtdispatcheddate);
        txttracklink = findViewById(R.id.txttracklink);
        // The link is shown only when type is 1 (see setdata); clicks go to onClick below.
        txttracklink.setOnClickListener(this);

        txtshippingaddress = findViewById(R.id.txtshippingaddress);
        txtshippingstate = findViewById(R.id.txtshippingstate);
        txtshippingcity = findViewById(R.id.txtshippingcity);
        txtshippingpincode = findViewById(R.id.txtshippingpincode);
        txtshippingmobile = findViewById(R.id.txtshippingmobile);
        txttotalamount = findViewById(R.id.txttotalAmount);
        txtcgstamount = findViewById(R.id.txtcgstamount);
        txtsgstamount = findViewById(R.id.txtsgstamount);
        txtigstamount = findViewById(R.id.txtigstamount);
        txtgrossamount = findViewById(R.id.txtgrossamount);
        txtwallet = findViewById(R.id.txtwallet);
        txtshippingcharge = findViewById(R.id.txtshippingcharge);
        txtamountnet = findViewById(R.id.txtamountnet);
        txttotalbv = findViewById(R.id.txttotalbv);


        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        // Stays on screen until WResponse or ErrorResponse dismisses it.
        prg.show();
        // The server request carries only this id, not the serialized order data.
        String id = getIntent().getExtras().getString("orderId");
        Log.d("TAG", "onClick: " + id);
        String method = "";

        if (type == 0) {
            method = "Orderdetail";
        } else {
            method = "salesdetail";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Webrequest(method, map, new ServerResponse(dthis));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                showDialogForFinish("Are you Sure to Save this Invoice");
                break;

             case R.id.txttracklink:
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + orderdata.getTracklink())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(dthis, "Unable to open this Link!", Toast.LENGTH_SHORT).show();
                    }
                break;
        }
    }

    public void showDialogForFinish(String msg) {
        new AlertDialog.Builder(dthis)
                .setTitle("Message").setIcon(R.mipmap.ic_launcher).setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The amount is read back from the label, so it is the order's net amount
                        // or "N/A". With "N/A", parseDouble throws and startPayment only logs the
                        // error. razorpay_id is still null if no detail reply has been parsed yet.
                        startPayment(razorpay_id, txtnetamount.getText().toString(), ref_id);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Every reply is expected to carry a "Data" array of PendingListData item rows. A parse
     * failure leaves the header fields blank and razorpay_id unset, and is shown as an error.
     */
    @Override
    public void WResponse(String response, String requestId) {
        prg.dismiss();
        try {
            headers = getResources().getStringArray(
                    R.array.header_pending_order_details);
            JSONObject obj = new JSONObject(response);
            Log.d(requestId, "WResponse: " + obj.toString());
            JSONArray arry = obj.getJSONArray("Data");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<PendingListData>>() {
            }.getType();
            arrls = gson.fromJson(arry.toString(), listType);

            setdata(arrls);
        } catch (Exception e) {
            e.printStackTrace();
            Util.showDialog(dthis, "Something went wrong!", "Error");
        }

    }

    /**
     * The parsed item rows only feed the list adapter. Every label below comes from orderdata and
     * passes through checkdata, so a missing value shows as "N/A".
     */
    private void setdata(ArrayList arrls) {
        RecyclerView.Adapter adapter = new OrderdetailitemAdapter(dthis,R.layout.order_detail_item_layout, arrls);
        recycle.setAdapter(adapter);

        txtbillno.setText(checkdata(orderdata.getSbillno()));
        txtqty.setText(checkdata("" + orderdata.getTotalqty()));
        txtorderdate.setText(checkdata(orderdata.getDate()));
        txtnetamount.setText(checkdata(orderdata.getNetAmount()));
        txtdisid.setText(checkdata(orderdata.getDisId()));
        txtdisname.setText(checkdata(orderdata.getDisName()));
        txtdocketno.setText(checkdata(orderdata.getDocketNO()));
        txtcouriercompanyname.setText(checkdata(orderdata.getCourier()));
        txtdispatcheddate.setText(checkdata(orderdata.getDispatchdt()));

        txtshippingstate.setText(checkdata(orderdata.getSState()));
        txtshippingcity.setText(checkdata(orderdata.getSCity()));
        txtshippingpincode.setText(checkdata(orderdata.getSpincode()));
        txtshippingmobile.setText(checkdata(orderdata.getSmobile()));

        txttotalamount.setText(checkdata(orderdata.getTotalAmount()));

        // Sale and order data expose the same fields through differently spelled getters, such as
        // getSaddress against getSAddress and getCGST against getCgst. This branch picks the sale
        // set and shows the tracking link; the else branch picks the order set and hides it.
        if (type == 1) {
            txtshippingaddress.setText(checkdata(orderdata.getSaddress()));
            txtcgstamount.setText(checkdata(orderdata.getCGST()));
            txtsgstamount.setText(checkdata(orderdata.getSGST()));
            txtigstamount.setText(checkdata(orderdata.getIGST()));
            txtgrossamount.setText(checkdata(orderdata.getGrossamount()));
            txttracklink.setVisibility(View.VISIBLE);

        } else {
            txtshippingaddress.setText(checkdata(orderdata.getSAddress()));
            txtcgstamount.setText(checkdata(orderdata.getCgst()));
            txtsgstamount.setText(checkdata(orderdata.getSgst()));
            txtigstamount.setText(checkdata(orderdata.getIGst()));
            txtgrossamount.setText(checkdata(orderdata.getGrossAmount()));
            txttracklink.setVisibility(View.GONE);
        }

        txtwallet.setText(checkdata(orderdata.getwalletdiscount()));
        txtshippingcharge.setText(checkdata(orderdata.getShippingcharge() + ""));
        txtamountnet.setText(checkdata(orderdata.getNetAmount()));
        txttotalbv.setText(checkdata(orderdata.getTpv()));

        // Kept for the payment step: razorpay_id becomes the Checkout order_id, and ref_id becomes
        // its description.
        razorpay_id = orderdata.getOrder_id();
        ref_id = orderdata.getRefid();

    }

    /**
     * Both null and "" give "N/A"; any other string, even blank spaces, is returned as is.
     */
    private String checkdata(String value) {
        if (TextUtils.isEmpty(value)) {
            return "N/A";
        } else {
            return value;
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String requestId) {
        // Only the progress dialog is closed. No message is shown, the list stays empty and
        // razorpay_id stays null.
        prg.dismiss();
    }

    /**
     * desc receives ref_id from the confirm dialog. Any exception while building options or
     * opening Checkout is logged and the payment screen simply does not appear.
     */
    public void startPayment(String razorpay_orderid, String netamount, String desc) {
        /**
         * Instantiate Checkout
         */
        Checkout checkout = new Checkout();
        /**
         * Set your logo here
         */
        checkout.setImage(R.mipmap.ic_launcher);
        try {
            // Razorpay takes amounts in the smallest currency unit: "1499.50" becomes 149950 paise.
            // Rounded, as a double such as 0.29*100 = 28.999... would truncate to 28.
            int am = (int) Math.round(Double.parseDouble(netamount) * 100);

            Log.d("amount", "startPayment: " + am);

            /**
             * Pass your payment options to the Razorpay Checkout as a JSONObject
             */

            JSONObject options = new JSONObject();

            options.put("name", getString(R.string.app_name));

            options.put("description", desc);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");

            // This ties the Checkout session to the order id taken from the order data, so the
            // payment is made against that order.
            options.put("order_id", razorpay_orderid);
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("amount", am);//pass amount in currency subunits

            // Prefill values come from the stored registration object of the base class.
            options.put("prefill.email", reg.getEmail());
            options.put("prefill.contact", reg.getMobile());

            // From here the result arrives asynchronously in onPaymentSuccess or onPaymentError.
            checkout.open(this, options);

        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Log.d("TAG", "onPaymentSuccess: " + s + " payment " + paymentData.getData().toString());

        // Success and failure go through the same server call and differ only in the Status value
        // sent.
        getPaymentStatusRazorpay(paymentData, "Success");
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Log.d("TAG", "onPaymentError: " + s + " payment " + paymentData.getData().toString());
        getPaymentStatusRazorpay(paymentData, "Fail");
    }

    /**
     * The reply to this request, not the Checkout callback, decides which message the user sees. A
     * network error shows the Volley error text instead.
     */
    private void getPaymentStatusRazorpay(PaymentData data, String status) {
        prg.show();
        StringRequest requtest = new StringRequest(Request.Method.POST, "https://store.example/customerservice.asmx/Getpaymentstatusrajorpay",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("TAG", "onResponse: " + jsonObject.toString());
                            // Only a "Data" value of exactly "Success" counts as paid; any other
                            // value gives the failure message, and a missing key or bad JSON shows
                            // no dialog at all.
                            if (jsonObject.getString("Data").equals("Success")) {
                                showDialogForPaymentFinish("Payment Success...");
                            } else {
                                showDialogForPaymentFinish("Payment Failed...");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            prg.dismiss();
                        }
                        prg.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                error.printStackTrace();
                Util.showDialog(dthis, error.toString(), "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("passwd", "YOUR_SERVICE_PASSWORD");
                map.put("Status", status);
                // PaymentData may lack an order id, for example on some error callbacks. The order
                // id kept from setdata is then sent so the server can still match the order.
                if (TextUtils.isEmpty(data.getOrderId())) {
                    map.put("razorpay_order_id", razorpay_id);
                } else {
                    map.put("razorpay_order_id", data.getOrderId());
                }
                // A missing payment id is sent as an empty string rather than left out of the
                // form.
                if (TextUtils.isEmpty(data.getPaymentId())) {
                    map.put("razorpay_payment_id", "");
                } else {
                    map.put("razorpay_payment_id", data.getPaymentId());
                }
                // the service password is left out of the log
                Log.d("TAG", "getParams: Status=" + status + ", razorpay_order_id=" + map.get("razorpay_order_id")
                        + ", razorpay_payment_id=" + map.get("razorpay_payment_id"));
                return map;
            }
        };

        // The request is queued under this tag on the app-wide request queue.
        AppController.getmInstance().addToRequestQueue(requtest, "Getpaymentstatusrajorpay");
    }

    public void showDialogForPaymentFinish(String msg) {
        // The dialog cannot be cancelled, so the only way out is the button, which leaves this
        // screen.
        new AlertDialog.Builder(dthis)
                .setTitle("Payment").setIcon(R.mipmap.ic_launcher).setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("finish", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent resultIntent = new Intent(dthis, DashboardActivity.class);
                        // start the dashboard as the only activity in a fresh task
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(resultIntent);
                        // The dialog is dismissed after finish, while the activity is already
                        // closing.
                        finish();
                        dialog.dismiss();
                    }
                }).show();
    }
}
