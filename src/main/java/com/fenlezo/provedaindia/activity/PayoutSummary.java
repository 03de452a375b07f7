/*
 * Shows a member's payout breakdown for a chosen month and year. The year spinner is filled when
 * the window attaches, and picking a year fills the month spinner from one of two string arrays.
 * The show button checks both choices, then posts the member id, year and month index under
 * "payoutsummary"; WResponse writes each returned amount into its text view and reveals the bottom
 * card. The print button builds a summary address from the same choices and hands it to any app
 * that can view it.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * prg and reg are not declared here, so they come from AppActivityClass, and reg must hold the
 * member before getData or print runs.
 */
public class PayoutSummary extends AppActivityClass {

    /**
     * These views stay empty until a successful "payoutsummary" reply fills them.
     */
    private TextView txtactbonus, txtactmentorshipbonus, txtretailerclub, txtconsumerclub,
            txtstartupbonus, txttravelfund, txtcarfund, txtstartbonus, txtmentorshipbonus,
            txtlifestylebonus, txtlifetimeroyal, txtannualbonus, txttotalearning;

    private Context dthis;
    private Button print_btn,show_btn;
    private Spinner spn_month,spn_year;
    /**
     * Shown when the reply has data and hidden when it has none, so it reflects only the latest
     * request.
     */
    private CardView ll_bottom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_summary);
        dthis = this;
        initView();
    }

    /**
     * The print and show buttons both use this activity as their listener, so their clicks arrive
     * in onClick.
     */
    private void initView() {
        print_btn = findViewById(R.id.printbtn);
        print_btn.setOnClickListener(this);
        txtactbonus = findViewById(R.id.txtactbonus);
        txtactmentorshipbonus = findViewById(R.id.txtactmentorshipbonus);
        txtconsumerclub = findViewById(R.id.txtconsumerclub);
        txtretailerclub = findViewById(R.id.txtretailerclub);
        txtstartupbonus = findViewById(R.id.txtstartupbonus);
        txttravelfund = findViewById(R.id.txttravelfund);
        txtcarfund = findViewById(R.id.txtcarfund);
        txtstartbonus = findViewById(R.id.txtstarbonus);
        txtmentorshipbonus = findViewById(R.id.txtmenstorshipbonus);
        txtlifestylebonus = findViewById(R.id.txtlifestylebonus);
        txtlifetimeroyal = findViewById(R.id.txtlifetimeroyal);
        txtannualbonus = findViewById(R.id.txtannualbonus);
        txttotalearning = findViewById(R.id.txttotalearning);
        ll_bottom=findViewById(R.id.ll_bottom);
        spn_year=findViewById(R.id.spn_year);
        spn_month=findViewById(R.id.spn_month);
        show_btn=findViewById(R.id.btnShowData);
        show_btn.setOnClickListener(this);
    }

    /**
     * The year list is built here, after onCreate, once the window is attached rather than during
     * view setup.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ArrayList<String> arr=new ArrayList<>();
        int year= Calendar.getInstance().get(Calendar.YEAR);
        arr.add("Select a Year");
        // For example, when the current year is 2023 the list is "Select a Year", 2020, 2021,
        // 2022, 2023. A current year before 2020 leaves only the placeholder.
        for (int i=2020;i<=year;i++){

            arr.add(Integer.toString(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arr);
        spn_year.setAdapter(adapter);

        spn_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The first listed year uses its own month list
                if (i==1){
                    String[] list= getResources().getStringArray(R.array.arr_spec_month);
                    setmonth(list);
                }else if (i>1){
                    String[] list= getResources().getStringArray(R.array.arr_month);
                    setmonth(list);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Each call replaces the adapter, so the month choice restarts at the first entry of the new
     * list.
     */
    private void setmonth(String[] list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_month.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.btnShowData:
               YoYo.with(Techniques.FadeIn)
                       .duration(250)
                       .withListener(new Animator.AnimatorListener() {
                           @Override
                           public void onAnimationStart(Animator animation) {

                           }

                           @Override
                           public void onAnimationEnd(Animator animation) {
                               // A month entry equal to "Select Month" counts as no choice; only
                               // after both checks pass is a request sent.
                               if(spn_year.getSelectedItem().toString().equals("Select a Year")){
                                   Toast.makeText(dthis, "Please Select a year", Toast.LENGTH_SHORT).show();
                               }else if(spn_month.getSelectedItem().toString().equals("Select Month")){
                                   Toast.makeText(dthis, "Please Select a month", Toast.LENGTH_SHORT).show();
                               }else {
                                   getData();
                               }
                           }

                           @Override
                           public void onAnimationCancel(Animator animation) {

                           }

                           @Override
                           public void onAnimationRepeat(Animator animation) {

                           }
                       }).playOn(findViewById(R.id.btnShowData));
               break;
           case R.id.printbtn:
               // The year and month are taken from the spinners, past the placeholders the show
               // button rejects too (with no year chosen, the month spinner has no item yet).
               if(spn_year.getSelectedItem().toString().equals("Select a Year")){
                   Toast.makeText(dthis, "Please Select a year", Toast.LENGTH_SHORT).show();
                   break;
               }else if(spn_month.getSelectedItem().toString().equals("Select Month")){
                   Toast.makeText(dthis, "Please Select a month", Toast.LENGTH_SHORT).show();
                   break;
               }
               // The year goes in as the spinner text, and the month goes in as its position from
               // getmonth.
               String url = "https://portal.example/UserPages/printsummaryapi.aspx?msrno="+reg.getMsrNo()+"&year="+spn_year.getSelectedItem().toString()+"&month="+getmonth(spn_month.getSelectedItem().toString());
               try {
                   // If no installed app can view the address, the ActivityNotFoundException is
                   // caught and a toast is shown instead.
                   Intent i = new Intent(Intent.ACTION_VIEW);
                   i.setData(Uri.parse(url));
                   startActivity(i);
               }catch (ActivityNotFoundException e){
                   Toast.makeText(this,"Unable to open this Link!",Toast.LENGTH_SHORT).show();
               }
               break;
       }
    }

    /**
     * The progress dialog stays up until WResponse or ErrorResponse dismisses it.
     */
    private void getData() {
        prg.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberid", reg.getMemberId());
        params.put("year", spn_year.getSelectedItem().toString());
        params.put("month", getmonth(spn_month.getSelectedItem().toString()));
        ServerResponse response = new ServerResponse(dthis);
        Log.d("TAG", "getData: "+params.toString());
        Webrequest("payoutsummary",params, response);
    }

    // Returns the month's position in arr_month as a string, or "" if not found
    private String getmonth(String month) {
        // The lookup always uses arr_month, even when the month came from arr_spec_month. A name
        // at position 4 in arr_month is sent as "4", and a name not found there is sent as "".
        String[] array=getResources().getStringArray(R.array.arr_month);
        for (int i=0;i<array.length;i++){
            if (array[i].equalsIgnoreCase(month))
            {
                return String.valueOf(i);
            }
        }
        return "";
    }

    @Override
    public void WResponse(String response, String methodName) {
        // The dialog is dismissed before branching, so it closes for every method name, including
        // unmatched ones.
        prg.dismiss();
        switch (methodName){
            case "payoutsummary":
                try {
                    JSONObject object = new JSONObject(response);
                    Log.d(methodName, "WResponse: "+object.toString());
                    // A reply without "Data" throws here; the catch only logs it, so the card
                    // keeps its previous state.
                    JSONArray jsonArray=object.getJSONArray("Data");
                    if(jsonArray.length()>0) {
                        JSONObject obj = jsonArray.getJSONObject(0);
                        // The card is shown before the fields are filled, so a missing or
                        // non-numeric key throws from getDouble partway through. Views filled
                        // before that point show new values and the rest keep old ones.
                        ll_bottom.setVisibility(View.VISIBLE);
                        // Several views take keys that differ from their own names, such as the
                        // start-up view taking "SurvivalBonus" and the mentorship views taking
                        // "RoyaltyBonus" and "ReffralBonus".
                        txtactbonus.setText(Util.convertDecimaltoString(obj.getDouble("ActiveBonus")));
                        txtactmentorshipbonus.setText(Util.convertDecimaltoString(obj.getDouble("RoyaltyBonus")));
                        txtconsumerclub.setText(Util.convertDecimaltoString(obj.getDouble("ConsumerClub")));
                        txtretailerclub.setText(Util.convertDecimaltoString(obj.getDouble("RetailerClub")));
                        txtstartupbonus.setText(Util.convertDecimaltoString(obj.getDouble("SurvivalBonus")));
                        txttravelfund.setText(Util.convertDecimaltoString(obj.getDouble("TravelFund")));
                        txtcarfund.setText(Util.convertDecimaltoString(obj.getDouble("CarFund")));
                        txtstartbonus.setText(Util.convertDecimaltoString(obj.getDouble("StabilityBonus")));
                        txtmentorshipbonus.setText(Util.convertDecimaltoString(obj.getDouble("ReffralBonus")));
                        txttotalearning.setText(Util.convertDecimaltoString(obj.getDouble("TotalBonus")));
                        txtannualbonus.setText(Util.convertDecimaltoString(obj.getDouble("AnnualBonus")));
                        txtlifestylebonus.setText(Util.convertDecimaltoString(obj.getDouble("ProvedastarBonus")));
                        txtlifetimeroyal.setText(Util.convertDecimaltoString(obj.getDouble("LTRoyalBonus")));
                    }else {

                        // An empty array means there is no payout for that month, so the card is
                        // hidden and the dialog says so.
                        Util.showDialog(dthis,"No Data","");
                        ll_bottom.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String methodName) {
        // The dialog is dismissed, but the error is only logged, so the user sees no message and
        // the card keeps its last state.
        prg.dismiss();
        error.printStackTrace();
    }
}
