/*
 * Feeds a RecyclerView with chat bot list items whose rows pass the item's value to LinkOpener
 * when tapped. setItems replaces the whole list and the display mode at once. The mode then drives
 * the layout choice, the view type and the cast used when binding, so all three stay in step.
 */
package ru.cynetro.petrovich.ui.chatbot.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.common.links.LinkOpener;
import ru.cynetro.petrovich.data.model.chatbot.GeneralListItem;

/**
 * Shows chat bot list items in one of two layouts. The layout is chosen for the whole adapter by
 * mode, not per item, and getItemViewType follows the mode.
 */
public class GeneralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list that setItems empties and refills, so later changes to the caller's list don't
     * show here.
     */
    private final List<GeneralListItem> items = new ArrayList<>();

    // 0 shows vertical items, any other value horizontal items with an icon
    private int mode = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Branches on mode rather than viewType; the two agree because getItemViewType derives its
        // value from mode.
        if (mode == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bot_general_item_vertical, parent, false);
            return new VerticalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bot_general_item_horizontal, parent, false);
            return new HorizontalViewHolder(view);
        }
    }

    /**
     * Mode is stored before notifyDataSetChanged so the rebind pass sees the new layout; for
     * example, mode 2 maps to view type 1 and the horizontal layout.
     */
    public void setItems(List<GeneralListItem> newItems, int mode) {
        this.mode = mode;
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Distinct types keep RecyclerView from handing a vertical holder to a horizontal bind,
        // where the cast would fail.
        return mode == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mode == 0) {
            ((VerticalViewHolder) holder).bind(items.get(position));
        } else {
            ((HorizontalViewHolder) holder).bind(items.get(position));
        }
    }

    public static class VerticalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView)
        TextView textView;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(GeneralListItem item, View v) {
            LinkOpener.open(itemView.getContext(), item.getValue());
        }

        /**
         * The listener is reset on each bind so a reused row opens its current item, not an
         * earlier one.
         */
        public void bind(GeneralListItem item) {
            textView.setText(item.getTitle());
            itemView.setOnClickListener(v -> onItemClick(item, v));
        }
    }

    public static class HorizontalViewHolder extends VerticalViewHolder {

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(GeneralListItem item) {
            super.bind(item);
            Glide.with(itemView.getContext())
                    .load(item.getImageUrl())
                    .into(imageViewIcon);
        }
    }
}
