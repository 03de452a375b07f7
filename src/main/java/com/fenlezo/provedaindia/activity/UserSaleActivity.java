/*
 * Collects the delivery details for a distributor's sale order, checks them, and hands them to
 * UserSaleActivity2 together with the member, franchise and wallet data loaded from the server.
 * onCreate binds the views and reads the "saletype" and "voucher" extras. onStart loads the state
 * list and attaches the pincode watcher. onAttachedToWindow loads the sale detail (member, items
 * and godowns). Choosing a state loads its cities, and the Next button runs validation before
 * starting the next screen. The progress dialog prg is shown before each request and dismissed in
 * its callbacks, and a successful result from the next screen closes this one.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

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
import com.fenlezo.provedaindia.model.ClosingModel;
import com.fenlezo.provedaindia.model.ItemData;
import com.fenlezo.provedaindia.model.MemberDetail;
import com.fenlezo.provedaindia.util.Util;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity registers itself as the item-selected listener for the state and city spinners once
 * their adapters are set in parsing(String[], ...). Click handling for the Next button is routed
 * to onClick through setOnClickListener(this).
 */
public class UserSaleActivity extends AppActivityClass implements AdapterView.OnItemSelectedListener {

    private Context dthis;
    /**
     * Stays "" until the wallet spinner reports a selection, then holds "P" or "W". It is
     * forwarded as the "walletType" extra.
     */
    String walletType="";
    private Button btnNext;

    /**
     * Holds the "voucher" extra. Only "yes", in any letter case, counts as a voucher sale. It
     * switches the visible sections, the screen title and the "type" parameter of the sale-detail
     * request.
     */
    private String voucher_sale;

    /**
     * Filled by parsing(String). The franchise and current date are added to it on Next, and it is
     * passed as a Serializable or Parcelable extra under the ITEM4 string key.
     */
    private MemberDetail MDetail;

    private EditText  txtdate,txtDistributorName, txtDistributorId, txtSponserId, txtSponserName, txtTranjectionId, txtAddress, txtdelmobile,txtdelpincode , txtdeladd;
    /**
     * Receives one ItemData per parsed entry of the "Data" array in the sale-detail reply.
     */
    private ArrayList<ItemData> arrItems;

    /**
     * Slot 0 is always the "Select Shopping Point" placeholder, so a franchise spinner position
     * indexes this list directly.
     */
    private ArrayList<ClosingModel> arrGodown;

    private SearchableSpinner spn_franchise;

    private Spinner spnWalletType;

    TextView tvWalletBalance,txtUpgradeSale;

    /**
     * The state and city arrays are passed into parsing, which builds a new array of its own and
     * binds that to the spinner.
     */
    private String[] state;
    private Spinner spn_State;
    private String[] city;
    private Spinner spn_City;

    /**
     * Becomes true only when the server answers "success" for the current pincode text.
     * validatePincode requires it to be true.
     */
    private boolean check_pincode;
    /**
     * Kept in a field so that the next onStart can remove this exact instance before adding a new
     * one.
     */
    private TextWatcher pinWatcher;

    AppCompatRadioButton rbLBV, rbRBV;
    RadioGroup rgSale;
    private CheckBox cbUpgradeSale;
    /**
     * Sent as the "isupgrade" extra, "1" when the checkbox is ticked and "0" otherwise.
     */
    String upgradeSale = "0";
    /**
     * Requires a "saletype" extra; it is dereferenced directly, so launching without one throws.
     */
    private String saletype;

    private LinearLayout wallet_bal_lin, sale_type_lin, isupgrade_lin;

