package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the container view alongside its list so callers can reach both.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final RecyclerView recycler;

    public RecyclerBinding(@NonNull View container, @NonNull RecyclerView recycler) {
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
