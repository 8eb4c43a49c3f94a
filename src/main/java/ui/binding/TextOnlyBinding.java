package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Holds one TextView with no separate root parameter.
 */
public final class TextOnlyBinding implements a_2 {
    @NonNull
    public final TextView text;

    public TextOnlyBinding(@NonNull TextView text) {
        this.text = text;
    }
}
