/*
 * Lists the member's orders and lets them pay pending ones through Razorpay Checkout. onResume
 * calls getlogs, whose "myorderlog" reply WResponse turns into MyOrdersData rows for OrderAdapter.
 * Tapping a row's pay button runs a fade animation; when it ends, getRazorpayID asks the server
 * for an order id, and startPayment opens Checkout with it. Checkout reports back through
 * onPaymentSuccess or onPaymentError, and getPaymentStatusRazorpay then posts the outcome and
 * reloads the list. The fields rzorpayorder_id, logrefid and lognost carry one payment's
 * identifiers from getRazorpayID to that status post, which clears them.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.MyOrdersData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListActivity extends AppActivityClass implements PaymentResultWithDataListener {

    private RecyclerView recyclerView;
    /**
     * The server's log reference id for the payment in progress, set in getRazorpayID and cleared
     * after the status post gets a reply.
     */
    private String logrefid;
    /**
     * The order log number being paid for, kept so that the status post can send it after Checkout
     * returns.
     */
    private String lognost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.order_list_recycler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in onCreate, refreshes the list each time the screen
        // comes back to the foreground, for example after returning from ViewOrdersActivity.
        getlogs();
    }


    public void getlogs() {
        // The progress dialog shown here is dismissed by WResponse or ErrorResponse.
        prg.show();
        HashMap<String,String> parms=new HashMap<>();
        parms.put("Memberid",reg.getMemberId());
        Webrequest("myorderlog",parms,new ServerResponse(dthis));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void WResponse(String Response, String Tag) {
        // Only the "myorderlog" tag is handled; a reply with any other tag is ignored and leaves
        // the progress dialog showing.
        if (Tag.equals("myorderlog"))
        {
            try {
                prg.dismiss();
                JSONObject jsonObject=new JSONObject(Response);
                Log.d(Tag, "WResponse: "+jsonObject.toString());
                JSONArray jsonArray=jsonObject.getJSONArray("Data");
                if (jsonArray.length()>0)
                {
                    List<MyOrdersData> myOrdersData = new ArrayList<>();

                    for (int i = 0; i <jsonArray.length() ; i++) {
                        // Each array element is turned back into JSON text and mapped by Gson onto
                        // MyOrdersData; any field missing from the JSON stays null.
                        MyOrdersData m = new Gson().fromJson(jsonArray.get(i).toString(), MyOrdersData.class);
                        myOrdersData.add(m);
                    }
                    OrderAdapter adapter=new OrderAdapter(dthis,myOrdersData);
                    // Setting the cache size to the row count keeps a view for every row, so rows
                    // scrolled off screen are held rather than handed back to the shared pool.
                    recyclerView.setItemViewCacheSize(myOrdersData.size());
                    recyclerView.setAdapter(adapter);

                }
                else
                {
                    prg.dismiss();
                    // Removing the adapter clears rows from an earlier load, so an empty reply
                    // shows an empty list and not stale orders.
                    recyclerView.setAdapter(null);
                    Util.showDialog(dthis,"No Data","");
                }
            }catch (Exception e)
            {
                prg.dismiss();
                // Covers a reply with no Data array, a malformed element, and any other parse
                // error: the list is cleared and a generic error dialog is shown.
                recyclerView.setAdapter(null);
                e.printStackTrace();
                Util.showDialog(dthis,"Something went wrong!","Error");
            }

        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String Tag) {
        prg.dismiss();
    }

    /**
     * Posts the log number and the member's MsrNo as form fields to get a Razorpay order id. On
     * "Success", the order id, the LogRefid and logno are stored in fields before Checkout opens,
     * because the payment callbacks arrive later and carry no log number. The LogRefid is also
     * passed as the Checkout description.
     */
    public void getRazorpayID(final String logno) {
        prg.show();
        StringRequest jsonObjectRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/customerservice.asmx/getrajorpayorderid",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("TAG", "onResponse: "+jsonObject.toString());
                            // getString throws if Data is absent; the catch logs the exception,
                            // and every path ends at prg.dismiss().
                            if (jsonObject.getString("Data").equals("Success"))
                            {
                                rzorpayorder_id = jsonObject.optString("orderid");
                                logrefid = jsonObject.optString("LogRefid");
                                lognost=logno;
                               String amount = jsonObject.optString("amt");
                                startPayment(rzorpayorder_id,amount,logrefid);
                            }
                            else
                            {
                                Util.showDialog(dthis,"Some Error Occured, Try again","Response");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            prg.dismiss();
                        }

                        prg.dismiss();
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        prg.dismiss();
                        error.printStackTrace();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it sends the request. The service password travels
                // in the posted form, but only a copy with passwd removed is written to the log.
                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_SERVICE_PASSWORD");
                params.put("logno",logno);
                params.put("msrno",reg.getMsrNo());
                // log without the service password
                HashMap<String, String> logged = new HashMap<>(params);
                logged.remove("passwd");
                Log.d("TAG", "getParams: "+logged.toString());
                return params;
            }
        };

        // The request goes on the shared queue of the AppController singleton under the given tag.
        AppController.getmInstance().addToRequestQueue(jsonObjectRequest, "Getrajorpayorderid");
    }

    /**
     * Opens Razorpay Checkout for an order the server has already created. clearUserData drops
     * details saved by an earlier checkout on this device. The result comes back to this activity
     * through the PaymentResultWithDataListener methods.
     */
    public void startPayment(String orderid,String amt,String desription) {

        final Activity activity = this;
        // clear any pre-existing data
        Checkout.clearUserData(activity);

        final Checkout co = new Checkout();

        // logo shown in the checkout
        co.setImage(R.mipmap.ic_launcher);

        try {
            // The amount text is parsed and rounded to a whole number, for example "2599.6"
            // becomes 2600 and "2599.4" becomes 2599. Null or non-numeric text throws here, the
            // catch logs it, and Checkout does not open.
            Double amount = Double.parseDouble(amt);
            int a = (int) Math.round(amount);

            Log.d("amount", "startPayment: "+a);

            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", desription);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            // The server-issued order id ties this checkout to the order that getRazorpayID
            // stored; email and contact prefill the form from the registered member's details.
            options.put("order_id", orderid);
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("amount", a);
            options.put("prefill.email", reg.getEmail());
            options.put("prefill.contact", reg.getMobile());

            co.open(activity, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * The Razorpay order id from getRazorpayID. It is used as a fallback when the callback's
     * PaymentData has no order id, and it is cleared after the status post gets a reply.
     */
    private String rzorpayorder_id;

    /**
     * Reports a Checkout outcome ("Success" or "Fail") to the server together with the stored log
     * ids. Every reply path resets the three stored ids to empty strings, so a later payment
     * cannot reuse them. Success and failure both show a dialog and reload the list after 2000 ms.
     */
    private void getPaymentStatusRazorpay(PaymentData paymentData,String status) {
        prg.show();
        StringRequest jsonObjectRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/customerservice.asmx/Getpaymentstatusrajorpaylog",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("TAG", "onResponse: " + jsonObject.toString());
                            if (jsonObject.getString("Data").equals("Success")) {
                                rzorpayorder_id = "";
                                logrefid = "";
                                lognost = "";
                                Util.showDialog(dthis, "Payment Success...", "Result");
                                // The Handler belongs to the thread running this listener, which
                                // for Volley responses is the main thread, so getlogs runs there
                                // after the delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getlogs();
                                    }
                                },2000);
                            } else {
                                rzorpayorder_id = "";
                                logrefid = "";
                                lognost = "";
                                Util.showDialog(dthis, "Payment Failed...", "Response");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getlogs();
                                    }
                                }, 2000);
                            }
                        } catch (Exception e) {
                            rzorpayorder_id = "";
                            logrefid = "";
                            lognost = "";
                            e.printStackTrace();
                            prg.dismiss();
                        }

                        prg.dismiss();
                    }

                },
                new Response.ErrorListener() {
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
                params.put("Status",status);
                params.put("Logrefid", logrefid);
                params.put("logno", lognost);
                // If the callback's PaymentData has no order id, the id saved from getRazorpayID
                // is sent instead. A missing payment id, as can happen with a failed payment, is
                // sent as an empty string.
                if (TextUtils.isEmpty(paymentData.getOrderId())) {
                    params.put("razorpay_order_id", rzorpayorder_id);
                }
                else {
                    params.put("razorpay_order_id", paymentData.getOrderId());
                }
                if (TextUtils.isEmpty(paymentData.getPaymentId())) {
                    params.put("razorpay_payment_id","");
                }
                else {
                    params.put("razorpay_payment_id", paymentData.getPaymentId());
                }
                // log without the service password
                HashMap<String, String> logged = new HashMap<>(params);
                logged.remove("passwd");
                Log.d("TAG", "getParams: " + logged.toString());
                return params;
            }
        };

        AppController.getmInstance().addToRequestQueue(jsonObjectRequest, "Getpaymentstatusrajorpaylog");

    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // s is the payment id that Checkout passes; the full PaymentData is logged, and the
        // outcome is reported as "Success".
        Log.d("TAG", "onPaymentSuccess: "+s+" payment "+paymentData.getData().toString());
        getPaymentStatusRazorpay(paymentData,"Success");
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Log.d("TAG", "onPaymentError: "+s+" payment "+paymentData.getData().toString());
        // The error code i is not forwarded; only "Fail" and whatever ids PaymentData holds reach
        // the server.
        getPaymentStatusRazorpay(paymentData,"Fail");
    }

    /**
     * Binds MyOrdersData rows to order cards. A tap on a card opens ViewOrdersActivity for that
     * order, and a tap on the pay button starts the payment flow in the enclosing activity.
     */
    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        private final List<MyOrdersData> mData;

        private Context mContext;

        // data is passed into the constructor
        public OrderAdapter(Context context, List<MyOrdersData> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
            mContext = context;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.order_list_item_lay, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            holder.txtlog_no.setText(mData.get(position).getLogno());
            holder.txtlog_date.setText(mData.get(position).getDateon());
            // A null net amount shows "0.00" without going through the formatter.
            if (mData.get(position).getNetamount() == null) {
                holder.txtnetamount.setText("0.00");
            }
            else {
                holder.txtnetamount.setText(Util.convertDecimaltoString(mData.get(position).getNetamount()));
            }
            holder.txtpayment_status.setText(Html.fromHtml(mData.get(position).getIsshow()));


            // The pay button is hidden for "Paid" orders. A "Pending" order shows it only when its
            // net amount is above 2500, so 2500 hides it and 2500.01 shows it. Any other status
            // leaves the button's visibility untouched.
            if (mData.get(position).getPaystatus().equalsIgnoreCase("Paid")) {
                holder.payment.setVisibility(View.GONE);
            }
            else if (mData.get(position).getPaystatus().equalsIgnoreCase("Pending")) {
                if (mData.get(position).getNetamount() != null && mData.get(position).getNetamount() > 2500 ) {
                    holder.payment.setVisibility(View.VISIBLE);
                }
                else {
                    holder.payment.setVisibility(View.GONE);
                }
            }

            holder.ll_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(OrderListActivity.this, ViewOrdersActivity.class);
                    // The order's log number is passed as the "log_no" extra to
                    // ViewOrdersActivity.
                    in.putExtra("log_no", mData.get(position).getLogno());
                    mContext.startActivity(in);
                }
            });

            holder.payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 250 ms fade-in plays first, and the order-id request is only sent in
                    // onAnimationEnd, so each tap starts one request after the animation finishes.
                    YoYo.with(Techniques.FadeIn)
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // position is the one captured when this row was bound; this
                                    // is valid because mData is fixed for the adapter's lifetime,
                                    // since each reload creates a new adapter.
                                    getRazorpayID(mData.get(position).getLogno());
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            })
                            .playOn(holder.payment);
                }
            });

        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView txtlog_no;
            private final TextView txtlog_date;
            private final TextView txtnetamount;
            private final TextView txtpayment_status;
            private final Button payment;
            private final CardView ll_lay;

            ViewHolder(View itemView) {
                super(itemView);
                txtlog_no = itemView.findViewById(R.id.txtlogno);
                txtlog_date = itemView.findViewById(R.id.txtdate);
                txtnetamount = itemView.findViewById(R.id.txtNetAmount);
                txtpayment_status = itemView.findViewById(R.id.txtpaymentstatus);
                ll_lay = itemView.findViewById(R.id.card_view);
                payment = itemView.findViewById(R.id.btnSubmit);


            }
        }
    }


}
