package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one TextView with no separate root parameter.
 */
public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final TextView text;

    public TextOnlyBinding(@NonNull TextView text) {
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return text;
    }
}
