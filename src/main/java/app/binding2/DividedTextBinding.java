/*
 * Keeps two TextViews and two divider views from one ConstraintLayout and returns that layout from
 * getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DividedTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Parameters line up with the fields in order; passing the texts or the dividers swapped
     * compiles, since each pair shares a type, but points the fields at the wrong views.
     */
    public DividedTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView first,
            @NonNull TextView second, @NonNull View divider1, @NonNull View divider2) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
