/*
 * Reserves space under each row past the head rows in getItemOffsets and paints a rectangle into
 * that space in onDraw. Both go by the same spaced check, so the gap and the line always cover the
 * same rows. The header count and colour can be changed after construction; until setColor is
 * called, the line is light grey.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given thickness (in dp) under each row of a list, in a colour of its own, from
 * the first row after the list's head rows (headerCount) on.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final Paint paint = new Paint();
    private int headerCount;

    public ItemSpacingDecoration(Context context, int spacingDp) {
        // The dp value is scaled by screen density and rounded, but never goes below 1 px. For
        // example, 1 dp at density 0.75 rounds to 1 px, and 0 dp still gives 1 px.
        spacing = Math.max(1, Math.round(spacingDp * context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.LTGRAY);
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    private boolean spaced(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A child whose adapter position is unknown gets no gap.
        return position != RecyclerView.NO_POSITION && position >= headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spaced(view, parent) ? spacing : 0;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (spaced(child, parent)) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
            }
        }
    }
}
