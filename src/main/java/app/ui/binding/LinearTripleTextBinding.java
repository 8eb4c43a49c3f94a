/*
 * Keeps a private LinearLayout root, returned by getRoot, alongside three public text views that
 * callers fill directly.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTripleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    /**
     * The three TextView arguments are matched only by position, so the caller's order decides
     * which view becomes first, second or third.
     */
    public LinearTripleTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third
    ) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
