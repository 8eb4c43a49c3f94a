/*
 * Adds vertical space around each chat row, scaled from dp to pixels by the screen's density.
 */
package ru.cynetro.petrovich.ui.chatbot;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the chat's messages apart, with room above the first and below the last. */
public class ChatItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACING_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, density 2.5 gives round(10.0) = 10 px, so the first row gets 20 px on top
        // and every other row 10 px.
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position == 0 ? spacing * 2 : spacing;
        // With no items, count - 1 is -1, the same value as an unplaced view's position, and the
        // count check keeps that from matching.
        outRect.bottom = state.getItemCount() > 0 && position == state.getItemCount() - 1 ? spacing * 2 : 0;
    }
}
