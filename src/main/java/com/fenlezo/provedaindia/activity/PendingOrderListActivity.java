/*
 * Shows a member's order or purchase list for a chosen date range. The launching intent's "type"
 * extra, 0 or 1, picks the server endpoint, the title and the header set in onCreate.
 * onAttachedToWindow wires the two date fields and the submit button to onClick, which plays a
 * short fade-in and then either opens a date picker or checks both dates and calls getData.
 * getData sends the member id and date range through Webrequest with a ServerResponse callback.
 * The reply arrives in WResponse, which turns the Data array into PendingListData rows for the
 * RecyclerView, or in ErrorResponse, which only closes the progress dialog.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.adapter.OrderListAdapterNew;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.PendingListData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PendingOrderListActivity extends AppActivityClass {

    private RelativeLayout layoutfilter;
    private EditText btnFromDate, btnToDate;
    private Button btnSubmit;
    /**
     * Endpoint name handed to Webrequest; it is set only for type 0 or 1 and otherwise stays null.
     */
    String url_part;

    private LinearLayout ll_bottom;

    private TextView lblTotalAmount, lblNetAmount, lblshipping, lblTotalBV, lblwallet;
    private TextView lblGrossAmount, lblCGSTAmount, lblSGSTAmount, lblIGSTAmount;

    /**
     * Text of the two date fields, captured when submit is pressed and sent unchanged as fromdate
     * and todate in dd/MM/yyyy form.
     */
    private String fromDate, toDate;

    private boolean End = false;

    /**
     * Holds -1 until onCreate reads the intent extra; any value other than 0 or 1 makes getData
     * send nothing.
     */
    private int type=-1;
    private RecyclerView recycle;
    private String[] headers;
    /**
     * Raw list that Gson fills with PendingListData objects in WResponse; it is replaced on every
     * successful reply.
     */
    private ArrayList arrls;
    Spinner spn_saleType;
    private LinearLayout sale_type_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_order_list);

        dthis = this;
        // getExtras() must return a bundle, or this line throws; if the bundle has no "type" key,
        // getInt yields 0 and the order list is shown.
        type=getIntent().getExtras().getInt("type");

        layoutfilter = findViewById(R.id.filter);
        btnFromDate = findViewById(R.id.btnFromDate);
        btnToDate = findViewById(R.id.btnToDate);
        btnSubmit = findViewById(R.id.btnShowData);
        spn_saleType = findViewById(R.id.spn_saleType);

        recycle = findViewById(R.id.recycle);
        sale_type_lay = findViewById(R.id.sale_type_lin);

        lblTotalAmount = findViewById(R.id.lblTotalAmount);
        lblNetAmount = findViewById(R.id.lblNetAmount);
        lblshipping = findViewById(R.id.lblShipping);
        lblTotalBV = findViewById(R.id.lblTotalBV);
        lblwallet = findViewById(R.id.lblwallet);
        lblGrossAmount = findViewById(R.id.lblGrossAmount);
        lblCGSTAmount = findViewById(R.id.lblCGSTAmount);
        lblSGSTAmount = findViewById(R.id.lblSGSTAmount);
        lblIGSTAmount = findViewById(R.id.lblIGSTAmount);

        ll_bottom = findViewById(R.id.ll_bottom);

        // Type 0 requests OrderList and type 1 requests SalesList; both branches hide the
        // sale-type row.
        if (type==0) {
            url_part = "OrderList";
            setTitle("Purchase order List");
            headers = getResources().getStringArray(R.array.header_order_pending_list);
            sale_type_lay.setVisibility(View.GONE);
        } else if (type==1) {
            url_part = "SalesList";
            setTitle("Purchase List");
            headers = getResources().getStringArray(R.array.header_order_list_new);
            sale_type_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The activity itself is the click listener, so every tap is routed to onClick below.
        btnFromDate.setOnClickListener(this);
        btnToDate.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // The watcher turns the to-date field on once the from-date field holds text.
        btnFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    btnToDate.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnToDate.setEnabled(true);
            }
        });

        // Both date fields start at today's date
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dateobj = new Date();
        // Setting this text fires the watcher above, so the to-date field is enabled from the
        // start.
        btnFromDate.setText(sdf.format(dateobj));
        btnToDate.setText(sdf.format(dateobj));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFromDate:
                // The picker opens only in onAnimationEnd, so it appears after the 250 ms fade-in
                // has finished.
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Util.DatePickerDialog(dthis, v);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(findViewById(R.id.btnFromDate));
                break;
            case R.id.btnToDate:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // If the from-date text cannot be parsed as dd/MM/yyyy, the exception is
                        // caught and printed and no picker opens.
                        try {
                            // The "to" picker is bounded by the chosen "from" date
                            long dt = new SimpleDateFormat("dd/MM/yyyy").parse(btnFromDate.getText().toString()).getTime();

                            Util.DatePickerDialog(dthis, v, dt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(findViewById(R.id.btnToDate));
                break;
            case R.id.btnShowData:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // getText().toString() never returns null, so an empty field is what the
                        // checks below refuse.
                        fromDate = btnFromDate.getText().toString();
                        toDate = btnToDate.getText().toString();

                        boolean valid = true;
                        String msg = null;

                        // msg keeps the first failing check, so when both fields are empty the
                        // from-date message is the one shown.
                        if (TextUtils.isEmpty(fromDate)) {
                            valid = false;
                            msg = "Please Enter a From Date";
                        }

                        if (TextUtils.isEmpty(toDate)) {
                            valid = false;
                            if (msg == null)
                                msg = "Please Enter a To Date";
                        }

                        // A request is sent only when both fields hold text; the two dates are not
                        // compared with each other here.
                        if (valid) {
                            getData();
                        } else
                            Util.showDialog(dthis, msg, "Data Error");
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(findViewById(R.id.btnShowData));
        }
    }

    private void getData() {
        if (type==0) {
            // The progress dialog shown here is closed by WResponse or ErrorResponse, whichever
            // callback runs.
            prg.show();
            HashMap<String, String> hs = new HashMap<>();

            hs.put("Memberid", reg.getMemberId());
            hs.put("fromdate", fromDate);
            hs.put("todate", toDate);

            ServerResponse resp = new ServerResponse(dthis);

            Webrequest(url_part, hs, resp);

        } else if (type==1) {
            prg.show();
            HashMap<String, String> hs = new HashMap<>();

            hs.put("Memberid", reg.getMemberId());
            hs.put("fromdate", fromDate);
            hs.put("todate", toDate);
            // The sale type is sent as the spinner's selected index; because its row is hidden,
            // the user cannot change it on this screen.
            hs.put("saletype", String.valueOf(spn_saleType.getSelectedItemPosition()));

            ServerResponse resp = new ServerResponse(dthis);

            Webrequest(url_part, hs, resp);
        }
    }

    @Override
    public void WResponse(String Response, String apicall) {
        prg.dismiss();
        try {
            // The apicall tag passed back with the reply is also used as the log tag.
            JSONObject main = new JSONObject(Response);
            Log.d(apicall, "WResponse: "+main.toString());
            // The server sends Data either as the text "No Data" or as an array; getString turns
            // an array into its JSON text, which fails this comparison, so the array branch runs.
            if (!main.getString("Data").equalsIgnoreCase("No Data")) {
                JSONArray jarr = main.getJSONArray("Data");
                Type listnew = new TypeToken<ArrayList<PendingListData>>() {
                }.getType();
                arrls = new Gson().fromJson(jarr.toString(), listnew);

                // An empty array still reaches the adapter below, so the list is cleared and a "No
                // Data" dialog also appears.
                if (arrls.size() < 1)
                    Util.showDialog(dthis, "No Data", "");

                if (type==0) {
                    String razorpay_id = getIntent().getStringExtra("razorpay_id");
                    String ref_id = getIntent().getStringExtra("ref_id");
                }

                // Each successful reply builds a new adapter, replacing whatever list the previous
                // query showed.
                OrderListAdapterNew olan = new OrderListAdapterNew(dthis, R.layout.orderlist_item_layout, arrls, type);
                recycle.setAdapter(olan);
            } else {
                Util.showDialog(dthis, "No Data", "");
                // Removing the adapter clears rows left from an earlier query.
                recycle.setAdapter(null);
            }
        } catch (Exception e) {
            // Malformed JSON, or a Data value that is neither the text nor an array, ends here;
            // the stack trace is printed and the earlier list stays on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        // A network failure only closes the progress dialog; no message appears and the current
        // list is left as it was.
        prg.dismiss();
    }
}
