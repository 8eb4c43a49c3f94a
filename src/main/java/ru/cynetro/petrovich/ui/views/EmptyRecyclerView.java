/*
 * RecyclerView that keeps a separate empty view in step with its adapter's item count by observing
 * the adapter.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swaps between the list and emptyView: when getAdapter().getItemCount() returns 0 the list is GONE and
 * emptyView is VISIBLE, otherwise the reverse.
 */
public class EmptyRecyclerView extends RecyclerView {
    /**
     * Only callbacks that can change the item count are overridden; range changes and moves keep
     * the count, and their defaults do nothing.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            EmptyRecyclerView.this.updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            EmptyRecyclerView.this.updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int fromPosition, int toPosition) {
            EmptyRecyclerView.this.updateEmptyState();
        }
    };

    private View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing until both an empty view and an adapter are set; setAdapter and setEmptyView
     * both call it, so either may come first.
     */
    void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        Adapter oldAdapter = getAdapter();
        // Unregisters from the old adapter so its later changes no longer flip this view's
        // visibility.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.adapterDataObserver);
        }

        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.adapterDataObserver);
        }

        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
