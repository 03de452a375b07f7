/*
 * Collects the sponsor and placement ids and the registration type, then hands a new Registration
 * to the host activity. onCreate reads the sponsorId, epin and referrer arguments, onCreateView
 * prefills the sponsor field, and onAttach requires a host that implements
 * OnFragmentInteractionListener. On Next, an empty sponsor id or the placeholder type stops with a
 * snackbar. Otherwise the trimmed entries and the epin argument go to the listener.
 */
package com.fenlezo.provedaindia.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.interfaces.OnFragmentInteractionListener;
import com.fenlezo.provedaindia.model.Registration;
import com.google.android.material.snackbar.Snackbar;

/**
 * First registration step: sponsor (introducer) id, placement id and registration type. It starts
 * a new Registration and hands it to the host activity once the checks pass.
 */
public class Registration_Step1 extends Fragment implements View.OnClickListener {

    private EditText txtSponsorId, txtPlacementId;
    private Spinner spn_RegType;
    private Button btnNext;
    /**
     * These stay null when the fragment has no arguments; a missing key gives an empty string.
     */
    private String sponsorId, epin, referrer;
    private Registration reg;

    private OnFragmentInteractionListener mListener;

    public Registration_Step1() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sponsorId = getArguments().getString("sponsorId", "");
            epin = getArguments().getString("epin", "");
            referrer = getArguments().getString("referrer", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration__step1, container, false);
        txtSponsorId = view.findViewById(R.id.txtSponsorId);
        txtPlacementId = view.findViewById(R.id.txtPlacementId);
        spn_RegType = view.findViewById(R.id.spn_RegType);
        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        // A member id stored from the install referrer (the member who shared the app) takes the
        // place of the sponsor id.
        if (referrer != null && !referrer.isEmpty()) {
            // For example, referrer "DS1002" with sponsorId "DS1001" prefills DS1002.
            txtSponsorId.setText(referrer);
        } else {
            txtSponsorId.setText(sponsorId);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a host without the listener fail at attach rather than on the first
        // Next tap.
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
        // Cleared so the detached fragment no longer holds the activity.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Only btnNext is given this listener. The checks run in order, so only the first problem
        // is reported, and a sponsor id made only of spaces counts as empty.
        if (v.getId() == R.id.btnNext) {
            // Position 0 of the type spinner is the "Select Registration Type" placeholder.
            if (txtSponsorId.getText().toString().trim().isEmpty()) {
                callSnackBarMsg("Enter Sponsor ID");
                txtSponsorId.setError("Enter Sponsor ID");
            } else if (spn_RegType.getSelectedItemPosition() == 0) {
                callSnackBarMsg("Select Registration Type");
            } else {
                // A new Registration is built on each tap, so a second tap never changes the
                // object already handed over.
                reg = new Registration();
                reg.setRegistrationtype((String) spn_RegType.getSelectedItem());
                reg.setIntroid(txtSponsorId.getText().toString().trim());
                // The placement id is optional and may be sent as an empty string.
                reg.setReferralid(txtPlacementId.getText().toString().trim());
                // epin comes only from the arguments and is null when there were none.
                reg.setEpin(epin);
                mListener.onFragmentInteraction(this, reg);
            }
        }
    }

    private void callSnackBarMsg(String errorMsg) {
        // The OK action has no code of its own; tapping it just dismisses the snackbar.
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
}
