/*
 * Builds the delivery type list: an optional header row holding the track-type grid, a sub-header
 * row, then one radio row per delivery type. Whether the header is shown shifts every delivery row
 * by one. getItemViewType, getItemCount, onBindViewHolder and getSelectedDeliveryType therefore
 * all use the same offset: 2 with the header and 1 without. selectedPosition holds the adapter
 * position of the chosen row and moves whenever the header is added or removed. Checking a radio
 * updates selectedPosition, rebinds the previous row to uncheck it and asks the listener to
 * recalculate.
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.DeliveryType;
import ru.cynetro.petrovich.data.model.TrackType;
import ru.cynetro.petrovich.util.ViewUtils;

public class DeliveryTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DeliveryType> deliveryTypes = new ArrayList<>();

    /**
     * Stores an adapter position, not a list index. With the header shown the first delivery type
     * sits at 2, so position 3 means deliveryTypes.get(1). It is 0 until setDeliveryTypes runs.
     */
    private int selectedPosition;

    @Inject
    public DeliveryTypeAdapter() {}

    public void setAvailableWidth(int availableWidth) {
        this.availableWidth = availableWidth;
    }

    /**
     * Screen width in pixels, set by the activity and read by HeaderViewHolder.isSingleColumn.
     */
    int availableWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the header and type 2 the sub-header; every other type gets a delivery type
        // row, matching getItemViewType.
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator_header, parent, false));
        }
        else if (viewType == 2) {
            return new SubHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator_sub_header, parent, false));
        }
        else {
            return new DeliveryTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_type, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sub-header rows carry no data and are left unbound. For example, with the header shown
        // position 2 binds deliveryTypes.get(0), and without it position 1 does.
        if (getItemViewType(position) == 0 && headerVisible) {
            ((DeliveryTypeViewHolder) holder).bind(deliveryTypes.get(position - 1 - 1));
        }
        else if (getItemViewType(position) == 0) {
            ((DeliveryTypeViewHolder) holder).bind(deliveryTypes.get(position - 1));
        }
        else if (getItemViewType(position) == 1) {
            ((HeaderViewHolder) holder).bind();
        }
    }

    /**
     * The list must not be empty: the subtraction gives index 0 or more, so an empty list makes
     * get throw IndexOutOfBoundsException.
     */
    public DeliveryType getSelectedDeliveryType() {
        if (headerVisible) {
            return deliveryTypes.get(selectedPosition - 1 - 1);
        }
        else {
            return deliveryTypes.get(selectedPosition - 1);
        }
    }

    // Hides the track type header row at position 0
    public void collapseHeader() {
        if (headerVisible) {
            headerVisible = false;
            // Moves the selection with the rows so it keeps the same delivery type: position 3
            // (index 1) becomes 2, which is still index 1 without the header.
            selectedPosition--;
            notifyItemRemoved(0);
        }
    }

    // Shows the track type header row at position 0 again
    public void expandHeader() {
        if (!headerVisible) {
            headerVisible = true;
            // Mirrors collapseHeader: position 2 (index 1 without the header) becomes 3, which is
            // still index 1 once the header is back.
            selectedPosition++;
            notifyItemInserted(0);
        }
    }

    /**
     * With the header, positions 0, 1 and 2 or more give types 1, 2 and 0; without it, position 0
     * gives 2 and every later position gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerVisible) {
            return 1;
        }
        else if (position == 0) {
            return 2;
        }
        else if (position == 1 && headerVisible) {
            return 2;
        }
        else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the sub-header; three delivery types give 5 rows with the header and 4
        // without.
        int c = 1;
        if (headerVisible)
            c += deliveryTypes.size() + 1;
        else
            c += deliveryTypes.size();
        return c;
    }

    public void setDeliveryTypes(List<DeliveryType> deliveryTypes) {
        this.deliveryTypes = deliveryTypes;
        // Resets the selection to the first delivery type row; notifyDataSetChanged rebinds every
        // row, including the header.
        if (headerVisible) {
            selectedPosition = 2;
        }
        else {
            selectedPosition = 1;
        }
        notifyDataSetChanged();
    }

    boolean headerVisible = true;

    private TrackTypeAdapter trackTypeAdapter;

    // The two-row order last given to trackTypeAdapter, so a rebind does not reorder it again.
    private List<TrackType> distributedTrackTypes;

    private TrackTypeListener listener;

    public void setListener(TrackTypeListener listener) {
        this.listener = listener;
    }

    public void setTrackTypeAdapter(TrackTypeAdapter trackTypeAdapter) {
        this.trackTypeAdapter = trackTypeAdapter;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerViewTrackType)
        RecyclerView recyclerViewTrackType;

        SpacingItemDecoration trackTypeDecoration;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            recyclerViewTrackType.setPadding(0, 0, 0, 0);
            // The adapter is attached once here; later binds only change the layout manager and
            // the decoration.
            recyclerViewTrackType.setAdapter(trackTypeAdapter);
            recyclerViewTrackType.setNestedScrollingEnabled(false);
        }

        public void bind() {
            // Passes the number of track types as the count of items that must fit side by side in
            // one row.
            if (isSingleColumn(recyclerViewTrackType.getAdapter().getItemCount())) {
                // A horizontal grid with one span is a single row that scrolls sideways. The old
                // decoration is removed first so that spacing is not added twice on a rebind.
                recyclerViewTrackType.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                recyclerViewTrackType.removeItemDecoration(trackTypeDecoration);
                trackTypeDecoration = new SpacingItemDecoration(1, ViewUtils.dpToPx(8));
                recyclerViewTrackType.addItemDecoration(trackTypeDecoration);
            }
            else {
                recyclerViewTrackType.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.HORIZONTAL, false));
                recyclerViewTrackType.removeItemDecoration(trackTypeDecoration);
                trackTypeDecoration = new SpacingItemDecoration(2, ViewUtils.dpToPx(8));
                recyclerViewTrackType.addItemDecoration(trackTypeDecoration);
                TrackTypeAdapter adapter = (TrackTypeAdapter) recyclerViewTrackType.getAdapter();
                // Skipping an already reordered list matters, because reordering it again
                // scrambles it: [A,D,B,E,C] would become [A,E,D,C,B].
                if (!adapter.getTrackTypes().equals(distributedTrackTypes)) {
                    distributedTrackTypes = distributeTrackTypes(adapter.getTrackTypes(), 2);
                    adapter.setTrackTypes(distributedTrackTypes, adapter.getSelectedPosition());
                }
            }
            // Makes the nested list redraw under the new layout manager and order.
            recyclerViewTrackType.getAdapter().notifyDataSetChanged();
        }

        boolean isSingleColumn(int maxColumns) {
            float r = itemView.getContext().getResources().getDimension(R.dimen.track_type_item_width);
            // Example with an item width of 300: three items need 3*300 + 2*8 + 32 = 948, which
            // fits in a width of 1080, so they use one row. Four items need 1256, which does not
            // fit, so they use two rows.
            if (availableWidth >= maxColumns * r + (maxColumns - 1) * 8 + 32) {
                return true;
            }
            else {
                return false;
            }
        }

        // Reorders the items so that each row of the horizontal grid shows a consecutive part of the list
        List<TrackType> distributeTrackTypes(List<TrackType> trackTypes, int columns) {
            // With fewer items than rows, each item gets its own row. An empty list gives 0
            // columns, both loops are skipped and the result is empty.
            if (columns > trackTypes.size()) {
                columns = trackTypes.size();
            }
            List<TrackType> result = new ArrayList<>();
            List<List<TrackType>> columnsTypes = new ArrayList<>();
            for (int i = 0; i < columns; i++) {
                // Each chunk has ceil(size/columns) items and the last one is cut at the list end:
                // five items in two chunks give [A,B,C] and [D,E].
                columnsTypes.add(trackTypes.subList((int) Math.ceil(trackTypes.size()/(double)columns) * i, (int) Math.ceil(trackTypes.size()/(double)columns) * (i + 1) > trackTypes.size() ? trackTypes.size() : (int) Math.ceil(trackTypes.size()/(double) columns) * (i + 1)));
            }
            for (int i = 0; i < trackTypes.size(); i++) {
                // Takes the items alternately from the chunks, so [A,B,C] and [D,E] become
                // [A,D,B,E,C]. The grid fills each column top to bottom, so row 0 shows A,B,C and
                // row 1 shows D,E.
                result.add(columnsTypes.get(i % columns).get(i / columns));

            }
            return result;
        }
    }

    public class SubHeaderViewHolder extends RecyclerView.ViewHolder {

        public SubHeaderViewHolder(View view) {
            super(view);
        }
    }

    public class DeliveryTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textViewDeliverytypeName)
    TextView textViewDeliveryTypeName;

    @BindView(R.id.radioButton)
    RadioButton radioButton;

    /**
     * True means check changes are handled; bind sets it to false only while it unchecks the radio
     * itself.
     */
    boolean ignoreCheckChange = true;

    public DeliveryTypeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

        private void onItemClick(View view) {
            // setChecked(true) on a radio that is already checked fires no listener, so tapping
            // the selected row changes nothing.
            radioButton.setChecked(true);
        }

        private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (ignoreCheckChange) {
                // Reacts to any check change while the flag is true. The previous row is rebound
                // so its bind unchecks it, and the listener is called only when the position
                // really changes.
                int oldPosition = selectedPosition;
                selectedPosition = getAdapterPosition();
                if (oldPosition != selectedPosition) {
                    DeliveryTypeAdapter.this.notifyItemChanged(oldPosition);
                    DeliveryTypeAdapter.this.listener.recalculateDelivery();
                }
            }
        }

        public void bind(DeliveryType deliveryType) {
            textViewDeliveryTypeName.setText(deliveryType.getTitle());
            itemView.setOnClickListener(this::onItemClick);
            // The listener is set on every bind because holders are recycled. Since it is already
            // attached, the flag has to be cleared around the unchecking below.
            radioButton.setOnCheckedChangeListener(this::onCheckedChanged);
            if (selectedPosition != getAdapterPosition()) {
                ignoreCheckChange = false;
                radioButton.setChecked(false);
                ignoreCheckChange = true;
            }
            // By this point selectedPosition already equals getAdapterPosition(), so onCheckedChanged finds no
            // change and does not recalculate.
            if (selectedPosition == getAdapterPosition() && !radioButton.isChecked()) {
                radioButton.setChecked(true);
            }
        }
    }
}
