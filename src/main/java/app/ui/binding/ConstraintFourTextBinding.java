/*
 * Bundles a ConstraintLayout root with four text views so callers can reach them as fields. The
 * root is public here and is also returned by getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFourTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView first;

    @NonNull
    public final AppCompatTextView second;

    @NonNull
    public final AppCompatTextView third;

    @NonNull
    public final AppCompatTextView fourth;

    /**
     * All four text parameters share one type, so their position is the only thing tying each
     * field to its view; the first argument becomes first, and so on.
     */
    public ConstraintFourTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView first,
            @NonNull AppCompatTextView second,
            @NonNull AppCompatTextView third,
            @NonNull AppCompatTextView fourth
    ) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
