/*
 * Wraps a constraint layout root with a checkbox, a text view and a divider, all passed in
 * ready-made through the constructor. Nothing here inflates or searches the hierarchy, so the
 * caller is responsible for locating each child.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;


    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView textView;

    public CheckBoxBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialCheckBox materialCheckBox,
            @NonNull TextView textView,
            @NonNull View view
    ) {
        this.rootView = constraintLayout;
        this.checkBox = materialCheckBox;
        this.textView = textView;
        // The constructor takes the text view before the divider, the reverse of the field order,
        // so arguments must follow the parameter list.
        this.divider = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
