package com.fenlezo.provedaindia.interfaces;

import androidx.fragment.app.Fragment;

import com.fenlezo.provedaindia.model.Registration;

/**
 * Lets a fragment pass an interaction, together with the related
 * registration, to its hosting activity.
 */
public interface OnFragmentInteractionListener {

    /**
     * Fragment is the sender; user is the registration tied to the interaction.
     */
    void onFragmentInteraction(Fragment fragment, Registration user);
}
