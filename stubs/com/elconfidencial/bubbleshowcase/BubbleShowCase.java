/*
 * Stand-in for the BubbleShowCase library's BubbleShowCase: a tip (title, description and a close
 * image in a coloured box) laid over the activity's content on a dimmed background. With the arrow
 * at the TOP the box sits just below the target view. Taps on the target, the close image, the dim
 * background and the box go to the listener; dismiss() takes the tip away.
 */
package com.elconfidencial.bubbleshowcase;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BubbleShowCase {

    /**
     * Only TOP exists here, while the library's ArrowPosition also offers BOTTOM, LEFT and RIGHT.
     */
    public enum ArrowPosition {
        TOP
    }

    private static final int DIM_COLOR = 0x99000000;

    private final BubbleShowCaseBuilder builder;
    private FrameLayout overlay;

    BubbleShowCase(BubbleShowCaseBuilder builder) {
        this.builder = builder;
    }

    @SuppressLint("ClickableViewAccessibility")
    void show() {
        final BubbleShowCaseListener listener = builder.listener;
        int padding = (int) (12 * builder.activity.getResources().getDisplayMetrics().density);

        TextView title = new TextView(builder.activity);
        title.setText(builder.title);
        title.setTextColor(builder.textColor);
        title.setTextSize(builder.titleTextSize);

        ImageView close = new ImageView(builder.activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseActionImageClick(BubbleShowCase.this);
            }
        });

        LinearLayout header = new LinearLayout(builder.activity);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView description = new TextView(builder.activity);
        description.setText(builder.description);
        description.setTextColor(builder.textColor);
        description.setTextSize(builder.descriptionTextSize);

        LinearLayout bubble = new LinearLayout(builder.activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(builder.backgroundColor);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.addView(header);
        bubble.addView(description);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBubbleClick(BubbleShowCase.this);
            }
        });

        overlay = new FrameLayout(builder.activity);
        // The whole content is dimmed, the target included; the library instead leaves the target
        // highlighted through the dim background.
        overlay.setBackgroundColor(DIM_COLOR);
        overlay.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final View bubbleView = bubble;
        overlay.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The box always goes straight below the target with no arrow drawn, because
                // builder.arrowPosition is never read here; the library places the box and its
                // arrow by that position.
                bubbleView.setTranslationY(targetRect().bottom);
            }
        });
        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (targetRect().contains((int) event.getX(), (int) event.getY())) {
                        listener.onTargetClick(BubbleShowCase.this);
                    } else {
                        listener.onBackgroundDimClick(BubbleShowCase.this);
                    }
                }
                return true;
            }
        });

        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The target's bounds in the overlay's coordinates. */
    private Rect targetRect() {
        int[] target = new int[2];
        int[] origin = new int[2];
        builder.targetView.getLocationInWindow(target);
        overlay.getLocationInWindow(origin);
        int left = target[0] - origin[0];
        int top = target[1] - origin[1];
        return new Rect(left, top, left + builder.targetView.getWidth(), top + builder.targetView.getHeight());
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
