/*
 * Combines a SwipeLayout root with a FrameLayout and a nested ConstraintFourTextBinding, so
 * callers reach the four text views through detail rather than through fields of their own here.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeDetailBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout rootView;

    @NonNull
    public final FrameLayout frame;

    /**
     * This field holds a binding, not a view; its own getRoot gives the ConstraintLayout that
     * holds the four texts.
     */
    @NonNull
    public final ConstraintFourTextBinding detail;

    public SwipeDetailBinding(
            @NonNull SwipeLayout rootView,
            @NonNull FrameLayout frame,
            @NonNull ConstraintFourTextBinding detail
    ) {
        this.rootView = rootView;
        this.frame = frame;
        this.detail = detail;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }
}
