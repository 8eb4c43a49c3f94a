package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.ViewBinding;

/**
 * Exposes a single text view as label and performs no view lookup.
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final TextView label;

    public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.label = label;
    }
}
