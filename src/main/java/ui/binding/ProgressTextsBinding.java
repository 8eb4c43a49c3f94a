package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Platform ProgressBar with two texts. The root is not stored, and the texts' argument order
 * decides which one is first.
 */
public final class ProgressTextsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public ProgressTextsBinding(@NonNull View rootView, @NonNull ProgressBar progress,
            @NonNull TextView textFirst, @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.progress = progress;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
