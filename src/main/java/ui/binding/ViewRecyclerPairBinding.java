package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import p1.a_2;

/**
 * Container with its list, the same shape as ViewRecyclerBinding. Both views are stored.
 */
public final class ViewRecyclerPairBinding implements a_2 {
    @NonNull
    public final View container;

    @NonNull
    public final RecyclerView recycler;

    public ViewRecyclerPairBinding(@NonNull View container, @NonNull RecyclerView recycler) {
        this.container = container;
        this.recycler = recycler;
    }
}
