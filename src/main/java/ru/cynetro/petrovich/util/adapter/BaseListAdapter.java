package ru.cynetro.petrovich.util.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the old screens' list adapters: a RecyclerView adapter over items of type T; each
 * adapter holds and counts its own items.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
