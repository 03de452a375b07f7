/*
 * Clips each draw of the image view to the largest circle centred in the view, then lets normal
 * ImageView drawing run inside that clip.
 */
package com.fenlezo.provedaindia.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside a circle (the profile photo).
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path path = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset first so each draw holds exactly one circle, sized to the current width and
        // height.
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
