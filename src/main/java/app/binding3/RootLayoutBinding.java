/*
 * Wraps a single linear layout that is both the only field and the root. getRoot returns it typed
 * as LinearLayout, and the field is public as well.
 */
package app.binding3;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public RootLayoutBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
