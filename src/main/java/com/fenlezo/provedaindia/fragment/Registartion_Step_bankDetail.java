/*
 * Collects the bank, nominee, PAN and Aadhaar details for one step of a registration, fills them
 * into the Registration object passed in the fragment arguments, and hands that object to the host
 * activity. onStart loads the bank names from a web service into a spinner behind a blocking
 * progress dialog. It also attaches text watchers that ask the server to confirm the PAN and
 * account numbers as they are typed. Each server reply sets a flag that validatePanno or
 * validateAccno reads when Save is tapped, so a non-empty number only passes once its check has
 * come back successful. Save then checks the IFSC format and the terms checkbox, copies every
 * field into the Registration and calls the listener.
 */
package com.fenlezo.provedaindia.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.fenlezo.provedaindia.activity.WebViewActivity;
import com.fenlezo.provedaindia.interfaces.OnFragmentInteractionListener;
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for Save, the date field and the terms link, and onClick
 * tells them apart by view id.
 */
public class Registartion_Step_bankDetail extends Fragment implements View.OnClickListener {

    private Spinner spnBankname, spn_relation;
    /**
     * Created in onCreate, shown at the start of onStart and dismissed by the bank-list request on
     * every outcome: success, parse failure or network error.
     */
    private ProgressDialog prg;
    private Button btnSave;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private EditText txtaccountno, txtIFSCCode, txtNomineeName, txtBranch, txtBank, txtDob, txtpanno, txtAadhar;
    private String[] bankname;
    private TextView txtterms;
    private Registration reg;
    private CheckBox chk_apply_for_pan, chk_terms_condition;
    /**
     * Each flag holds the server's latest verdict on the number currently in its field. It starts
     * false, is reset on every edit, and becomes true only when a reply's Data equals "success",
     * ignoring case.
     */
    private boolean check_acno = false, check_panno = false;

    private OnFragmentInteractionListener mListener;

