/*
 * Stand-in for the BubbleShowCase library's BubbleShowCaseBuilder: collects the tip's texts,
 * colours, target and listener, and shows it. With showOnce(id) the tip is shown only the first
 * time; the id is remembered in SharedPreferences.
 */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Only these options exist here; the library's builder also takes an image, a close-action image
 * and other settings.
 */
public class BubbleShowCaseBuilder {

    private static final String PREFS = "BubbleShowCasePrefs";

    final Activity activity;
    String title;
    String description;
    BubbleShowCase.ArrowPosition arrowPosition = BubbleShowCase.ArrowPosition.TOP;
    int backgroundColor;
    int textColor;
    int titleTextSize;
    int descriptionTextSize;
    String showOnceId;
    BubbleShowCaseListener listener;
    View targetView;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder description(String description) {
        this.description = description;
        return this;
    }

    public BubbleShowCaseBuilder arrowPosition(BubbleShowCase.ArrowPosition arrowPosition) {
        this.arrowPosition = arrowPosition;
        return this;
    }

    public BubbleShowCaseBuilder backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public BubbleShowCaseBuilder textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public BubbleShowCaseBuilder titleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public BubbleShowCaseBuilder descriptionTextSize(int descriptionTextSize) {
        this.descriptionTextSize = descriptionTextSize;
        return this;
    }

    public BubbleShowCaseBuilder showOnce(String id) {
        this.showOnceId = id;
        return this;
    }

    public BubbleShowCaseBuilder listener(BubbleShowCaseListener listener) {
        this.listener = listener;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public BubbleShowCase show() {
        BubbleShowCase bubbleShowCase = new BubbleShowCase(this);
        if (showOnceId != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (prefs.getBoolean(showOnceId, false)) {
                return bubbleShowCase;
            }
            prefs.edit().putBoolean(showOnceId, true).apply();
        }
        bubbleShowCase.show();
        return bubbleShowCase;
    }
}
