package ru.cynetro.petrovich.ui.home.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Decorations of the kits' pager (a product's kits, a page at a time with the next one peeking in). */
public final class KitsItemDecoration {

    private KitsItemDecoration() {
    }

    /** The horizontal margin on both sides of each kit's page. */
    public static class Spacing extends RecyclerView.ItemDecoration {

        private final int horizontalMargin;

        public Spacing(int horizontalMargin) {
            this.horizontalMargin = horizontalMargin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = horizontalMargin;
            outRect.right = horizontalMargin;
        }
    }
}
