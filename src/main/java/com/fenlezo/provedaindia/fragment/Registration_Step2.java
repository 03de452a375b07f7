/*
 * Collects the second registration step: it reads a Registration object from the arguments under
 * "reg", copies the form into it, validates the entries and passes it to the host activity through
 * OnFragmentInteractionListener once every check passes. On start it asks the server for the state
 * list, and choosing a state asks for that state's cities. Each reply is parsed into the matching
 * spinner with a prompt entry at position zero. One shared progress dialog is shown before each
 * request and dismissed by its reply or error callback. A "Company" registration hides the
 * guardian row, shows the GST field, skips the guardian, birth-date and age checks, and requires a
 * GST number.
 */
package com.fenlezo.provedaindia.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.AppController;
import com.fenlezo.provedaindia.interfaces.OnFragmentInteractionListener;
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.util.Util;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Registration_Step2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Registration_Step2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        AdapterView.OnItemClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String[] country;
    private String[] state;
    private String[] city;

    private ProgressDialog prg;
    private Registration reg;
    private Spinner spn_Mrs, spn_Sonof, spn_sex, spn_city, spn_state, spn_Country, spn_meritalStatus, spn_profession, spn_BGroup;

    private Button btnNext;
    private EditText btnDob, txtRegType, txtPinCode, txtName, txtFName, txtMobile, txtEmail, txtPhone_or;
    private EditText txtAddress, txtCountry, txtGSTNo;
    String countrySno;
    int levelid;
    private String mParam1;
    private String mParam2;
    private boolean isThree = false;
    private OnFragmentInteractionListener mListener;
    LinearLayout llFatherName;

    public Registration_Step2() {
        // Required empty public constructor
    }

    /**
     * Parts of the last parsed birth date and the whole years computed from them. calculateage
     * keeps its value between taps and starts at zero.
     */
    String day;
    String month;
    String year;
    int calculateage;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Registration_Step2.
     */
    public static Registration_Step2 newInstance(String param1, String param2) {
        // Only param1 and param2 are stored here. onCreateView also reads a Serializable under
        // "reg" from these same arguments, so a caller using this factory must add that entry
        // before the view is created.
        Registration_Step2 fragment = new Registration_Step2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // One dialog is shared by both list requests. It cannot be cancelled by the user, so it
        // closes only through a reply or an error callback.
        prg = new ProgressDialog(getContext());
        prg.setTitle(R.string.Prg_title);
        prg.setMessage(getString(R.string.Prg_Message));
        prg.setIndeterminate(true);
        prg.setCancelable(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments must be present and hold a Registration under "reg". Otherwise the calls
        // on reg below throw.
        reg = (Registration) getArguments().getSerializable("reg");
        View view = inflater.inflate(R.layout.fragment_registration__step2, container, false);
        spn_Mrs = view.findViewById(R.id.spn_Name_prefix);
        spn_Sonof = view.findViewById(R.id.spn_gargionName_prefix);
        spn_sex = view.findViewById(R.id.spn_Sex);
        spn_city = view.findViewById(R.id.spn_City);
        spn_state = view.findViewById(R.id.spn_State);
        spn_Country = view.findViewById(R.id.spn_Country);
        spn_meritalStatus = view.findViewById(R.id.spn_MatrialStatus);
        spn_profession = view.findViewById(R.id.spn_profession);
        spn_BGroup = view.findViewById(R.id.spn_BGroup);
        txtAddress = view.findViewById(R.id.txtAddress);
        txtName = view.findViewById(R.id.txtName);
        txtFName = view.findViewById(R.id.txtGargionName);
        txtMobile = view.findViewById(R.id.txtMobileNo);
        txtPhone_or = view.findViewById(R.id.txtPhone_or);
        txtEmail = view.findViewById(R.id.txtEmail);
        txtRegType = view.findViewById(R.id.txtRegType);
        txtGSTNo = view.findViewById(R.id.txtGSTNO);

        llFatherName = view.findViewById(R.id.llFatherName);
        // The type is shown but cannot be edited, so the first validation check depends only on
        // what the caller stored in reg.
        txtRegType.setText(reg.getRegistrationtype());
        txtRegType.setBackgroundResource(R.drawable.drawable_profile_non_txtborder);
        txtRegType.setFocusable(false);
        txtRegType.setClickable(false);

        // The match is exact and case-sensitive. Any other value, including "company", keeps the
        // personal layout and its checks.
        if (reg.getRegistrationtype().equals("Company")) {
            llFatherName.setVisibility(View.GONE);
            txtGSTNo.setVisibility(View.VISIBLE);
            txtName.setHint("Enter company name");
        }

        btnDob = view.findViewById(R.id.btnDob);
        txtPinCode = view.findViewById(R.id.txtPincode);
        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        btnDob.setOnClickListener(this);
        // onItemSelected handles only the country and state ids, so a city selection falls through
        // its switch without effect.
        spn_Country.setOnItemSelectedListener(this);
        spn_state.setOnItemSelectedListener(this);

        spn_city.setOnItemSelectedListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getState sends only the passwd form field, so this argument never reaches the server.
        // The state list is requested again, and the state adapter replaced, each time the
        // fragment starts.
        getState(String.valueOf(country));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            boolean isValue = false;
            reg.setNamePrefix((String) spn_Mrs.getSelectedItem());
            // The placeholder text means no date has been picked. Any other text is split on "/"
            // as day/month/year. For example, "05/03/2000" gives day 5, Calendar month 2 and year
            // 2000. Fewer than three parts throws ArrayIndexOutOfBoundsException, and non-digits
            // throw NumberFormatException.
            if (!btnDob.getText().toString().equalsIgnoreCase("Date Of Birth *")) {

                String dob = btnDob.getText().toString();
                String[] parts = dob.split("/");

                day = parts[0];
                month = parts[1];
                year = parts[2];
                // Calendar months start at zero, hence the minus one.
                calculateage = Integer.parseInt(getAge(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day)));
            }
            // Checks run in order and stop at the first failure, so only one message shows per
            // tap. isValue becomes true only in the last branch.
            if (txtRegType.length() <= 1) {
                // A length of one or less counts as missing, here and for the name and
                // guardian-name checks below.
                callSnackBarMsg("Enter Registration type");

            } else if (txtName.length() <= 1) {
                if (reg.getRegistrationtype().equals("Company")) {
                    callSnackBarMsg("Enter Company Name");
                    txtName.setError("Enter Company Name");
                } else {
                    callSnackBarMsg("Enter Member Name");
                    txtName.setError("Enter Member Name");
                }
            } else if (txtFName.length() <= 1 && !reg.getRegistrationtype().equals("Company")) {
                callSnackBarMsg("Enter Father Name");
                txtFName.setError("Enter Father Name");
            } else if (btnDob.getText().toString().equalsIgnoreCase("Date Of Birth *") && !reg.getRegistrationtype().equals("Company")) {
                callSnackBarMsg("Select Date Of Birth");
                reg.setDob("");
            } else if (calculateage < 18 && !reg.getRegistrationtype().equals("Company")) {
                // This check runs only after the date check has passed, so for a non-company entry
                // calculateage comes from this tap. An age of exactly 18 passes.
                callSnackBarMsg("Age Cannot Be Less Than 18 years");
                reg.setDob("");

            } else if (spn_state.getSelectedItemPosition() == 0) {
                // Position zero holds the prompt entry added by parsing, so it counts as nothing
                // selected. The same applies to the city check.
                callSnackBarMsg("Select State");

            } else if (spn_city.getSelectedItemPosition() == 0) {
                callSnackBarMsg("Select City");

            } else if (txtMobile.getText().toString().isEmpty()) {
                callSnackBarMsg("Enter Mobile No");
                txtMobile.setError("Enter Mobile No");

            } else if (txtMobile.getText().toString().length() < 10) {
                // Only the length is checked: ten or more characters of any kind pass. Empty input
                // is caught by the check before.
                callSnackBarMsg("Enter Correct Mobile No");
                txtMobile.setError("Enter Correct Mobile No");

            } else if (txtEmail.getText().toString().isEmpty()) {
                callSnackBarMsg("Enter Email Id");
                txtEmail.setError("Enter Email");
            } else if (!txtEmail.getText().toString().trim()
                    .matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                callSnackBarMsg("please enter correct email Id");
                txtEmail.setError("Enter correct email");
            } else if (txtGSTNo.getText().toString().isEmpty() && reg.getRegistrationtype().equals("Company")) {
                // The GST number is required only for Company entries. Personal entries store
                // whatever the hidden field holds.
                callSnackBarMsg("Enter GST NO.");
                txtGSTNo.setError("Enter GST NO.");
            } else {
                isValue = true;
            }

            // Fields are copied into reg on every tap, even when a check failed. The setDob("")
            // calls above are therefore overwritten by the date text stored below.
            reg.setMembername(txtName.getText().toString());
            reg.setCareOfTitle((String) spn_Sonof.getSelectedItem());
            reg.setCareOfName(txtFName.getText().toString());
            reg.setDob(btnDob.getText().toString());
            reg.setCountry((String) spn_Country.getSelectedItem());
            reg.setState((String) spn_state.getSelectedItem());
            reg.setCity((String) spn_city.getSelectedItem());
            reg.setMobile(txtMobile.getText().toString());
            reg.setMStatus((String) spn_meritalStatus.getSelectedItem());
            reg.setProfession((String) spn_profession.getSelectedItem());
            reg.setEmail(txtEmail.getText().toString());
            reg.setAddress(txtAddress.getText().toString());
            reg.setEmail(txtEmail.getText().toString());
            reg.setPhones(txtPhone_or.getText().toString());
            reg.setPinCode(txtPinCode.getText().toString());
            reg.setSex(spn_sex.getSelectedItem().toString());
            // A prompt at position zero is stored as an empty string. This replaces the profession
            // value stored a few lines above, and the marital-status line below does the same.
            reg.setProfession(spn_profession.getSelectedItemPosition() == 0 ? "" : spn_profession.getSelectedItem().toString());
            reg.setBloodGroup((String) spn_BGroup.getSelectedItem());
            reg.setMStatus(spn_meritalStatus.getSelectedItemPosition() == 0 ? "" : (String) spn_meritalStatus.getSelectedItem());
            reg.setGstno(txtGSTNo.getText().toString());


            if (isValue) {
                // The host is notified only when every check has passed. mListener is null after
                // onDetach.
                mListener.onFragmentInteraction(this, reg);
            }
        } else if (v.getId() == R.id.btnDob) {
            Util.DatePickerDialog(getContext(), v);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spn_Country:
                // Position zero is the prompt entry, so selecting it sends no request.
                if (position > 0) {
                    String sel = (String) parent.getSelectedItem();
                    // levelid records the chosen country position and is not read again in this
                    // class.
                    levelid = spn_Country.getSelectedItemPosition();
                    System.out.println("rarararra==" + levelid);
                    // The selected name is passed on, but the state request body holds only the
                    // password field.
                    getState(sel);
                }
                break;
            case R.id.spn_State:
                if (position > 0) {
                    // The selected state name is sent as the "state" form field of the city
                    // request.
                    getCities((String) parent.getSelectedItem());
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void getState(final String country) {
        // The dialog is shown before queueing. Only parsing or the error listener dismiss it.
        prg.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://service.example/customerservice.asmx/StateList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply replaces the state spinner's adapter. Each entry is read from
                        // the "state" key and "State" is placed first as the prompt.
                        parsing(state, response, "state", spn_state, "State");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog closes and the error text is shown in a
                // dialog titled "Network Error".
                prg.dismiss();
                error.printStackTrace();
                Util.showDialog(getContext(), error.toString(), "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("passwd", "YOUR_SERVICE_PASSWORD");
                return hm;
            }
        };
        // The request goes to the shared queue under the "GET_STATE" tag.
        AppController.getmInstance().addToRequestQueue(strRequest, "GET_STATE");
    }


    private void getCities(final String state) {
        prg.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://service.example/customerservice.asmx/CityList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // City names are read from the "city" key, and "City" is placed first as
                        // the prompt.
                        parsing(city, response, "city", spn_city, "City");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                error.printStackTrace();
                Util.showDialog(getContext(), error.toString(), "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("passwd", "YOUR_SERVICE_PASSWORD");
                hm.put("state", state);
                return hm;
            }
        };
        // The request goes to the shared queue under the "GET_CITIES" tag.
        AppController.getmInstance().addToRequestQueue(strRequest, "GET_CITIES");
    }


    /**
     * Expects a JSON object whose "Data" array holds objects carrying the given key. For example,
     * {"Data":[{"state":"A"},{"state":"B"}]} with prompt "State" gives the entries State, A, B. A
     * missing key yields an empty string. A missing "Data" array throws inside the try, so the
     * spinner keeps its old adapter.
     */
    private void parsing(String[] items, String res, String json, Spinner spn, String select) {
        try {
            JSONObject json_obj = new JSONObject(res);
            JSONArray jarr_data = json_obj.optJSONArray("Data");
            // The extra slot holds the prompt, which is why position zero is treated as no
            // selection.
            items = new String[jarr_data.length() + 1];
            items[0] = select;
            for (int i = 0; i < jarr_data.length(); i++) {
                String item = jarr_data.getJSONObject(i).optString(json);
                items[i + 1] = item;
            }
            ArrayAdapter<String> adp = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn.setAdapter(adp);
            // The progress dialog is dismissed here only after the adapter has been set. A reply
            // that fails to parse ends in the catch block below, which dismisses it too.
            prg.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            prg.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected position indexes the country or state array directly, so these arrays must
        // share the prompt-first layout of the spinner entries.
        if (parent.getId() == R.id.spn_Country) {
            getState(country[spn_Country.getSelectedItemPosition()]);
        } else if (parent.getId() == R.id.spn_State) {
            getCities(state[spn_state.getSelectedItemPosition()]);
        }
    }

    /**
     * The snackbar is anchored to the Next button. Its "OK" action has an empty handler, so
     * tapping it only dismisses the message. The message text is yellow and the action text is
     * white.
     */
    private void callSnackBarMsg(String errorMsg) {
        Snackbar snackbar = Snackbar.make(btnNext, errorMsg, Snackbar.LENGTH_LONG)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Takes the year difference and subtracts one when today's day of the year is earlier than the
     * birth day's. For example, born 5 March 2000 and checked on 1 March 2024 gives 24 - 1 = 23.
     * The month is zero-based, as Calendar expects. The result is returned as a string that the
     * caller parses back to an int.
     */
    private static String getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.set(year, month, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        Integer ageInt = new Integer(age);

        return ageInt.toString();
    }
}
