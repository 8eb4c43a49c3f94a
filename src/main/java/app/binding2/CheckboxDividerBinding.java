/*
 * Holds a MaterialCheckBox, its TextView label and three divider views inside a ConstraintLayout,
 * and returns that layout from getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckboxDividerBinding implements ViewBinding {
    /**
     * Private, so callers reach the layout only through getRoot, which keeps its ConstraintLayout
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView label;

    /**
     * The three dividers are plain Views told apart only by their number, so the constructor order
     * divider1, divider2, divider3 decides which view each field points at.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    public CheckboxDividerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkBox, @NonNull TextView label, @NonNull View divider1,
            @NonNull View divider2, @NonNull View divider3) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.label = label;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
