/*
 * Stand-in for the SearchableSpinner library's SearchableSpinner: a plain android.widget.Spinner
 * (adapter, selection and enabling all come from Spinner itself), without the search dialog.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
