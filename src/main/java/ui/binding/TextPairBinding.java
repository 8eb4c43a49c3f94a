package ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import p1.a_2;

/**
 * Two AppCompat text views with no root parameter. The first argument is stored as textFirst.
 */
public final class TextPairBinding implements a_2 {
    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    public TextPairBinding(@NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond) {
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
