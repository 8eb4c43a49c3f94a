/*
 * Holds two TextViews under a root typed only as View, so getRoot offers no layout-specific
 * methods without a cast.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PairTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    /**
     * The root may be any View; the two texts are not checked to be its children.
     */
    public PairTextBinding(@NonNull View rootView, @NonNull TextView first,
            @NonNull TextView second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
