package ru.cynetro.petrovich.util.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the old screens' list adapters: a RecyclerView adapter over items of type T; each
 * adapter holds and counts its own items, and tells the base when its pages are all loaded
 * (under either name) or when it has none.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private boolean allLoaded;
    private boolean empty;

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    public void setEndReached(boolean endReached) {
        setAllLoaded(endReached);
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
