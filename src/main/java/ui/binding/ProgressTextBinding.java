/*
 * Holds a ConstraintLayout root with a linear progress indicator and two texts, all supplied by
 * the caller. There is no bind or inflate here to look them up.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public ProgressTextBinding(@NonNull ConstraintLayout container,
            @NonNull LinearProgressIndicator progress,
            @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.container = container;
        this.progress = progress;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // getRoot returns container, the same object exposed through the public field.
        return container;
    }
}
