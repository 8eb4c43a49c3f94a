/*
 * Gathers a form's views: a StatefulMaterialButton, a TextFieldEditText, a TextInputLayout and a
 * TextView label, all under a ConstraintLayout that is a public field and the getRoot result.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class StatefulButtonFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final StatefulMaterialButton button;

    /**
     * The edit field and the TextInputLayout are separate fields; the binding does not check how
     * they are nested.
     */
    @NonNull
    public final TextFieldEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView label;

    /**
     * Each view parameter has its own type, so arguments given out of order are rejected at
     * compile time.
     */
    public StatefulButtonFormBinding(@NonNull ConstraintLayout root,
            @NonNull StatefulMaterialButton button, @NonNull TextFieldEditText input,
            @NonNull TextInputLayout inputLayout, @NonNull TextView label) {
        this.root = root;
        this.button = button;
        this.input = input;
        this.inputLayout = inputLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