    /**
     * Only the two strings are stored here. onCreateView also reads a Registration under the key
     * "reg" from the same arguments, which this method does not add.
     */
    public static Registartion_Step_bankDetail newInstance(String param1, String param2) {
        Registartion_Step_bankDetail fragment = new Registartion_Step_bankDetail();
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
        // The dialog is non-cancelable, so the user cannot dismiss it while the bank list loads.
        // getContext() is usable here because onCreate runs after onAttach.
        prg = new ProgressDialog(getContext());
        prg.setTitle(R.string.Prg_title);
        prg.setMessage(getString(R.string.Prg_Message));
        prg.setIndeterminate(true);
        prg.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // reg is the single object that the validators and Save write into and that is finally
        // passed to the listener.
        reg = (Registration) getArguments().getSerializable("reg");
        View view = inflater.inflate(R.layout.fragment_registartion__step3, container, false);
        spn_relation = view.findViewById(R.id.spn_relation);
        spnBankname = view.findViewById(R.id.spnBankname);
        txtNomineeName = view.findViewById(R.id.txtNomineeName);
        // The date field uses the id btnDob, which onClick matches to open the date picker. Save
        // treats the text "Date of Birth" as meaning no date was chosen.
        txtDob = view.findViewById(R.id.btnDob);
        txtBank = view.findViewById(R.id.txtBank);
        txtBranch = view.findViewById(R.id.txtBranch);
        txtaccountno = view.findViewById(R.id.txtaccountno);
        txtpanno = view.findViewById(R.id.txtpanno);
        txtIFSCCode = view.findViewById(R.id.txtIFSCCode);
        txtAadhar = view.findViewById(R.id.txtAadhar);
        txtterms = view.findViewById(R.id.txtterms);
        txtterms.setOnClickListener(this);
        chk_terms_condition = view.findViewById(R.id.chk_terms_condition);
        txtDob.setOnClickListener(this);
        btnSave = view.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the dialog is shown and the bank
        // list is requested again on every start.
        prg.show();
        StringRequest sr = new StringRequest(Request.Method.POST, "https://members.example/customerservice.asmx/banklist",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONArray jarr = jobj.optJSONArray("Data");
                            // The array is one slot longer than the reply so index 0 can hold the
                            // placeholder. For example, a reply with 3 banks gives a length of 4,
                            // with the names in slots 1 to 3.
                            String[] bnk = new String[jarr.length() + 1];
                            bnk[0] = "Select Bank";
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jb = jarr.getJSONObject(i);
                                bnk[i + 1] = jb.optString("BankName");
                            }
                            ArrayAdapter aa = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, bnk);
                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnBankname.setAdapter(aa);
                            // The dialog is dismissed only after the adapter is set, so the
                            // spinner is filled before the user can interact with the form again.
                            prg.dismiss();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Dismissing on a parse failure too keeps the non-cancelable dialog
                            // from staying on screen. The spinner is then left without entries.
                            prg.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                error.printStackTrace();
                // Volley errors such as timeouts or no connection end up here. The dialog is
                // closed first, then the error text is shown to the user.
                Util.showDialog(getContext(), error.toString(), "Network Error");
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_SERVICE_PASSWORD");
                return params;
            }
        };
        // The request goes onto the app-wide queue owned by AppController, under the tag
        // GET_COUNTRY.
        AppController.getmInstance().addToRequestQueue(sr, "GET_COUNTRY");

        txtpanno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires only at exactly 10 characters, the length the PAN pattern requires (5
                // letters + 4 digits + 1 letter). Shorter or longer text sends no request. Any edit
                // drops an earlier check's result.
                check_panno = false;
                if (editable.toString().length() == 10) {
                    checkPanNo();

                }
            }
        });

        txtaccountno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The server check starts at 8 characters, the shortest length validateAccno takes.
                // Every keystroke drops the earlier result and, from there, sends another request,
                // and each reply overwrites check_acno.
                check_acno = false;
                if (editable.toString().length() > 7) {
                    CheckAcc();
                }
            }
        });
    }

    private void checkPanNo() {
        // The whole trimmed text must match: five uppercase letters, four digits, then one
        // uppercase letter. For example, "ABCDE1234F" passes, while "abcde1234f" fails because
        // lowercase is not allowed.
        String regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern pattern = Pattern.compile(regex);
        String line = txtpanno.getText().toString().trim();
        Matcher matcher = pattern.matcher(line);
        if (matcher.matches()) {
            CheckPan();
        } else {
            Util.showDialog(getContext(), "Invalid Pan No", "Response");
            // Clearing the field fires afterTextChanged again with length 0. That resets
            // check_panno and sends no request.
            txtpanno.setText("");
        }
    }

    private void CheckPan() {
        // The reply is expected to be JSON whose Data field is either "success" or a message,
        // which is shown to the user as is.
        StringRequest sr = new StringRequest(Request.Method.POST, "https://members.example/customerservice.asmx/checkpanno", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    if (jobj.getString("Data").equalsIgnoreCase("success")) {
                        check_panno = true;
                    } else {
                        check_panno = false;
                        Util.showDialog(getContext(), jobj.getString("Data"), "Response");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    check_panno = false;
                    // When the reply cannot be parsed, the current Registration is handed to
                    // AppController.setReg before the generic error dialog appears.
                    AppController.setReg(reg, getContext());
                    Util.showDialog(getContext(), "Something went wrong! Please try again later.", "Error");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure leaves check_panno unchanged, so Save keeps rejecting the PAN
                // until a later edit gets a successful reply.
                error.printStackTrace();
                Util.showDialog(getContext(), error.toString(), "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_SERVICE_PASSWORD");
                params.put("msrno", "");
                // The PAN is read from the field when Volley builds the body, not when the edit
                // happened.
                params.put("panno", txtpanno.getText().toString());
                return params;
            }
        };
        AppController.getmInstance().addToRequestQueue(sr, "CHECKPANNO");

    }

    private void CheckAcc() {
        // Same flow as CheckPan, but for the account number: a reply of "success" sets check_acno,
        // and any other Data text is shown to the user.
        StringRequest sr = new StringRequest(Request.Method.POST, "https://members.example/customerservice.asmx/checkacno", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    if (jobj.getString("Data").equalsIgnoreCase("success")) {
                        check_acno = true;
                    } else {
                        check_acno = false;
                        Util.showDialog(getContext(), jobj.getString("Data"), "Response");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    check_acno = false;
                    // As in CheckPan, an unparseable reply passes reg to AppController.setReg and
                    // shows a generic error.
                    AppController.setReg(reg, getContext());
                    Util.showDialog(getContext(), "Something went wrong! Please try again later.", "Error");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Util.showDialog(getContext(), error.toString(), "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("passwd", "YOUR_SERVICE_PASSWORD");
                params.put("msrno", "");
                // The untrimmed field text is sent, which is the same text that validateAccno
                // later stores.
                params.put("acno", txtaccountno.getText().toString());
                return params;
            }
        };
        AppController.getmInstance().addToRequestQueue(sr, "CHECKACNO");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time, so Save never runs
        // without a listener.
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
        // Clearing the reference on detach stops this fragment from holding on to an activity that
        // is gone.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSave) {
            // Checks run in a fixed order: account, PAN, IFSC, then terms. The first one that
            // fails stops the save, and the three validators also move focus to the bad field.
            if (!validateAccno()) {
                return;
            }
            if (!validatePanno()) {
                return;
            }
            if (!validateifsc()) {
                return;
            }
            if (!chk_terms_condition.isChecked()) {
                Util.showDialog(getContext(), "Check for Terms and Conditions and Accept them", "Acceptance Error");
            } else {
                // Save is disabled before reg is handed on, so a second tap cannot deliver it
                // twice.
                btnSave.setEnabled(false);

                // The placeholder text maps to an empty date, so only a picked date is stored.
                if (txtDob.getText().toString().equalsIgnoreCase("Date of Birth")) {
                    reg.setNDOB("");
                } else {
                    reg.setNDOB(txtDob.getText().toString());
                }

                // The spinner entry "Relation" maps to an empty relation in the same way.
                if (spn_relation.getSelectedItem().toString().equalsIgnoreCase("Relation")) {
                    reg.setNRelation("");
                } else {
                    reg.setNRelation(spn_relation.getSelectedItem().toString());
                }

                // Must match the placeholder written at index 0 of the bank list. With no list
                // loaded nothing is selected, and no bank is stored either.
                if (spnBankname.getSelectedItem() == null || spnBankname.getSelectedItem().toString().equalsIgnoreCase("Select Bank")) {
                    reg.setBankName("");
                } else {
                    reg.setBankName(spnBankname.getSelectedItem().toString());
                }
                // The remaining fields are copied as typed, without trimming. This also rewrites
                // the account, PAN and IFSC values that the validators just stored, with the same
                // text.
                reg.setNName(txtNomineeName.getText().toString());
                reg.setBranchName(txtBranch.getText().toString());
                reg.setAcNo(txtaccountno.getText().toString());
                reg.setPanNo(txtpanno.getText().toString());
                reg.setIFSC(txtIFSCCode.getText().toString());
                reg.setAadharno(txtAadhar.getText().toString());

                // The listener receives this fragment together with the filled Registration.
                mListener.onFragmentInteraction(this, reg);
            }

        } else if (view.getId() == R.id.btnDob) {
            // The clicked view is passed to Util.DatePickerDialog along with the context.
            Util.DatePickerDialog(getContext(), view);
        } else if (view.getId() == R.id.txtterms) {
            Intent it = new Intent(getContext(), WebViewActivity.class);
            // The terms page URL is passed to WebViewActivity in the "url" extra.
            it.putExtra("url", "https://members.example/termsconditions.aspx");
            startActivity(it);
        }
    }

    /**
     * An empty IFSC passes, so the field is optional. A non-empty value is trimmed and must be 11
     * characters: four uppercase letters, a literal 0, then six uppercase letters or digits. For
     * example, "SBIN0001234" passes and "SBIN1001234" fails at the fifth character.
     */
    public boolean validateifsc() {
        String ifsc = txtIFSCCode.getText().toString().trim();
        if (ifsc.isEmpty()) {
            return true;
        } else {
            if (!ifsc.matches("^[A-Z]{4}[0][A-Z0-9]{6}$")) {
                txtIFSCCode.setError("Please Enter a valid IFSC Code");
                requestFocus(txtIFSCCode);
                return false;
            }
            // The untrimmed text is stored, even though the match was made on the trimmed copy.
            reg.setIFSC(txtIFSCCode.getText().toString());
            return true;
        }
    }

    private boolean validateAccno() {
        String acno = txtaccountno.getText().toString().trim();
        // An empty account number passes, which makes the field optional. A non-empty one must be
        // at least 8 characters and confirmed by the server.
        if (acno.isEmpty()) {
            return true;
        } else {
            if (acno.length() < 8) {
                txtaccountno.setError("Please Enter correct Account no");
                requestFocus(txtaccountno);
                return false;
            } else if (!check_acno) {
                txtaccountno.setError("Please Enter correct Account no");
                requestFocus(txtaccountno);
                return false;
            }
            reg.setAcNo(txtaccountno.getText().toString());
            return true;
        }
    }

    private boolean validatePanno() {
        String panno = txtpanno.getText().toString().trim();
        // Empty passes. Otherwise at least 10 characters and a successful server check are
        // required. Since the check only starts at exactly 10 and any edit drops its result,
        // longer text is rejected.
        if (panno.isEmpty()) {
            return true;
        } else {
            if (panno.length() < 10) {
                txtpanno.setError("Please Enter correct Pan no");
                requestFocus(txtpanno);
                return false;
            } else if (!check_panno) {
                txtpanno.setError("Please Enter correct Pan no");
                requestFocus(txtpanno);
                return false;
            }
            reg.setPanNo(txtpanno.getText().toString());
            return true;
        }
    }


    /**
     * Focus moves to the invalid field. If the field accepts focus, the window is asked to keep
     * the soft keyboard visible so the user can correct it right away.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
