package ru.cynetro.petrovich.ui.home.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.cynetro.petrovich.R;

/** The last row of the main list: more promos on a tap, the list loaded again when it failed. */
public class MainItemsHolder extends RecyclerView.ViewHolder {

    public MainItemsHolder(View itemView, LoadMoreListener loadMoreListener, LoadMoreListener catalogListener) {
        super(itemView);
        itemView.findViewById(R.id.buttonMainLoadMore).setOnClickListener(v -> {
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        });
        itemView.findViewById(R.id.buttonMainRefresh).setOnClickListener(v -> {
            if (catalogListener != null) catalogListener.refreshCatalog();
        });
    }

    public interface LoadMoreListener {
        void onLoadMore();

        void refreshCatalog();
    }
}
