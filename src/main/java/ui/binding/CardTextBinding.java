package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import p1.a_2;

/**
 * The root is a CardView and is not stored. Only text is kept.
 */
public final class CardTextBinding implements a_2 {
    @NonNull
    public final TextView text;

    public CardTextBinding(@NonNull CardView rootView, @NonNull TextView text) {
        this.text = text;
    }
}
