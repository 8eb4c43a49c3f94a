package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Two plain text views with no root parameter. Argument order decides which one is first.
 */
public final class DualTextBinding implements a_2 {
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public DualTextBinding(@NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
