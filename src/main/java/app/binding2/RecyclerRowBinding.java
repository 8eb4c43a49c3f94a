/*
 * Holds a RecyclerView inside a LinearLayout; getRoot returns the LinearLayout, so list is the
 * field to use for anything RecyclerView-specific.
 */
package app.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Stores references only; the RecyclerView is not checked to be a child of the LinearLayout.
     */
    public RecyclerRowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
