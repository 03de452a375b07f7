/*
 * Shows a member's profile and business summary as one read-only screen, with no server request of
 * its own. onCreate inflates the layout and initView caches every TextView. Then
 * onAttachedToWindow copies values from the inherited reg and otherDetail objects into those
 * views. It formats numeric figures with Util.convertDecimaltoString and sets text fields as they
 * are. The views must be bound before the window attaches, which the normal activity lifecycle
 * provides.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.util.Util;

public class MyDetailsActivity extends AppActivityClass {

    private TextView txtjoindate;
    private TextView txtgreendate;
    private TextView txtrank;
    private TextView txtpackage;
    private TextView txtpanno;
    private TextView txttotact;
    private TextView txtkyc;
    /**
     * This field and the txtmainGrp and txtcurrmainGrp fields below it are filled from
     * otherDetail's left-side getters; their "rest" counterparts take the right-side getters.
     */
    private TextView txtmainGrpActvDis;
    private TextView txtrestGrpActvDis;
    private TextView txtmainGrpPV;
    private TextView txtrestGrpPV;
    private TextView txtmainGrpBV;
    private TextView txtrestGrpBV;
    private TextView txtcurrmainGrpBV;
    private TextView txtcurrrestGrpBV;
    private TextView txtlocation;
    private TextView txtphone;
    private TextView txtlastpayment;
    private TextView txttotalpayment;
    private TextView txtcurrmonthselfbv;
    private TextView txtcurrmonthbv;
    /**
     * Bound to the view tvtotalselfbv but shows otherDetail.getSelfPV(); txttotpv likewise shows
     * getTotalPV() in tvtotalbv.
     */
    private TextView txtTotalselfPv;
    private TextView txttotpv;
    private TextView txtfirstbv;
    /**
     * txtrestpoint shows reg.getRYPV() and txtpowerpoint shows reg.getRXPV(); the two "today"
     * fields show the right and left today totals respectively.
     */
    private TextView txtrestpoint;
    private TextView txtpowerpoint;
    private TextView txttodaypowerpoint;
    private TextView txttodayrestpoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById returns null for ids
        // that are not in the current content view.
        setContentView(R.layout.activity_my_details);
        initView();
    }

    /**
     * Each id must exist in activity_my_details; a missing one leaves its field null, and the
     * matching setText in onAttachedToWindow then throws a NullPointerException.
     */
    private void initView() {
        txtjoindate = findViewById(R.id.txtjoiningdate);
        txtgreendate = findViewById(R.id.txtgreendate);
        txtrank = findViewById(R.id.txtrank);
        txtpackage = findViewById(R.id.txtpackage);
        txtpanno = findViewById(R.id.txtpanno);
        txttotact = findViewById(R.id.txttotactv);
        txtkyc = findViewById(R.id.txtkycstatus);
        txtmainGrpActvDis = findViewById(R.id.txtmainGrpActDist);
        txtrestGrpActvDis = findViewById(R.id.txtrestGrpActDist);
        txtmainGrpPV = findViewById(R.id.txtmainGrpPV);
        txtrestGrpPV = findViewById(R.id.txtrestGrpPV);
        txtmainGrpBV = findViewById(R.id.txtmainGrpBV);
        txtrestGrpBV = findViewById(R.id.txtrestGrpBV);
        txtcurrmainGrpBV = findViewById(R.id.txtcurrmainGrpBV);
        txtcurrrestGrpBV = findViewById(R.id.txtcurrrestGrpBV);
        txtlocation = findViewById(R.id.txtlocation);
        txtphone = findViewById(R.id.txtphone_no);
        txtlastpayment = findViewById(R.id.txtlastpayment);
        txttotalpayment = findViewById(R.id.tvtotalincome);
        txtcurrmonthselfbv = findViewById(R.id.tvcurrselfbv);
        txtcurrmonthbv = findViewById(R.id.tvcurrmonthbv);
        txtTotalselfPv = findViewById(R.id.tvtotalselfbv);
        txttotpv=findViewById(R.id.tvtotalbv);
        txtfirstbv=findViewById(R.id.txtfirstBV);
        txtrestpoint=findViewById(R.id.tvrestpoint);
        txtpowerpoint=findViewById(R.id.tvpowerpoint);
        txttodaypowerpoint=findViewById(R.id.tvtodaypowerpoint);
        txttodayrestpoint=findViewById(R.id.tvtodayrestpoint);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after onCreate, so every TextView is already bound here. The values are read once
        // per attach from reg and otherDetail, which this class does not declare, and nothing in
        // this class updates them later.
        txtjoindate.setText(otherDetail.getDateOfJoin());
        txtgreendate.setText(reg.getGreendate());
        txtrank.setText(reg.getDesignation());
        txtpackage.setText(reg.getPackage());
        txtpanno.setText(reg.getPanNo());
        // Counts and point totals from otherDetail are passed to Util.convertDecimaltoString
        // before display, while text values such as dates, rank and KYC status are shown
        // unchanged.
        txttotact.setText(Util.convertDecimaltoString(otherDetail.getTotalGreenMembers()));
        txtkyc.setText(reg.getKycstatus());
        txtmainGrpActvDis.setText(Util.convertDecimaltoString(otherDetail.getLGCount()));
        txtrestGrpActvDis.setText(Util.convertDecimaltoString(otherDetail.getRGCount()));
        txtmainGrpPV.setText(Util.convertDecimaltoString(otherDetail.getTotLeftPV()));
        txtrestGrpPV.setText(Util.convertDecimaltoString(otherDetail.getTotrightPV()));
        txtmainGrpBV.setText(Util.convertDecimaltoString(otherDetail.getTotLeftBV()));
        txtrestGrpBV.setText(Util.convertDecimaltoString(otherDetail.getTotrightBV()));
        txtcurrmainGrpBV.setText(Util.convertDecimaltoString(otherDetail.getCurrLeftBV()));
        txtcurrrestGrpBV.setText(Util.convertDecimaltoString(otherDetail.getCurrrightBV()));
        txtlocation.setText(reg.getAddress());
        txtphone.setText(reg.getMobile());
        // A null last payment becomes "0.0", so a member with no payment on record still gets a
        // formatted zero. Double.valueOf throws NumberFormatException on non-numeric text, and
        // that would stop every setText call after this one.
        txtlastpayment.setText(Util.convertDecimaltoString(Double.valueOf(reg.getLastpay() == null ? "0.0":reg.getLastpay())));
        // The total payment here and the RYPV and RXPV values below go straight into
        // Double.valueOf, so each must already hold numeric text.
        txttotalpayment.setText(Util.convertDecimaltoString(Double.valueOf(reg.getTotalpay())));
        txtcurrmonthselfbv.setText(Util.convertDecimaltoString(otherDetail.getSelfBvInv()));
        txtcurrmonthbv.setText(Util.convertDecimaltoString(otherDetail.getPtotalBvInv()));
        txtTotalselfPv.setText(Util.convertDecimaltoString(otherDetail.getSelfPV()));
        txttotpv.setText(Util.convertDecimaltoString(otherDetail.getTotalPV()));
        txtfirstbv.setText(Util.convertDecimaltoString(otherDetail.getFirstBV()));
        txtrestpoint.setText(Util.convertDecimaltoString(Double.valueOf(reg.getRYPV())));
        txtpowerpoint.setText(Util.convertDecimaltoString(Double.valueOf(reg.getRXPV())));
        txttodaypowerpoint.setText(Util.convertDecimaltoString(otherDetail.getTotLeftToday()));
        txttodayrestpoint.setText(Util.convertDecimaltoString(otherDetail.getTotrightToday()));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void WResponse(String Response, String Tag) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String Tag) {

    }

    private long convertstringtolong(String hex)
    {
        return Long.parseLong(hex,16);
    }
}
