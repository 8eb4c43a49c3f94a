package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * The root is itself a TextView and is not stored. Only text is kept.
 */
public final class SingleTextBinding implements a_2 {
    @NonNull
    public final TextView text;

    public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.text = text;
    }
}
