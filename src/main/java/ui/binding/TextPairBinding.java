/*
 * Holds two AppCompatTextViews from the caller and returns the first as root, so textSecond is
 * reachable only through its field. Nothing is looked up here.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    public TextPairBinding(@NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond) {
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return textFirst;
    }
}
