/*
 * Holds a single AppCompatTextView label inside a ConstraintLayout; the layout is private and
 * reachable only through getRoot.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView label;

    public TextOnlyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
