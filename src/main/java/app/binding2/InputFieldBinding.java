package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binding.ViewBinding;

/**
 * Pairs a material text input with its enclosing TextInputLayout; both references are final and
 * set once.
 */
public final class InputFieldBinding implements ViewBinding {
    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    public InputFieldBinding(@NonNull View rootView, @NonNull TextInputEditText input,
            @NonNull TextInputLayout inputLayout) {
        this.input = input;
        this.inputLayout = inputLayout;
    }
}
