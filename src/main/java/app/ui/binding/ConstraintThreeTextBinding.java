/*
 * Bundles a ConstraintLayout root with three text views; getRoot and the public rootView field
 * return the same object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView first;

    @NonNull
    public final AppCompatTextView second;

    @NonNull
    public final AppCompatTextView third;

    /**
     * The three text arguments share one type, so their position alone decides which view lands in
     * first, second and third.
     */
    public ConstraintThreeTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView first,
            @NonNull AppCompatTextView second,
            @NonNull AppCompatTextView third
    ) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
