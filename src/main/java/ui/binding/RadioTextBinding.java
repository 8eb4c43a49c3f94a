/*
 * Holds a ConstraintLayout root with a Material radio button and a text, all three supplied by the
 * caller. Nothing is looked up here.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextView text;

    public RadioTextBinding(@NonNull ConstraintLayout container,
            @NonNull MaterialRadioButton radioButton, @NonNull TextView text) {
        this.container = container;
        this.radioButton = radioButton;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // container doubles as the root, and it is also reachable as a public field.
        return container;
    }
}
