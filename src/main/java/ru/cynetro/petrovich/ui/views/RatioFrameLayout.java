/*
 * Frame layout that derives one side of its measured size from the other, using a ratio read from
 * XML attributes.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.cynetro.petrovich.Styleables;

public class RatioFrameLayout extends FrameLayout {
    private float verticalRatio = 1f;
    private float horizontalRatio = 1f;
    private FixedAttribute fixedAttribute = FixedAttribute.WIDTH;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attributeSet, Styleables.ratioFrameLayout);

        // Index 0 picks the fixed side (default 0), index 1 the horizontal and index 2 the
        // vertical ratio, both defaulting to 1, which gives a square.
        fixedAttribute = FixedAttribute.fromValue(
                typedArray.getInt(0, 0)
        );

        horizontalRatio = typedArray.getFloat(1, 1.0f);
        verticalRatio = typedArray.getFloat(2, 1.0f);

        typedArray.recycle();
    }

    public FixedAttribute getFixedAttribute() {
        return fixedAttribute;
    }

    public float getHorizontalRatio() {
        return horizontalRatio;
    }

    public float getVerticalRatio() {
        return verticalRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int currentWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int currentHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The fixed side keeps its incoming spec; the other becomes EXACTLY that size times the
        // ratio, truncated, e.g. width 300 with horizontal 4 and vertical 3 gives height 225. Only
        // the spec's size is read, so an unspecified width of 0 yields 0.
        if (fixedAttribute == FixedAttribute.WIDTH) {
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec((int) (currentWidth * (verticalRatio / horizontalRatio)), MeasureSpec.EXACTLY)
            );
        } else {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec((int) (currentHeight * (horizontalRatio / verticalRatio)), MeasureSpec.EXACTLY),
                    heightMeasureSpec
            );
        }
    }

}
