/*
 * Pairs a LinearLayoutCompat root with the one AppCompatTextView label inside it; getRoot returns
 * the root with its LinearLayoutCompat type, so no cast is needed.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearLabelBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; both give the same object.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView label;

    public LinearLabelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
