package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Platform ProgressBar with two texts. The root is not stored, and the texts' argument order
 * decides which one is first.
 */
public final class ProgressTextsBinding implements a_2 {
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public ProgressTextsBinding(@NonNull View rootView, @NonNull ProgressBar progress,
            @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.progress = progress;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
