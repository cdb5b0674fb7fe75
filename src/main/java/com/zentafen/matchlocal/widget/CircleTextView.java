/*
 * Text view that measures itself as a square of its larger side and draws a stroked circle and
 * then a filled circle behind its text. Stroke width and both colors come from styled attributes,
 * with a 1 px stroke, a transparent fill and a light green stroke as defaults. The resources must
 * be stored before the color lookups, which read them through getColorCompat.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.matchlatam.femmeapp.R;

public class CircleTextView extends AppCompatTextView {

    private int radius;
    private final Paint backgroundPaint = new Paint();
    private final Paint strokePaint = new Paint();
    private int strokeColor;
    private int strokeWidth;
    private int backgroundColor;

    private final Resources resources;

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        resources = context.getResources();

        // Attributes are read by position, so 0 is the fill color, 1 the stroke color and 2 the
        // stroke width, matching the styleable's declared order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        strokeWidth = a.getDimensionPixelSize(2, 1);
        backgroundColor = a.getColor(0, getColorCompat(R.color.transparent));
        strokeColor = a.getColor(1, getColorCompat(R.color.lightGreen));
        a.recycle();

        initPaints();
    }

    private void initPaints() {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        // Inset by half the stroke so it stays inside the bounds, e.g. radius 50 and stroke 4 draw
        // at 48; the fill, drawn next at the same radius, covers the stroke's inner half, and
        // super.draw puts the text on top.
        canvas.drawCircle(radius, radius, radius - (strokeWidth / 2), strokePaint);
        canvas.drawCircle(radius, radius, radius - (strokeWidth / 2), backgroundPaint);

        super.draw(canvas);
    }

    private int getColorCompat(int color) {
        // The two-argument getColor exists from API 23; older devices use the single-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColor(color, null);
        } else {
            return resources.getColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The larger side wins, e.g. 80 by 40 becomes 80 by 80 with radius 40, which draw uses
        // later.
        int dimen = height > width ? height : width;

        radius = dimen / 2;

        setMeasuredDimension(dimen, dimen);
    }
}
