package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the list. The root argument is accepted but not stored.
 */
public final class RecyclerOnlyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recycler;

    public RecyclerOnlyBinding(@NonNull View rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
