/*
 * Binds a checkbox row: a MaterialCheckBox, its TextView label and two divider views under a
 * ConstraintLayout that getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckboxRowBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot, which returns it with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView label;

    /**
     * Both dividers are typed as plain View, so only constructor order decides which view becomes
     * divider1 and which divider2.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    public CheckboxRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkBox, @NonNull TextView label, @NonNull View divider1,
            @NonNull View divider2) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.label = label;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
