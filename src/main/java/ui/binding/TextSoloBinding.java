/*
 * Wraps one TextView supplied by the caller, which serves both as the text field and as the root
 * returned by getRoot.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextSoloBinding implements ViewBinding {
    @NonNull
    public final TextView text;

    public TextSoloBinding(@NonNull TextView text) {
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return text;
    }
}
