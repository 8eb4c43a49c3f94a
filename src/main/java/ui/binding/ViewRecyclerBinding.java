package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as RecyclerBinding: the container is kept together with its list.
 */
public final class ViewRecyclerBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final RecyclerView recycler;

    public ViewRecyclerBinding(@NonNull View container, @NonNull RecyclerView recycler) {
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
