/*
 * An activity that shows one payout statement for the logged-in member, with either a
 * closing/pay-type/status filter or a from/to date filter. The "accounttype" extra picks the
 * filter, and the "type" extra switches between a regular flow and a repurchase flow. In the
 * regular flow, a PayoutType request fills the pay-type spinner. Selecting a pay type requests
 * ClosingList, and the submit button calls getData to send ShowPayout. Every reply comes back
 * through WResponse, which branches on the API name and fills the parallel lists that getData
 * later indexes by spinner position. setdata then writes the first returned record into the bottom
 * panel and shows only the rows that belong to the chosen pay type.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.MyAccountData;
import com.fenlezo.provedaindia.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAccountActivity extends AppActivityClass {
    /**
     * The activity itself, used as the context for spinner adapters and "No Data" dialogs.
     */
    private Context context;

    /**
     * Bottom panel that holds the statement; setdata makes it visible, and the "No Data" paths in
     * getData and WResponse hide it so an earlier statement is not left on screen.
     */
    private LinearLayout ll_bottom;

    /**
     * These spinners are bound only in the "myAccount" branch of onAttachedToWindow, and getData
     * and WResponse read them by position.
     */
    private Spinner spnClosing, spnPayType, spnStatus;
    /**
     * Two pairs of parallel lists. The date label at index i in arrClosingDate belongs to the
     * closing number at index i in arrClosingNo, and the name at index i in arrPayType belongs to
     * the code at index i in arrPayTypeValue. getData maps a spinner position to the value sent to
     * the server through these lists, so each pair must be built, reversed or cleared together.
     */
    ArrayList<String> arrClosingNo, arrClosingDate, arrPayType, arrPayTypeValue;

    // variable for date view
    private EditText btnFromDate, btnToDate;
    /**
     * btnShowData is bound to R.id.btnSubmit in "myAccount" mode and to R.id.btnShowData in date
     * mode; either way its clicks reach onClick, which dispatches on the view id.
     */
    private Button btnSubmit, btnShowData;

    // type selection
    private int type = -1;

    // Pagination
    private int pageIndex = 1;
    /**
     * While true, the "next" menu action leaves pageIndex unchanged and sends no request.
     */
    private boolean End = false;

    /**
     * Result list view; WResponse clears its adapter when ShowPayout answers "No Data".
     */
    private RecyclerView recycle;
    /**
     * Raw list that Gson builds from the ShowPayout "Data" array; only its first element is
     * displayed.
     */
    private ArrayList arrls;

    /**
     * Value of the "accounttype" extra. "myAccount" selects the closing filter and hides the
     * options menu; any other value selects the date filter.
     */
    private String accountType;
    // Layout
    private RelativeLayout layoutfilter;

    /**
     * Column titles picked in getData from the pay type: "B" gives matching_bonus, "R" gives
     * royalty_bonus, "P" gives repurchase_plus_bonus, and the repurchase flow gives
     * repurchase_bonus.
     */
    private String[] headers;

    /**
     * Opens the printable statement for the record held in dd, so it only has something to print
     * after a successful ShowPayout reply.
     */
    private Button print_btn;
    /**
     * Text of the my_accountstatus entry at the status spinner's position, sent as PaidUnpaidAll.
     */
    private String isPaid;
    /**
     * Closing number taken from arrClosingNo at the closing spinner's position, sent as closingNo.
     */
    private String closingNo;
    /**
     * Record currently shown in the panel; the print button reads its count value.
     */
    private MyAccountData dd;
    /**
     * Pay-type code from arrPayTypeValue for the selected position, sent as PayType in the regular
     * flow.
     */
    private String selectedPayType;
    /**
     * Pay-type spinner position in the regular flow, or the fixed value 3 in the repurchase flow.
     * setdata branches on 0, 1 and 2 only.
     */
    private int payType;
    /**
     * Value views filled by setdata. Each one has a row container of the same name plus "_lay" in
     * the next field list.
     */
    private TextView txtgroupA, txtgroupB, txtcurrentpairs, txtcarrygroupA, txtcarrygroupB, txtcapping, txtmatchingincome, txttotalAmount, txttds, txtadmincharge, txtnetamount, txtperiod, txtlevel1, txtlevel2, txtlevel3, txtlevel4, txtlevel5, txtcurrselfrbv, txtcurrtotalrbv, txtconsumerpoint, txtconsumerbonus, txtretailerpoint, txtretailerbonus, txtstartuppoint, txtstartupbonus, txttravelpoint, txttravelfund, txtcarpoint, txtcarfund, txtstarpoint, txtstarbonus, txtmentorshipbonus, txtlifestylepoint, txtlifestylebonus, txtlifetimerbpoint, txtlifetimebonus, txtannualroyalty;
    /**
     * Row containers whose visibility setdata switches per pay type. The total, TDS and admin rows
     * are never hidden by setdata.
     */
    private LinearLayout txtgroupA_lay, txtgroupB_lay, txtcurrentpairs_lay, txtcarrygroupA_lay, txtcarrygroupB_lay, txtcapping_lay, txtmatchingincome_lay, txttotalAmount_lay, txttds_lay, txtadmincharge_lay, txtlevel1_lay, txtlevel2_lay, txtlevel3_lay, txtlevel4_lay, txtlevel5_lay, txtcurrselfrbv_lay, txtcurrtotalrbv_lay, txtconsumerpoint_lay, txtconsumerbonus_lay, txtretailerpoint_lay, txtretailerbonus_lay, txtstartuppoint_lay, txtstartupbonus_lay, txttravelpoint_lay, txttravelfund_lay, txtcarpoint_lay, txtcarfund_lay, txtstarpoint_lay, txtstarbonus_lay, txtmentorshipbonus_lay, txtlifestylepoint_lay, txtlifestylebonus_lay, txtlifetimerbpoint_lay, txtlifetimebonus_lay, txtannualroyalty_lay;
    /**
     * Value views filled only by the repurchase branch of setdata.
     */
    private TextView txtprogressivebonus, txtbdbpoint, txtbdbbonus, txt_provedastarpoint, txt_provedastarbonus, txtloyaltypoint, txtloyaltybonus, txtleadershipbonus;
    /**
     * Row containers for the repurchase-only values; setdata hides them in every regular branch.
     */
    private LinearLayout txtprogressivebonus_lay, txtbdbpoint_lay, txtbdbbonus_lay, txt_provedastarpoint_lay, txt_provedastarbonus_lay, txtloyaltypoint_lay, txtloyaltybonus_lay, txtleadershipbonus_lay;

    /**
     * The launching intent must carry extras that include "accounttype". Intent.getExtras returns
     * null when there are no extras, and the call chain here would then throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        accountType = getIntent().getExtras().getString("accounttype");
        context = this;
        ll_bottom = findViewById(R.id.ll_bottom);
        print_btn = findViewById(R.id.printbtn);
        // The activity receives the print button's clicks in its own onClick.
        print_btn.setOnClickListener(this);

        // Binds every value view once, so later handlers and setdata only change text and
        // visibility.
        txtgroupA = findViewById(R.id.txtgroupA);
        txtgroupB = findViewById(R.id.txtgroupB);
        txtcurrentpairs = findViewById(R.id.txtcurrentpairs);
        txtcarrygroupA = findViewById(R.id.txtcarrygroupA);
        txtcarrygroupB = findViewById(R.id.txtcarrygroupB);
        txtcapping = findViewById(R.id.txtcapping);
        txtmatchingincome = findViewById(R.id.txtmatchingincome);
        txttotalAmount = findViewById(R.id.txttotalAmount);
        txttds = findViewById(R.id.txtTds);
        txtadmincharge = findViewById(R.id.txtadmincharge);
        txtnetamount = findViewById(R.id.txtNetAmount);
        txtperiod = findViewById(R.id.txtperiod);
        txtlevel1 = findViewById(R.id.txtlevel1);
        txtlevel2 = findViewById(R.id.txtlevel2);
        txtlevel3 = findViewById(R.id.txtlevel3);
        txtlevel4 = findViewById(R.id.txtlevel4);
        txtlevel5 = findViewById(R.id.txtlevel5);
        txtcurrselfrbv = findViewById(R.id.txtcurrselfrbv);
        txtcurrtotalrbv = findViewById(R.id.txtcurrtotalrbv);
        txtconsumerpoint = findViewById(R.id.txtconsumerpoint);
        txtconsumerbonus = findViewById(R.id.txtconsumerbonus);
        txtretailerpoint = findViewById(R.id.txtretailerpoint);
        txtretailerbonus = findViewById(R.id.txtretailerbonus);
        txtstartuppoint = findViewById(R.id.txtstartuppoint);
        txtstartupbonus = findViewById(R.id.txtstartupbonus);
        txttravelpoint = findViewById(R.id.txttravelpoint);
        txttravelfund = findViewById(R.id.txttravelfund);
        txtcarpoint = findViewById(R.id.txtcarpoint);
        txtcarfund = findViewById(R.id.txtcarfund);
        txtstarpoint = findViewById(R.id.txtstarpoint);
        txtstarbonus = findViewById(R.id.txtstarBonus);
        txtmentorshipbonus = findViewById(R.id.txtmentorshipbonus);
        txtlifestylepoint = findViewById(R.id.txtlifestylepoint);
        txtlifestylebonus = findViewById(R.id.txtlifestylebonus);
        txtlifetimerbpoint = findViewById(R.id.txtlifetimerbpoint);
        txtlifetimebonus = findViewById(R.id.txtlifetimebonus);
        txtannualroyalty = findViewById(R.id.txtannualroyalty);


        // Binds the row containers that setdata shows or hides as whole rows.
        txtgroupA_lay = findViewById(R.id.txtgroupA_lay);
        txtgroupB_lay = findViewById(R.id.txtgroupB_lay);
        txtcurrentpairs_lay = findViewById(R.id.txtcurrentpairs_lay);
        txtcarrygroupA_lay = findViewById(R.id.txtcarrygroupA_lay);
        txtcarrygroupB_lay = findViewById(R.id.txtcarrygroupB_lay);
        txtcapping_lay = findViewById(R.id.txtcapping_lay);
        txtmatchingincome_lay = findViewById(R.id.txtmatchingincome_lay);
        txttotalAmount_lay = findViewById(R.id.txttotalAmount_lay);
        txttds_lay = findViewById(R.id.txttds_lay);
        txtadmincharge_lay = findViewById(R.id.txtadmincharge_lay);
        txtlevel1_lay = findViewById(R.id.txtlevel1_lay);
        txtlevel2_lay = findViewById(R.id.txtlevel2_lay);
        txtlevel3_lay = findViewById(R.id.txtlevel3_lay);
        txtlevel4_lay = findViewById(R.id.txtlevel4_lay);
        txtlevel5_lay = findViewById(R.id.txtlevel5_lay);
        txtcurrselfrbv_lay = findViewById(R.id.txtcurrselfrbv_lay);
        txtcurrtotalrbv_lay = findViewById(R.id.txtcurrtotalrbv_lay);
        txtconsumerpoint_lay = findViewById(R.id.txtconsumerpoint_lay);
        txtconsumerbonus_lay = findViewById(R.id.txtconsumerbonus_lay);
        txtretailerpoint_lay = findViewById(R.id.txtretailerpoint_lay);
        txtretailerbonus_lay = findViewById(R.id.txtretailerbonus_lay);
        txtstartuppoint_lay = findViewById(R.id.txtstartuppoint_lay);
        txtstartupbonus_lay = findViewById(R.id.txtstartupbonus_lay);
        txttravelpoint_lay = findViewById(R.id.txttravelpoint_lay);
        txttravelfund_lay = findViewById(R.id.txttravelfund_lay);
        txtcarpoint_lay = findViewById(R.id.txtcarpoint_lay);
        txtcarfund_lay = findViewById(R.id.txtcarfund_lay);
        txtstarpoint_lay = findViewById(R.id.txtstarpoint_lay);
        txtstarbonus_lay = findViewById(R.id.txtstarBonus_lay);
        txtmentorshipbonus_lay = findViewById(R.id.txtmentorshipbonus_lay);
        txtlifestylepoint_lay = findViewById(R.id.txtlifestylepoint_lay);
        txtlifestylebonus_lay = findViewById(R.id.txtlifestylebonus_lay);
        txtlifetimerbpoint_lay = findViewById(R.id.txtlifetimerbpoint_lay);
        txtlifetimebonus_lay = findViewById(R.id.txtlifetimebonus_lay);
        txtannualroyalty_lay = findViewById(R.id.txtannualroyalty_lay);


        // Views for the repurchase statement. They share the panel with the regular rows and are
        // told apart only by visibility.
        txtprogressivebonus = findViewById(R.id.txtprogressivebonus);
        txtbdbpoint = findViewById(R.id.txtbdbpoint);
        txtbdbbonus = findViewById(R.id.txtbdbbonus);
        txt_provedastarpoint = findViewById(R.id.txtprovedastarpoint);
        txt_provedastarbonus = findViewById(R.id.txtprovedastarbonus);
        txtloyaltypoint = findViewById(R.id.txtloyaltypoint);
        txtloyaltybonus = findViewById(R.id.txtloyaltybonus);
        txtleadershipbonus = findViewById(R.id.txtleadershipbonus);

        txtprogressivebonus_lay = findViewById(R.id.txtprogressivebonus_lay);
        txtbdbpoint_lay = findViewById(R.id.txtbdbpoint_lay);
        txtbdbbonus_lay = findViewById(R.id.txtbdbbonus_lay);
        txt_provedastarpoint_lay = findViewById(R.id.txtprovedastarpoint_lay);
        txt_provedastarbonus_lay = findViewById(R.id.txtprovedastarbonus_lay);
        txtloyaltypoint_lay = findViewById(R.id.txtloyaltypoint_lay);
        txtloyaltybonus_lay = findViewById(R.id.txtloyaltybonus_lay);
        txtleadershipbonus_lay = findViewById(R.id.txtleadershipbonus_lay);

    }

    /**
     * Runs after onCreate, so accountType is already set. The filter widgets, the first network
     * request and the result list are wired up here.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Visibility of layout according to action
        if (accountType.equals("myAccount")) {
            RelativeLayout layout = findViewById(R.id.dateFilter);
            layout.setVisibility(View.GONE);
            spnClosing = findViewById(R.id.spnClosing);
            spnPayType = findViewById(R.id.spnPayType);
            spnStatus = findViewById(R.id.spnStatus);
            btnShowData = findViewById(R.id.btnSubmit);
            // The status spinner lists my_accountstatus in resource order, and getData indexes the
            // same array with the selected position, so the adapter and that lookup must keep
            // using the same array.
            spnStatus.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.my_accountstatus)));

            // Each pay-type selection reloads the closing list for that type. The spinner also
            // reports its first selection after an adapter is set, which is how the initial
            // ClosingList request happens.
            spnPayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The intent must also carry a "type" extra; "repurchase" (matched in any
                    // case) selects the repurchase flow here and in getData, WResponse and
                    // setdata.
                    if (!getIntent().getStringExtra("type").equalsIgnoreCase("repurchase")) {
                        prg.show();
                        // Turns the selected position into the pay-type code; this relies on
                        // arrPayTypeValue having been filled in the same order as the spinner's
                        // labels.
                        String value = arrPayTypeValue.get(position);
                        HashMap<String, String> rParam = new HashMap<>();
                        rParam.put("passwd", "API_PASSWORD_PLACEHOLDER");
                        rParam.put("paytype", value);
                        ServerResponse response = new ServerResponse(dthis);
                        Webrequest("ClosingList", rParam, response);
                    } else {
                        // In the repurchase flow the position is ignored and the closing list is
                        // always requested for pay type "O".
                        prg.show();
                        HashMap<String, String> rParam = new HashMap<>();
                        rParam.put("passwd", "API_PASSWORD_PLACEHOLDER");
                        rParam.put("paytype", "O");
                        ServerResponse response = new ServerResponse(dthis);
                        Webrequest("ClosingList", rParam, response);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // The regular flow asks the server for the pay types. The repurchase flow skips that
            // request and shows one local label, whose selection then fires the listener above
            // with the fixed "O" request.
            if (!getIntent().getStringExtra("type").equalsIgnoreCase("repurchase")) {
                prg.show();
                HashMap<String, String> rParam = new HashMap<>();
                rParam.put("passwd", "API_PASSWORD_PLACEHOLDER");
                ServerResponse response = new ServerResponse(dthis);
                Webrequest("PayoutType", rParam, response);
            } else {
                // A local list that shadows the field. In the repurchase flow arrPayType and
                // arrPayTypeValue stay unset, and that flow never reads them.
                ArrayList<String> arrPayType = new ArrayList<>();
                arrPayType.add("Repurchase Payout");
                spnPayType.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, arrPayType));
            }


        } else {
            // Date-range mode: the closing filter is hidden, and the two date fields and the show
            // button are bound instead.
            RelativeLayout layout = findViewById(R.id.filter);
            layout.setVisibility(View.GONE);
            btnFromDate = findViewById(R.id.btnFromDate);
            btnToDate = findViewById(R.id.btnToDate);
            btnShowData = findViewById(R.id.btnShowData);

            btnFromDate.setOnClickListener(this);
            btnToDate.setOnClickListener(this);

            // Enables the to-date field as soon as the from-date field has text; afterTextChanged
            // enables it on any edit, including one that empties the field.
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

            // Both fields start at today's date in dd/MM/yyyy. The to-date handler in onClick
            // parses the from-date with that same pattern, so the two patterns must stay in step.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dt = new Date();
            btnFromDate.setText(sdf.format(dt));
            btnToDate.setText(sdf.format(dt));

        }
        recycle = findViewById(R.id.recycle);
        // One listener for both modes; onClick tells the buttons apart by view id.
        btnShowData.setOnClickListener(this);
    }

    /**
     * Returning false keeps the menu from being shown, so the prev/next actions appear only in
     * date mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_detail, menu);

        // Visibility of prev and next option
        if (accountType.equals("myAccount"))
            return false;
        return true;
    }

    /**
     * Steps through pages and reloads. With pageIndex at 1, "prev" does nothing; with pageIndex at
     * 3, "prev" moves to 2 and calls getData. "next" advances only while End is false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == R.id.action_prev) {
            if (pageIndex > 1) {
                --pageIndex;
                getData();
            }
        } else if (item.getItemId() == R.id.action_next) {
            if (!End) {
                ++pageIndex;
                getData();
            }
        }
        // Same rule as onCreateOptionsMenu: the return value depends only on the mode, not on
        // which item was handled.
        if (accountType.equals("myAccount"))
            return false;
        return true;
    }

    /**
     * Each button first plays a 250 ms fade-in on itself, and its real action runs in
     * onAnimationEnd, so the picker or request starts only once the animation has finished.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnFromDate:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Hands the tapped from-date field to Util.DatePickerDialog.
                        Util.DatePickerDialog(context, view);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.btnFromDate));
                break;

            case R.id.btnToDate:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        try {
                            // Parses the current from-date with the dd/MM/yyyy pattern and passes
                            // its epoch milliseconds to Util.DatePickerDialog along with the
                            // to-date field. If the from-date text is empty or in another format,
                            // parsing throws, the exception is swallowed and no picker opens.
                            long fDate = new SimpleDateFormat("dd/MM/yyyy").parse(btnFromDate.getText().toString()).getTime();
                            Util.DatePickerDialog(dthis, view, fDate);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.btnToDate));
                break;

            case R.id.btnSubmit:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Sends the statement request only after the fade finishes; getData does
                        // its own check for an empty closing list.
                        getData();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.btnSubmit));
                break;


            case R.id.printbtn:
                // The statement link is built from dd's count value, so dd must already hold a
                // record from ShowPayout.
                String url = "https://statements.example/UserPages/printstatementapi.aspx?cnt=" + dd.getCnt();
                try {
                    // If no installed app can handle the VIEW intent, startActivity throws
                    // ActivityNotFoundException, which is turned into a short toast.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Unable to open this Link!", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Reads the current spinner positions and requests ShowPayout. The positions index lists
     * filled by earlier responses; with no closing listed (ClosingList not answered yet, or
     * answered "No Data") there is no statement, and "No Data" is shown.
     */
    private void getData() {
        // Spinner.getSelectedItemPosition returns -1 when the adapter has no items or none is set,
        // and in that case the lists hold nothing that could be indexed.
        if (spnClosing.getSelectedItemPosition() < 0) {
            Util.showDialog(context, "No Data", "");
            ll_bottom.setVisibility(View.GONE);
            return;
        }
        //my Account
        if (!getIntent().getStringExtra("type").equalsIgnoreCase("repurchase")) {
            prg.show();
            payType = spnPayType.getSelectedItemPosition();
            // payType serves both as the index into arrPayTypeValue and as setdata's branch key,
            // so the order of the PayoutType reply decides the layout. For example, if the server
            // lists the codes B, R, P, position 1 sends "R" and setdata shows the five level rows.
            selectedPayType = arrPayTypeValue.get(payType);
            closingNo = arrClosingNo.get(spnClosing.getSelectedItemPosition());
            // Status text is looked up in the same resource array the status spinner was built
            // from.
            isPaid = getResources().getStringArray(R.array.my_accountstatus)[spnStatus.getSelectedItemPosition()];
            // A code other than B, R or P leaves headers as it was from the previous call.
            if (selectedPayType.equals("B")) {
                headers = getResources().getStringArray(R.array.matching_bonus);
            } else if (selectedPayType.equals("R")) {
                headers = getResources().getStringArray(R.array.royalty_bonus);
            } else if (selectedPayType.equals("P")) {
                headers = getResources().getStringArray(R.array.repurchase_plus_bonus);
            }


            prg.show();
            HashMap<String, String> rParam = new HashMap<>();
            rParam.put("passwd", "API_PASSWORD_PLACEHOLDER");
            rParam.put("PayType", selectedPayType);
            // Closing number sent as a string.
            rParam.put("closingNo", closingNo + "");
            // Member id is read from reg for every statement request.
            rParam.put("memberid", reg.getMemberId());
            rParam.put("PaidUnpaidAll", isPaid);

            ServerResponse response = new ServerResponse(dthis);
            Log.d("TAG", "getData: PayType=" + selectedPayType + ", closingNo=" + closingNo + ", PaidUnpaidAll=" + isPaid + ".." + payType);
            Webrequest("ShowPayout", rParam, response);
        } else {
            prg.show();
            // The fixed value 3 matches none of setdata's regular branches; setdata picks its
            // repurchase branch from the "type" extra instead.
            payType = 3;
            // In the repurchase flow, arrClosingNo holds the "Islast" values, so that is what gets
            // sent as closingNo.
            closingNo = arrClosingNo.get(spnClosing.getSelectedItemPosition());
            isPaid = getResources().getStringArray(R.array.my_accountstatus)[spnStatus.getSelectedItemPosition()];

            headers = getResources().getStringArray(R.array.repurchase_bonus);

            prg.show();
            HashMap<String, String> rParam = new HashMap<>();
            rParam.put("passwd", "API_PASSWORD_PLACEHOLDER");
            // The repurchase statement always uses pay type "O", matching the ClosingList request
            // built in onAttachedToWindow.
            rParam.put("PayType", "O");
            rParam.put("closingNo", closingNo + "");
            rParam.put("memberid", reg.getMemberId());
            rParam.put("PaidUnpaidAll", isPaid);

            ServerResponse response = new ServerResponse(dthis);
            Webrequest("ShowPayout", rParam, response);
        }
    }

    /**
     * Handles every reply after cancelling the progress dialog, then branches on the API name
     * passed to Webrequest. Parse errors in any branch are caught, so a bad reply leaves the
     * widgets as they were.
     */
    @Override
    public void WResponse(String Response, String apiname) {
        prg.cancel();
        JSONObject jobj;
        JSONArray jArray;
        switch (apiname) {
            case "PayoutType":
                try {
                    // Builds both pay-type lists in reply order and then sets the adapter. The
                    // spinner's first selection then triggers the ClosingList request.
                    jobj = new JSONObject(Response);
                    jArray = jobj.getJSONArray("Data");
                    arrPayType = new ArrayList<>();
                    arrPayTypeValue = new ArrayList<>();
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject curr = jArray.getJSONObject(i);
                        arrPayType.add(curr.getString("PaymentName"));
                        arrPayTypeValue.add(curr.getString("PayType"));
                    }
                    spnPayType.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, arrPayType));
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                break;
            case "ClosingList":
                try {
                    jobj = new JSONObject(Response);
                    Log.d(apiname, "WResponse: " + jobj.toString());
                    // "Data" holds either the literal "No Data" or an array. org.json's getString
                    // returns an array's JSON text, so only the literal string matches here.
                    if (!jobj.getString("Data").equalsIgnoreCase("No Data")) {
                        jArray = jobj.getJSONArray("Data");
                        // Fresh lists on every reply, so closings from the previous pay type never
                        // mix with the new ones.
                        arrClosingNo = new ArrayList<>();
                        arrClosingDate = new ArrayList<>();
                        //my account
                        if (!getIntent().getStringExtra("type").equalsIgnoreCase("repurchase")) {
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject curr = jArray.getJSONObject(i);

                                arrClosingNo.add(curr.getString("ClosingSno"));
                                arrClosingDate.add(curr.getString("Paydate"));
                            }
                            // Both lists are reversed together to keep their pairs aligned. Server
                            // order 1, 2, 3 becomes 3, 2, 1, so the last closing the server lists
                            // is at position 0 and is selected by default.
                            Collections.reverse(arrClosingNo);
                            Collections.reverse(arrClosingDate);
                            spnClosing.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, arrClosingDate));
                        } else {
                            // The repurchase reply uses different keys ("Islast" and "Pdate") and
                            // keeps the server's order.
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject curr = jArray.getJSONObject(i);

                                arrClosingNo.add(curr.getString("Islast"));
                                arrClosingDate.add(curr.getString("Pdate"));
                            }
                            spnClosing.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, arrClosingDate));
                        }
                    } else {
                        // Empty lists give an empty adapter, so the closing position becomes -1
                        // and the next getData shows "No Data" instead of indexing.
                        arrClosingNo = new ArrayList<>();
                        arrClosingDate = new ArrayList<>();
                        spnClosing.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, arrClosingDate));
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                break;
            case "ShowPayout":
                try {
                    jobj = new JSONObject(Response);
                    Log.d(apiname, "WResponse: " + jobj.toString());
                    if (!jobj.getString("Data").equalsIgnoreCase("No Data")) {
                        jArray = jobj.getJSONArray("Data");
                        // The TypeToken keeps the generic element type, so Gson builds
                        // MyAccountData objects rather than plain maps.
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<MyAccountData>>() {
                        }.getType();

                        arrls = gson.fromJson(jArray.toString(), listType);
                        if (arrls.size() < 1)
                            Util.showDialog(dthis, "No Data", "");
                        // Only the first record is shown and kept in dd for printing; any further
                        // records stay in arrls.
                        dd = (MyAccountData) arrls.get(0);
                        setdata(dd);
                    } else {
                        // A "No Data" reply clears the result list and hides the bottom panel.
                        Util.showDialog(context, "No Data", "");
                        ll_bottom.setVisibility(View.GONE);
                        recycle.setAdapter(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fills the totals, then picks a row layout. In the regular flow it uses payType: 0 gives the
     * matching rows, 1 the five level rows, 2 the repurchase-plus rows, and any other value leaves
     * row visibility as it was. In the repurchase flow it uses its own branch. Each branch sets
     * the visibility of every optional row, so switching pay type leaves no stale rows.
     */
    private void setdata(MyAccountData dd) {

        // Shows the panel before filling it; the total, TDS, admin charge, net amount and period
        // values are common to every branch.
        ll_bottom.setVisibility(View.VISIBLE);
        txttotalAmount.setText(Util.convertDecimaltoString(dd.getTotalAmount()));
        txttds.setText(Util.convertDecimaltoString(dd.getTDS()));
        txtadmincharge.setText(Util.convertDecimaltoString(dd.getAdmin()));
        txtnetamount.setText(Util.convertDecimaltoString(dd.getNetAmount1()));
        txtperiod.setText(dd.getPeriod());

        if (!getIntent().getStringExtra("type").equalsIgnoreCase("repurchase")) {
            // Matching layout: group, pair, carry, capping and matching-income rows are shown;
            // every other optional row is hidden.
            if (payType == 0) {
                //binary
                Log.d("TAG", "onBindViewHolder: matching");
                txtgroupA.setText(Util.convertDecimaltoString(dd.getXSide()));
                txtgroupB.setText(Util.convertDecimaltoString(dd.getYSide()));
                txtcurrentpairs.setText(Util.convertDecimaltoString(dd.getPairs()));
                txtcarrygroupA.setText(Util.convertDecimaltoString(dd.getCarryX()));
                txtcarrygroupB.setText(Util.convertDecimaltoString(dd.getCarryY()));
                txtcapping.setText(Util.convertDecimaltoString(dd.getCapat()));
                txtmatchingincome.setText(Util.convertDecimaltoString(dd.getBinaryIncome()));
                txtgroupA_lay.setVisibility(View.VISIBLE);
                txtgroupB_lay.setVisibility(View.VISIBLE);
                txtcurrentpairs_lay.setVisibility(View.VISIBLE);
                txtcarrygroupA_lay.setVisibility(View.VISIBLE);
                txtcarrygroupB_lay.setVisibility(View.VISIBLE);
                txtcapping_lay.setVisibility(View.VISIBLE);
                txtmatchingincome_lay.setVisibility(View.VISIBLE);


                // Hides the level and repurchase-plus rows that other pay types may have shown on
                // an earlier call.
                txtlevel1_lay.setVisibility(View.GONE);
                txtlevel2_lay.setVisibility(View.GONE);
                txtlevel3_lay.setVisibility(View.GONE);
                txtlevel4_lay.setVisibility(View.GONE);
                txtlevel5_lay.setVisibility(View.GONE);
                txtcurrselfrbv_lay.setVisibility(View.GONE);
                txtcurrtotalrbv_lay.setVisibility(View.GONE);
                txtconsumerpoint_lay.setVisibility(View.GONE);
                txtconsumerbonus_lay.setVisibility(View.GONE);
                txtretailerpoint_lay.setVisibility(View.GONE);
                txtretailerbonus_lay.setVisibility(View.GONE);
                txtstartuppoint_lay.setVisibility(View.GONE);
                txtstartupbonus_lay.setVisibility(View.GONE);
                txttravelpoint_lay.setVisibility(View.GONE);
                txttravelfund_lay.setVisibility(View.GONE);
                txtcarpoint_lay.setVisibility(View.GONE);
                txtcarfund_lay.setVisibility(View.GONE);
                txtstarpoint_lay.setVisibility(View.GONE);
                txtstarbonus_lay.setVisibility(View.GONE);
                txtmentorshipbonus_lay.setVisibility(View.GONE);
                txtlifestylepoint_lay.setVisibility(View.GONE);
                txtlifestylebonus_lay.setVisibility(View.GONE);
                txtlifetimerbpoint_lay.setVisibility(View.GONE);
                txtlifetimebonus_lay.setVisibility(View.GONE);
                txtannualroyalty_lay.setVisibility(View.GONE);


                // Also hides the repurchase-only rows, in case an earlier statement in this
                // activity used them.
                txtprogressivebonus_lay.setVisibility(View.GONE);
                txtbdbpoint_lay.setVisibility(View.GONE);
                txtbdbbonus_lay.setVisibility(View.GONE);
                txt_provedastarpoint_lay.setVisibility(View.GONE);
                txt_provedastarbonus_lay.setVisibility(View.GONE);
                txtloyaltypoint_lay.setVisibility(View.GONE);
                txtloyaltybonus_lay.setVisibility(View.GONE);
                txtleadershipbonus_lay.setVisibility(View.GONE);
            } else if (payType == 1) {
                //royalty
                Log.d("TAG", "onBindViewHolder: royalty");
                // Royalty layout: only the five level rows are shown among the optional rows, each
                // filled from its own level getter.
                txtlevel1_lay.setVisibility(View.VISIBLE);
                txtlevel2_lay.setVisibility(View.VISIBLE);
                txtlevel3_lay.setVisibility(View.VISIBLE);
                txtlevel4_lay.setVisibility(View.VISIBLE);
                txtlevel5_lay.setVisibility(View.VISIBLE);
                txtlevel1.setText(Util.convertDecimaltoString(dd.getTR1()));
                txtlevel2.setText(Util.convertDecimaltoString(dd.getTR2()));
                txtlevel3.setText(Util.convertDecimaltoString(dd.getTR3()));
                txtlevel4.setText(Util.convertDecimaltoString(dd.getTR4()));
                txtlevel5.setText(Util.convertDecimaltoString(dd.getTR5()));

                // Every non-level optional row is hidden, including the group and pair rows that
                // this branch does not refresh.
                txtgroupA_lay.setVisibility(View.GONE);
                txtgroupB_lay.setVisibility(View.GONE);
                txtcurrentpairs_lay.setVisibility(View.GONE);
                txtcarrygroupA_lay.setVisibility(View.GONE);
                txtcarrygroupB_lay.setVisibility(View.GONE);
                txtcapping_lay.setVisibility(View.GONE);
                txtmatchingincome_lay.setVisibility(View.GONE);
                txtcurrselfrbv_lay.setVisibility(View.GONE);
                txtcurrtotalrbv_lay.setVisibility(View.GONE);
                txtconsumerpoint_lay.setVisibility(View.GONE);
                txtconsumerbonus_lay.setVisibility(View.GONE);
                txtretailerpoint_lay.setVisibility(View.GONE);
                txtretailerbonus_lay.setVisibility(View.GONE);
                txtstartuppoint_lay.setVisibility(View.GONE);
                txtstartupbonus_lay.setVisibility(View.GONE);
                txttravelpoint_lay.setVisibility(View.GONE);
                txttravelfund_lay.setVisibility(View.GONE);
                txtcarpoint_lay.setVisibility(View.GONE);
                txtcarfund_lay.setVisibility(View.GONE);
                txtstarpoint_lay.setVisibility(View.GONE);
                txtstarbonus_lay.setVisibility(View.GONE);
                txtmentorshipbonus_lay.setVisibility(View.GONE);
                txtlifestylepoint_lay.setVisibility(View.GONE);
                txtlifestylebonus_lay.setVisibility(View.GONE);
                txtlifetimerbpoint_lay.setVisibility(View.GONE);
                txtlifetimebonus_lay.setVisibility(View.GONE);
                txtannualroyalty_lay.setVisibility(View.GONE);


                txtprogressivebonus_lay.setVisibility(View.GONE);
                txtbdbpoint_lay.setVisibility(View.GONE);
                txtbdbbonus_lay.setVisibility(View.GONE);
                txt_provedastarpoint_lay.setVisibility(View.GONE);
                txt_provedastarbonus_lay.setVisibility(View.GONE);
                txtloyaltypoint_lay.setVisibility(View.GONE);
                txtloyaltybonus_lay.setVisibility(View.GONE);
                txtleadershipbonus_lay.setVisibility(View.GONE);
            } else if (payType == 2) {
                //re-purchase plus
                Log.d("TAG", "onBindViewHolder: repurchaseplus");
                // Repurchase-plus layout: the group and pair values are shared with the matching
                // layout, and the carry, capping and matching-income rows stay hidden.
                txtgroupA.setText(Util.convertDecimaltoString(dd.getXSide()));
                txtgroupB.setText(Util.convertDecimaltoString(dd.getYSide()));
                txtcurrentpairs.setText(Util.convertDecimaltoString(dd.getPairs()));
                txtcurrselfrbv.setText(Util.convertDecimaltoString(dd.getSelfBvInv()));
                txtcurrtotalrbv.setText(Util.convertDecimaltoString(dd.getPtotalBvInv()));
                txtconsumerpoint.setText(Util.convertDecimaltoString(dd.getConsumerpoint()));
                txtconsumerbonus.setText(Util.convertDecimaltoString(dd.getConsumerClub()));
                txtretailerpoint.setText(Util.convertDecimaltoString(dd.getRetailerPoint()));
                txtretailerbonus.setText(Util.convertDecimaltoString(dd.getRetailerClub()));
                // The survival values go into the startup rows here, while the repurchase branch
                // below shows the same getters in its bdb rows.
                txtstartuppoint.setText(Util.convertDecimaltoString(dd.getSurvivalPoint()));
                txtstartupbonus.setText(Util.convertDecimaltoString(dd.getSurvivalBonus()));
                txttravelpoint.setText(Util.convertDecimaltoString(dd.getTravelPoint()));
                txttravelfund.setText(Util.convertDecimaltoString(dd.getTravelFund()));
                txtcarpoint.setText(Util.convertDecimaltoString(dd.getCarPoint()));
                txtcarfund.setText(Util.convertDecimaltoString(dd.getCarFund()));
                txtstarpoint.setText(Util.convertDecimaltoString(dd.getStabilitypoint()));
                txtstarbonus.setText(Util.convertDecimaltoString(dd.getStabilityBonus()));
                txtmentorshipbonus.setText(Util.convertDecimaltoString(dd.getReffralBonus()));
                // The provedastar getters fill the lifestyle rows here and the provedastar rows in
                // the repurchase branch.
                txtlifestylepoint.setText(Util.convertDecimaltoString(dd.getProvedastarRate()));
                txtlifestylebonus.setText(Util.convertDecimaltoString(dd.getProvedastarBonus()));
                txtlifetimerbpoint.setText(Util.convertDecimaltoString(dd.getLTRoyalBonusPoint()));
                txtlifetimebonus.setText(Util.convertDecimaltoString(dd.getLTRoyalBonus()));
                txtannualroyalty.setText(Util.convertDecimaltoString(dd.getAnnualBonus()));

                txtgroupA_lay.setVisibility(View.VISIBLE);
                txtgroupB_lay.setVisibility(View.VISIBLE);
                txtcurrentpairs_lay.setVisibility(View.VISIBLE);
                txtcurrselfrbv_lay.setVisibility(View.VISIBLE);
                txtcurrtotalrbv_lay.setVisibility(View.VISIBLE);
                txtconsumerpoint_lay.setVisibility(View.VISIBLE);
                txtconsumerbonus_lay.setVisibility(View.VISIBLE);
                txtretailerpoint_lay.setVisibility(View.VISIBLE);
                txtretailerbonus_lay.setVisibility(View.VISIBLE);
                txtstartuppoint_lay.setVisibility(View.VISIBLE);
                txtstartupbonus_lay.setVisibility(View.VISIBLE);
                txttravelpoint_lay.setVisibility(View.VISIBLE);
                txttravelfund_lay.setVisibility(View.VISIBLE);
                txtcarpoint_lay.setVisibility(View.VISIBLE);
                txtcarfund_lay.setVisibility(View.VISIBLE);
                txtstarpoint_lay.setVisibility(View.VISIBLE);
                txtstarbonus_lay.setVisibility(View.VISIBLE);
                txtmentorshipbonus_lay.setVisibility(View.VISIBLE);
                txtlifestylepoint_lay.setVisibility(View.VISIBLE);
                txtlifestylebonus_lay.setVisibility(View.VISIBLE);
                txtlifetimerbpoint_lay.setVisibility(View.VISIBLE);
                txtlifetimebonus_lay.setVisibility(View.VISIBLE);
                txtannualroyalty_lay.setVisibility(View.VISIBLE);


                // Hides the matching-only and level rows, plus the repurchase-only rows.
                txtcarrygroupA_lay.setVisibility(View.GONE);
                txtcarrygroupB_lay.setVisibility(View.GONE);
                txtcapping_lay.setVisibility(View.GONE);
                txtmatchingincome_lay.setVisibility(View.GONE);
                txtlevel1_lay.setVisibility(View.GONE);
                txtlevel2_lay.setVisibility(View.GONE);
                txtlevel3_lay.setVisibility(View.GONE);
                txtlevel4_lay.setVisibility(View.GONE);
                txtlevel5_lay.setVisibility(View.GONE);

                txtprogressivebonus_lay.setVisibility(View.GONE);
                txtbdbpoint_lay.setVisibility(View.GONE);
                txtbdbbonus_lay.setVisibility(View.GONE);
                txt_provedastarpoint_lay.setVisibility(View.GONE);
                txt_provedastarbonus_lay.setVisibility(View.GONE);
                txtloyaltypoint_lay.setVisibility(View.GONE);
                txtloyaltybonus_lay.setVisibility(View.GONE);
                txtleadershipbonus_lay.setVisibility(View.GONE);
            }
        } else {

            // Repurchase layout: shares the group, pair, BV, star and lifetime rows with
            // repurchase-plus, and adds the progressive, bdb, provedastar, loyalty and leadership
            // rows.
            txtgroupA.setText(Util.convertDecimaltoString(dd.getXSide()));
            txtgroupB.setText(Util.convertDecimaltoString(dd.getYSide()));
            txtcurrentpairs.setText(Util.convertDecimaltoString(dd.getPairs()));
            txtcurrselfrbv.setText(Util.convertDecimaltoString(dd.getSelfBvInv()));
            txtcurrtotalrbv.setText(Util.convertDecimaltoString(dd.getPtotalBvInv()));
            txtprogressivebonus.setText(Util.convertDecimaltoString(dd.getPerformanceI()));
            txtbdbpoint.setText(Util.convertDecimaltoString(dd.getSurvivalPoint()));
            txtbdbbonus.setText(Util.convertDecimaltoString(dd.getSurvivalBonus()));
            txt_provedastarpoint.setText(Util.convertDecimaltoString(dd.getProvedastarRate()));
            txt_provedastarbonus.setText(Util.convertDecimaltoString(dd.getProvedastarBonus()));
            txtloyaltypoint.setText(Util.convertDecimaltoString(dd.getLoyaltyPoint()));
            txtloyaltybonus.setText(Util.convertDecimaltoString(dd.getLoyaltyBonus()));
            // The referral bonus getter fills the leadership row here and the mentorship row in
            // the repurchase-plus branch.
            txtleadershipbonus.setText(Util.convertDecimaltoString(dd.getReffralBonus()));

            txtstarpoint.setText(Util.convertDecimaltoString(dd.getStabilitypoint()));
            txtstarbonus.setText(Util.convertDecimaltoString(dd.getStabilityBonus()));
            txtlifetimerbpoint.setText(Util.convertDecimaltoString(dd.getLTRoyalBonusPoint()));
            txtlifetimebonus.setText(Util.convertDecimaltoString(dd.getLTRoyalBonus()));


            txtgroupA_lay.setVisibility(View.VISIBLE);
            txtgroupB_lay.setVisibility(View.VISIBLE);
            txtcurrentpairs_lay.setVisibility(View.VISIBLE);
            txtcurrselfrbv_lay.setVisibility(View.VISIBLE);
            txtcurrtotalrbv_lay.setVisibility(View.VISIBLE);
            txtstarpoint_lay.setVisibility(View.VISIBLE);
            txtstarbonus_lay.setVisibility(View.VISIBLE);
            txtlifetimerbpoint_lay.setVisibility(View.VISIBLE);
            txtlifetimebonus_lay.setVisibility(View.VISIBLE);
            txtprogressivebonus_lay.setVisibility(View.VISIBLE);
            txtbdbpoint_lay.setVisibility(View.VISIBLE);
            txtbdbbonus_lay.setVisibility(View.VISIBLE);
            txt_provedastarpoint_lay.setVisibility(View.VISIBLE);
            txt_provedastarbonus_lay.setVisibility(View.VISIBLE);
            txtloyaltypoint_lay.setVisibility(View.VISIBLE);
            txtloyaltybonus_lay.setVisibility(View.VISIBLE);
            txtleadershipbonus_lay.setVisibility(View.VISIBLE);

            // Hides the matching, level and repurchase-plus-only rows so none remain from a
            // regular statement.
            txtcarrygroupA_lay.setVisibility(View.GONE);
            txtcarrygroupB_lay.setVisibility(View.GONE);
            txtcapping_lay.setVisibility(View.GONE);
            txtmatchingincome_lay.setVisibility(View.GONE);

            txtlevel1_lay.setVisibility(View.GONE);
            txtlevel2_lay.setVisibility(View.GONE);
            txtlevel3_lay.setVisibility(View.GONE);
            txtlevel4_lay.setVisibility(View.GONE);
            txtlevel5_lay.setVisibility(View.GONE);

            txtconsumerpoint_lay.setVisibility(View.GONE);
            txtconsumerbonus_lay.setVisibility(View.GONE);
            txtretailerpoint_lay.setVisibility(View.GONE);
            txtretailerbonus_lay.setVisibility(View.GONE);
            txtstartuppoint_lay.setVisibility(View.GONE);
            txtstartupbonus_lay.setVisibility(View.GONE);
            txttravelpoint_lay.setVisibility(View.GONE);
            txttravelfund_lay.setVisibility(View.GONE);
            txtcarpoint_lay.setVisibility(View.GONE);
            txtcarfund_lay.setVisibility(View.GONE);
            txtmentorshipbonus_lay.setVisibility(View.GONE);
            txtlifestylepoint_lay.setVisibility(View.GONE);
            txtlifestylebonus_lay.setVisibility(View.GONE);
            txtannualroyalty_lay.setVisibility(View.GONE);


        }
    }

    /**
     * On a failed request only the progress dialog is dismissed; the lists, spinners and shown
     * statement stay as they were.
     */
    @Override
    public void ErrorResponse(VolleyError error, String apiname) {
        prg.cancel();
    }
}
