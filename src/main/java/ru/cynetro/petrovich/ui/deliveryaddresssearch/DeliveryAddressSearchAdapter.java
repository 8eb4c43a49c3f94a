/*
 * RecyclerView adapter for address suggestions, where each item pairs an Address with an Integer
 * source value. replaceItems swaps the whole list and appendItems adds a page; both notify the
 * RecyclerView. Each row shows the address text and an icon chosen by the source value, and
 * reports taps to the single registered click listener.
 */
package ru.cynetro.petrovich.ui.deliveryaddresssearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.util.adapter.BaseListAdapter;

public class DeliveryAddressSearchAdapter extends BaseListAdapter<Pair<Address, Integer>, DeliveryAddressSearchAdapter.AddressViewHolder> {

    /**
     * Non-static inner class, so each holder reads the adapter's showDivider and clickListener at
     * bind time.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        @BindView(R.id.textViewAddress)
        TextView textViewAddress;

        @BindView(R.id.divider)
        View viewDivider;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Pair<Address, Integer> addressSourcePair) {
            // The divider shows only when getAdapterPosition() returns 0 and showDivider is true. In every other
            // case it is set to GONE, so a recycled row never keeps an old divider.
            if (getAdapterPosition() == 0 && showDivider) {
                viewDivider.setVisibility(View.VISIBLE);
            } else {
                viewDivider.setVisibility(View.GONE);
            }

            // Source 1 gets the ic_map_adress icon; any other value, such as 2, gets the
            // last-address icon.
            if (addressSourcePair.second.intValue() == 1) {
                imageViewIcon.setImageResource(R.drawable.ic_map_adress);
            } else {
                imageViewIcon.setImageResource(R.drawable.ic_map_last_adress);
            }

            textViewAddress.setText(addressSourcePair.first.getAddress());
            // The listener is replaced on every bind and captures this pair, so a recycled row
            // reports the item it shows now.
            itemView.setOnClickListener(view -> this.onItemClicked(addressSourcePair, view));
        }

        private void onItemClicked(Pair item, View view) {
            // clickListener must be set through setClickListener before rows are tapped.
            clickListener.onAddressClick(item);
        }
    }

    public interface OnAddressClickListener {
        void onAddressClick(Pair<Address, Integer> address);
    }

    /**
     * getItems returns this same list object, so callers see later replacements and appends.
     */
    List<Pair<Address, Integer>> items = new ArrayList<>();

    @Inject
    public DeliveryAddressSearchAdapter() {
    }
    /**
     * Read by every bind; changing it affects only rows bound afterwards.
     */
    private boolean showDivider = true;
    DeliveryAddressSearchAdapter.OnAddressClickListener clickListener;

    /**
     * getAdapterCount, getDataCount and getItemCount all return items.size().
     */
    public int getAdapterCount() {
        return items.size();
    }

    public int getDataCount() {
        return getItemCount();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DeliveryAddressSearchAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryAddressSearchAdapter.AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_hint, parent, false));
    }

    /**
     * Clears and refills the list, then redraws every row.
     */
    public void replaceItems(List<Pair<Address, Integer>> addresses) {
        items.clear();
        items.addAll(addresses);
        notifyDataSetChanged();
    }

    /**
     * An empty page marks the end through setEndReached and inserts nothing. Example: with 10
     * items and 5 new ones, rows 10 to 14 are announced as inserted.
     */
    public void appendItems(List<Pair<Address, Integer>> addresses) {
        int oldSize = items.size();
        if (addresses.size() == 0) {
            setEndReached(true);
        } else {
            items.addAll(addresses);
        }
        notifyItemRangeInserted(oldSize, addresses.size());
    }

    public List<Pair<Address, Integer>> getItems() {
        return items;
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
    }

    public void setClickListener(DeliveryAddressSearchAdapter.OnAddressClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
