package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Same shape as TextOnlyBinding: one TextView and no root parameter.
 */
public final class TextSoloBinding implements a_2 {
    @NonNull
    public final TextView text;

    public TextSoloBinding(@NonNull TextView text) {
        this.text = text;
    }
}
