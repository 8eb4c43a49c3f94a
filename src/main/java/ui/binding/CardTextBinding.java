/*
 * Pairs a CardView root with a TextView inside it. Both come from the caller, since no bind or
 * inflate factory exists here.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView text;

    public CardTextBinding(@NonNull CardView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
