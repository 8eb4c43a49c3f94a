package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import binding.ViewBinding;

/**
 * Wraps a layout that has no named children; root is the given view.
 */
public final class ViewOnlyBinding implements ViewBinding {
    @NonNull
    public final View root;

    public ViewOnlyBinding(@NonNull View rootView) {
        this.root = rootView;
    }
}
