package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a layout that has no named children; root is the given view.
 */
public final class ViewOnlyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View root;

    public ViewOnlyBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