    /**
     * Binds the views, fills today's date, and configures the screen from the launching intent.
     * The "voucher" extra must also be present, since equalsIgnoreCase is called on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_sale);

        dthis = this;

        spn_franchise = findViewById(R.id.spn_franchise);
        spnWalletType=findViewById(R.id.spnWalletType);

        tvWalletBalance=findViewById(R.id.tvWalletBalance);
        txtUpgradeSale=findViewById(R.id.txtUpgradeSale);

        wallet_bal_lin = findViewById(R.id.wallet_bal_lin);
        sale_type_lin = findViewById(R.id.sale_type_lin);
        isupgrade_lin = findViewById(R.id.isupgrade_lin);
        rgSale = findViewById(R.id.rgSale);

        rbLBV = findViewById(R.id.rbLBV);
        rbRBV = findViewById(R.id.rbRBV);

        spn_City = findViewById(R.id.spn_City);
        spn_State = findViewById(R.id.spn_State);

        cbUpgradeSale = findViewById(R.id.cbUpgradeSale);

        // Mirrors the checkbox into upgradeSale as a string so it can be put into the intent
        // unchanged.
        cbUpgradeSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                if (checked) {
                    upgradeSale = "1";
                } else {
                    upgradeSale = "0";
                }

            }
        });

        txtdate = findViewById(R.id.txtdate);
        txtTranjectionId = findViewById(R.id.txttransid);
        txtDistributorName = findViewById(R.id.txtdisname);
        txtDistributorId = findViewById(R.id.txtdisid);
        txtSponserId = findViewById(R.id.txtsponsid);
        txtSponserName = findViewById(R.id.txtsponsname);
        txtAddress = findViewById(R.id.txtadd);
        txtdeladd = findViewById(R.id.txtdeladd);
        txtdelmobile = findViewById(R.id.txtdelmobile);
        txtdelpincode = findViewById(R.id.txtdelpincode);

        arrItems = new ArrayList<>();

        arrGodown = new ArrayList<>();

        // Today's date is formatted as day/month/year, with two-digit day and month and a
        // four-digit year. It is later copied into MDetail as the current date.
        Calendar cal = Calendar.getInstance();
        String mydate = (new SimpleDateFormat("dd/MM/yyyy")).format(cal.getTime());
        txtdate.setText(mydate);

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        // Each wallet selection sends a "walletbalance" request through the inherited Webrequest
        // helper. Its reply reaches WResponse below.
        spnWalletType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Map<String, String> param = new HashMap<>();
                param.put("Memberid", reg.getMemberId());
                // Position 1 maps to "P" and every other position maps to "W". For example, the
                // initial selection at position 0 sends walltype "W".
                if (spnWalletType.getSelectedItemPosition() == 1) {
                    walletType = "P";
                } else {
                    walletType = "W";
                }
                param.put("walltype", walletType);
                ServerResponse resp = new ServerResponse(dthis);
                Webrequest("walletbalance", param, resp);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        saletype = getIntent().getStringExtra("saletype");

        // "PV" checks rbLBV. "BV" checks rbRBV and hides the upgrade checkbox and its label, so
        // upgradeSale stays "0". Any other value leaves both radio buttons unchecked.
        if (saletype.equals("PV")) {
            rbLBV.setChecked(true);
        } else if (saletype.equals("BV")) {
            rbRBV.setChecked(true);
            cbUpgradeSale.setVisibility(View.GONE);
            txtUpgradeSale.setVisibility(View.GONE);
        }

        // A voucher sale shows the wallet balance row and hides the upgrade row, and the opposite
        // holds for any other value.
        voucher_sale = getIntent().getStringExtra("voucher");
        if (voucher_sale.equalsIgnoreCase("yes")) {
            wallet_bal_lin.setVisibility(View.VISIBLE);
            isupgrade_lin.setVisibility(View.GONE);
            setTitle("Distributor Gift Purchase Order");
        } else {
            wallet_bal_lin.setVisibility(View.GONE);
            isupgrade_lin.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on every return to the screen, so the state list is reloaded each time and the spinners
     * are rebuilt from the new reply.
     */
    @Override
    protected void onStart() {
        super.onStart();

        prg.show();

        // The state reply is handed to parsing with key "state". Selecting the member's own state
        // there triggers the city request in turn.
        StringRequest request = new StringRequest(Request.Method.POST, "https://sales-portal.example/customerservice.asmx/StateList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parsing(state, response, "state", spn_State, "State");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                error.printStackTrace();
                Util.showDialog(dthis, error.toString(), "Network Error");
            }
        }) {
            // Volley calls getParams to build the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_API_PASSWORD");
                return params;
            }
        };

        // The tag passed with the request identifies it inside the shared queue held by
        // AppController.
        AppController.getmInstance().addToRequestQueue(request, "GET_STATES");

        // onStart runs again each time the screen returns, so the watcher added last time is
        // removed first and one edit starts one pincode check.
        txtdelpincode.removeTextChangedListener(pinWatcher);
        txtdelpincode.addTextChangedListener(pinWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The lookup fires only when the text reaches exactly six characters. Every edit
                // clears an earlier success until the new reply arrives.
                check_pincode = false;
                if (s.toString().length() == 6) {
                    checkPincode();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

    }

    /**
     * Posts the current pincode text, read when Volley builds the body. The reply sets
     * check_pincode, and replies for different edits can arrive in any order.
     */
    private void checkPincode() {

        StringRequest request = new StringRequest(Request.Method.POST, "https://sales-portal.example/customerservice.asmx/checkpincode", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only a "Data" value equal to "success", ignoring case, marks the pincode
                    // valid. Any other text is shown to the user as the reason.
                    if (jsonObject.getString("Data").equalsIgnoreCase("success")) {
                        check_pincode = true;
                    } else {
                        check_pincode = false;
                        Util.showDialog(UserSaleActivity.this, jsonObject.getString("Data"), "Response");
                    }

                } catch (Exception ex) {
                    // A reply that is not JSON, or has no "Data" string, lands here and also
                    // leaves the pincode invalid.
                    ex.printStackTrace();
                    check_pincode = false;
                    Util.showDialog(UserSaleActivity.this, "Something went wrong! Please try again later.", "Error");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows an error; check_pincode stays false from the edit.
                error.printStackTrace();
                Util.showDialog(UserSaleActivity.this, error.toString(), "Network Error");
            }
        }) {
            // The pincode is read from the field when the body is built, not when the request is
            // queued.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_API_PASSWORD");
                params.put("pincode", txtdelpincode.getText().toString());
                return params;
            }
        };

        AppController.getmInstance().addToRequestQueue(request, "checkpincode");

    }

    /**
     * Called from onItemSelected whenever a real state is chosen. The city reply replaces the city
     * spinner's adapter via parsing with key "city".
     */
    private void getCities(final String state) {

        prg.show();

        StringRequest request = new StringRequest(Request.Method.POST, "https://sales-portal.example/customerservice.asmx/CityList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parsing(city, response, "city", spn_City, "City");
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

                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_API_PASSWORD");
                params.put("state", state);
                return params;
            }
        };

        AppController.getmInstance().addToRequestQueue(request, "GET_CITIES");

    }

    /**
     * Builds a spinner list from the reply's "Data" array with the label at index 0 and one value
     * per entry read under strJsonKey. It then preselects the member's saved state or city. Any
     * exception, including a missing "Data" array, is caught below and only dismisses the progress
     * dialog.
     */
    private void parsing(String[] arr, String strResponse, String strJsonKey, Spinner spinner, String SpinnerName) {
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            JSONArray jsonArray = jsonObject.optJSONArray("Data");

            // Size is entries plus one for the label. For example, three states give an array of
            // four: "State" at 0 and the names at 1 to 3.
            arr = new String[jsonArray.length() + 1];

            arr[0] = SpinnerName;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                arr[i + 1] = json.optString(strJsonKey);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(dthis, android.R.layout.simple_spinner_item, arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // Setting the listener here means setSelection below reports through onItemSelected.
            // For the state spinner, that starts the city request.
            spinner.setOnItemSelectedListener(this);

            // Walks from index 0 until an entry equals the saved state. If no entry matches, the
            // index passes the end, and the resulting exception is handled by the catch below,
            // leaving the default selection.
            if (strJsonKey.equals("state")) {
                int spinnerPosition = -1;
                do {
                    spinnerPosition++;
                } while (!arr[spinnerPosition].equals(reg.getState()));
                spinner.setSelection(spinnerPosition);
            }

            // Same search as above, against the member's saved city.
            if (strJsonKey.equals("city")) {

                int spinnerPosition = -1;
                do {
                    spinnerPosition++;
                } while (!arr[spinnerPosition].equals(reg.getCity()));
                spinner.setSelection(spinnerPosition);
            }

            // Dismisses the dialog that onStart or getCities showed for this request.
            prg.dismiss();
        } catch (Exception ex) {
            prg.dismiss();
            ex.printStackTrace();
        }
    }

    /**
     * Serves both the state and city spinners, but only a state change does work. Position 0 is
     * the "State" label, so it loads nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        if (parent.getId() == R.id.spn_State) {
            if (i > 0)
                getCities((String) parent.getSelectedItem());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {


    }

    /**
     * Requests the sale detail once the window is attached. The "saletype" extra and the voucher
     * flag decide which sale is requested.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        prg.show();

        StringRequest request = new StringRequest(Request.Method.POST, "https://sales-portal.example/customerservice.asmx/GetSaleDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                parsing(strResponse);
                prg.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                error.printStackTrace();
                Util.showDialog(dthis, "Check your Internet Connection", "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_API_PASSWORD");
                params.put("Memberid", reg.getMemberId());
                params.put("saletype", getIntent().getStringExtra("saletype"));


                // A voucher sale sends type "voucher", and every other sale sends "repurchase".
                if (voucher_sale.equalsIgnoreCase("yes")) {
                    params.put("type", "voucher");
                } else {
                    params.put("type", "repurchase");
                }

                return params;
            }
        };

        AppController.getmInstance().addToRequestQueue(request, "TAG_USER_SALE DETAIL");
    }

    /**
     * Fills MDetail from the first "MemberDetail" entry and arrItems from "Data", then appends the
     * godowns after a placeholder and calls setData. A missing member or godown array throws and
     * is reported as a parsing error.
     */
    private void parsing(String strResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(strResponse);

            JSONArray jsonArray = jsonResponse.optJSONArray("Data");
            JSONArray godownArray = jsonResponse.optJSONArray("GodownDetail");

            JSONArray memberArray = jsonResponse.optJSONArray("MemberDetail");

            // Only the first member entry is read. Transaction id and wallet balance come from the
            // top level of the reply, not from this entry.
            JSONObject jsonOBJ = memberArray.optJSONObject(0);
            MDetail = new MemberDetail();
            MDetail.setMemberid(jsonOBJ.optString("Memberid"));
            MDetail.setMembername(jsonOBJ.optString("membername"));
            MDetail.setMsrno(jsonOBJ.optInt("msrno"));
            MDetail.setIntroid(jsonOBJ.optString("introid"));
            MDetail.setIntroname(jsonOBJ.optString("introname"));
            MDetail.setAddress(jsonOBJ.optString("Address"));
            MDetail.setTransactionId(jsonResponse.optString("TransactionId"));
            MDetail.setWalletbalance(jsonResponse.optString("walletbalance"));
            MDetail.setSaleType(saletype);


            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemJson = null;
                // Each item is parsed inside its own try, so one bad entry is skipped and the rest
                // are still added.
                try {
                    itemJson = jsonArray.getJSONObject(i);
                    ItemData item = new ItemData();
                    item.setID(itemJson.optInt("Sno"));
                    item.setItemCode(itemJson.optString("ItemCode"));
                    item.setItemname(itemJson.optString("itemname"));
                    item.setUnitcode(itemJson.optInt("unitcode"));
                    item.setGroupcode(itemJson.optInt("groupcode"));
                    item.setPrice(itemJson.optDouble("price"));
                    item.setStock(itemJson.optInt("stock"));
                    item.setQtyin(itemJson.optInt("qtyin"));
                    item.setQtyout(itemJson.optInt("qtyout"));
                    item.setOpeningqty(itemJson.optInt("openingqty"));
                    item.setTaxRate(itemJson.optDouble("TaxRate"));
                    item.setMRP(itemJson.optDouble("MRP"));
                    item.setDp(itemJson.optDouble("DP"));
                    item.setBv(itemJson.optDouble("BV"));
                    item.setPv(itemJson.optDouble("PV"));
                    item.setPurchasePrice(itemJson.optDouble("PurchasePrice"));
                    item.setDiscount(itemJson.optDouble("Discount"));
                    item.setSPprice(itemJson.optDouble("SPprice"));
                    item.setMinQty(itemJson.optInt("MinQty"));
                    item.setMemberPer(itemJson.optDouble("MemberPer"));
                    item.setJoining(itemJson.optInt("Joining"));
                    item.setTax(itemJson.optDouble("tax"));
                    // getString, unlike the opt calls above, throws when "HSNCode" is absent, and
                    // that item is then dropped by the outer catch.
                    item.setHsn(itemJson.getString("HSNCode"));

                    // The tax fields are optional as a group. If one is missing, the later ones
                    // are not set, but the item is still added.
                    try {
                        item.setTaxprice(itemJson.optDouble("taxprice"));
                        item.setCGSTrate(itemJson.getString("CGST"));
                        item.setCGSTamt(itemJson.getString("CGSTAmt"));
                        item.setSGSTrate(itemJson.getString("SGST"));
                        item.setSGSTamt(itemJson.getString("SGSTAmt"));
                        item.setIGSTrate(itemJson.getString("IGST"));
                        item.setIGSTamt(itemJson.getString("IGSTAmt"));
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                    arrItems.add(item);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }


            // The placeholder keeps spinner positions aligned with arrGodown. Its code "0" is not
            // read by onClick, because position 0 is rejected there.
            ClosingModel closingModel00 = new ClosingModel();
            closingModel00.setClosingSno("0");
            closingModel00.setPaydate("Select Shopping Point");
            arrGodown.add(closingModel00);


            for (int i = 0; i < godownArray.length(); i++) {

                JSONObject godownJson = godownArray.getJSONObject(i);

                ClosingModel closingModel = new ClosingModel();
                // ClosingModel is reused for godowns: ClosingSno holds the godown code, Paydate
                // holds the godown name, and State holds the godown's state, which is later sent
                // as "Fstate".
                closingModel.setClosingSno(godownJson.optString("Godowncode"));
                closingModel.setPaydate(godownJson.optString("GodownName"));
                closingModel.setState(godownJson.optString("state"));
                arrGodown.add(closingModel);

            }

            // Runs only after all arrays are parsed, so the franchise spinner sees the placeholder
            // and every godown.
            setData();


        } catch (Exception ex) {
            ex.printStackTrace();
            prg.dismiss();
            Util.showDialog(dthis, "Error in Data Parsing", "Error");
        }
    }

    /**
     * Copies MDetail into the form and builds the franchise spinner from the godown names in
     * arrGodown order.
     */
    private void setData() {
        txtDistributorName.setText(MDetail.getMembername());
        txtDistributorId.setText(MDetail.getMemberid());
        txtTranjectionId.setText(MDetail.getTransactionId());
        txtAddress.setText(MDetail.getAddress());
        txtSponserId.setText(MDetail.getIntroid());
        txtSponserName.setText(MDetail.getIntroname());
        tvWalletBalance.setText(MDetail.getWalletbalance());

        ArrayList<String> franchise = new ArrayList<>();

        for (int i = 0; i < arrGodown.size(); i++) {
            franchise.add(arrGodown.get(i).getPaydate());
        }

        ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(dthis,
                android.R.layout.simple_spinner_item, franchise);
        spn_franchise.setAdapter(arrAdapter);
        // An entry whose godown code equals "10231", ignoring case, is selected and the spinner is
        // locked. If several match, the last one wins.
        for (int i = 0; i < arrGodown.size(); i++) {

            if(arrGodown.get(i).getClosingSno().equalsIgnoreCase("10231")){
                spn_franchise.setSelection(i);
                // Alpha 1.0 keeps the disabled spinner at full opacity, so it reads like a normal
                // field.
                spn_franchise.setEnabled(false);
                spn_franchise.setAlpha(1.0f);
            }
        }
    }

    /**
     * Validation runs in the fade animation's end callback, about 250 ms after the tap. Checks run
     * in order (address, pincode, mobile, state, city, franchise), and only the first failing
     * check is reported.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            YoYo.with(Techniques.FadeIn)
                    .duration(250)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Each branch stops the chain. For example, with an address filled in
                            // but a pincode whose lookup has not succeeded, validatePincode shows
                            // its own error and nothing further is checked.
                            if (TextUtils.isEmpty(txtdeladd.getText().toString())) {
                                txtdeladd.setError("please enter delivery address");
                                txtdeladd.requestFocus();
                            } else if (!validatePincode()) {
                                return;
                            } else if (TextUtils.isEmpty(txtdelmobile.getText().toString())) {
                                txtdelmobile.setError("please enter delivery mobile no");
                                txtdelmobile.requestFocus();
                            } else if (txtdelmobile.getText().length() < 10) {
                                txtdelmobile.setError("please enter valid delivery mobile no");
                                txtdelmobile.requestFocus();
                            } else if (spn_State.getSelectedItemPosition() <= 0) {
                                Toast.makeText(dthis, "Please Select a state", Toast.LENGTH_SHORT).show();
                            } else if (spn_City.getSelectedItemPosition() <= 0) {
                                Toast.makeText(dthis, "Please Select a city", Toast.LENGTH_SHORT).show();
                            } else if (spn_franchise.getSelectedItemPosition() > 0) {

                                txtdelmobile.clearFocus();
                                txtdeladd.clearFocus();
                                txtdelpincode.clearFocus();

                                // Because of the placeholder, the spinner position is also the
                                // index into arrGodown. Its state becomes "Fstate".
                                int franSno = spn_franchise.getSelectedItemPosition();
                                String Fstate = arrGodown.get(franSno).getState();
                                ClosingModel franchise = arrGodown.get(franSno);
                                MDetail.setSelectedFranchise(franchise);

                                MDetail.setCurrent_date(txtdate.getText().toString());

                                // Everything the next screen needs travels as extras: the member
                                // detail, franchise state, wallet balance text, wallet type, sale
                                // type, upgrade flag, delivery fields and voucher flag.
                                Intent intent = new Intent(dthis, UserSaleActivity2.class);
                                intent.putExtra(getString(R.string.ITEM4), MDetail);
                                intent.putExtra("Fstate", Fstate);
                                intent.putExtra("walletAmount",tvWalletBalance.getText().toString());
                                intent.putExtra("walletType",walletType);
                                intent.putExtra("saletype", saletype);
                                // walletType may still be "" if the wallet spinner never reported
                                // a selection.
                                intent.putExtra("isupgrade", upgradeSale);

                                intent.putExtra("delstate", spn_State.getSelectedItem().toString());
                                intent.putExtra("delcity", spn_City.getSelectedItem().toString());
                                intent.putExtra("deladd", txtdeladd.getText().toString());
                                intent.putExtra("delpincode", txtdelpincode.getText().toString());
                                intent.putExtra("delmobile", txtdelmobile.getText().toString());

                                intent.putExtra("voucher", voucher_sale);
                                // Request code 0 is matched in onActivityResult.
                                startActivityForResult(intent, 0);
                            } else {
                                Util.showDialog(dthis, "Please Select a Franchies", "Data Error");
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .playOn(findViewById(R.id.btnNext));
        }

    }

    /**
     * Closes this screen only when the next screen returns RESULT_OK for request code 0. Any other
     * result leaves the form in place for editing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Receives the reply to the wallet balance request sent by Webrequest and only dismisses the
     * progress dialog.
     */
    @Override
    public void WResponse(String strResponse, String TAG) {
        prg.dismiss();
    }

    /**
     * Requires a non-empty pincode of at least six characters that the server has accepted since
     * its last edit.
     */
    private boolean validatePincode() {
        // Example: after six digits are accepted by the server, typing a seventh resets
        // check_pincode in the watcher. No lookup runs at seven characters, so the third branch
        // below rejects it.
        String pincode = txtdelpincode.getText().toString().trim();

        if (pincode.isEmpty()) {
            txtdelpincode.setError("Please Enter Delivery Pincode");
            requestFocus(txtdelpincode);
            return false;
        } else if (pincode.length() < 6) {
            txtdelpincode.setError("Please Enter correct Delivery Pincode");
            requestFocus(txtdelpincode);
            return false;
        } else if (!check_pincode) {
            txtdelpincode.setError("Please Enter correct Delivery Pincode");
            requestFocus(txtdelpincode);
            return false;
        }

        return true;
    }

    /**
     * The keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Volley errors routed through the inherited callback are ignored here.
     */
    @Override
    public void ErrorResponse(VolleyError error, String TAG) {

    }
}
