/*
 * Stand-in for the SimpleSearchView library's SimpleSearchView: a bar with a text field and a
 * clear button, hidden until opened. setMenuItem makes a tap on the menu item open it; typing
 * reports onQueryTextChange, the keyboard's search action reports onQueryTextSubmit, and the clear
 * button reports onQueryTextCleared (and empties the field unless the listener returns true).
 * Closing empties the field unless keepQuery is set.
 */
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Opens and closes at once, with no animation: showSearch and closeSearch call the plain callback
 * and then the Animation one back to back, whereas the library calls the Animation callbacks only
 * when its reveal animation ends; the library's voice search button is also absent here.
 */
public class SimpleSearchView extends FrameLayout {

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    private final EditText searchEditText;
    private boolean searchOpen = false;
    private boolean keepQuery = false;
    private SearchViewListener searchViewListener;
    private OnQueryTextListener onQueryTextListener;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return true;
            }
        });

        ImageButton clearButton = new ImageButton(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setBackground(null);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQueryTextListener == null || !onQueryTextListener.onQueryTextCleared()) {
                    searchEditText.setText("");
                }
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(searchEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(clearButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setKeepQuery(boolean keepQuery) {
        this.keepQuery = keepQuery;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchEditText.setText(query);
        searchEditText.setSelection(searchEditText.length());
        if (submit) {
            submit();
        }
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void showSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
            searchViewListener.onSearchViewShownAnimation();
        }
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        if (!keepQuery) {
            searchEditText.setText("");
        }
        searchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
            searchViewListener.onSearchViewClosedAnimation();
        }
    }

    private void submit() {
        if (onQueryTextListener != null) {
            onQueryTextListener.onQueryTextSubmit(searchEditText.getText().toString());
        }
    }
}
