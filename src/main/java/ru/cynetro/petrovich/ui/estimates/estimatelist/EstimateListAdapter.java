/*
 * Shows a mixed list of single estimate rows and group rows, both taken from the adapter's own
 * items list. getItemViewType maps GROUP items to 1 and everything else to 0, onCreateViewHolder
 * inflates the matching row layout, and onBindViewHolder hands the item to that holder's bind.
 * Estimate holders read and write the shared selectedIds set and the selectionMode flag: a long
 * press seeds a selection, checkbox changes update the set and report its size, and
 * setSelectionMode rebinds every row. Holders call the three listeners without null checks, so
 * their setters must run before rows can be clicked.
 */
package ru.cynetro.petrovich.ui.estimates.estimatelist;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.EstimateListItem;
import ru.cynetro.petrovich.data.model.EstimateListItemType;
import ru.cynetro.petrovich.util.adapter.BaseListAdapter;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.util.DateFormatter;

/**
 * getItemCount, view types and binding all read the local items list rather than the Estimate type
 * named in the base class.
 */
public class EstimateListAdapter extends BaseListAdapter<Estimate, RecyclerView.ViewHolder> {

    /**
     * Ids of checked estimate rows. Because the set outlives individual holders, recycled rows
     * restore their checkbox and background from it on bind. It is emptied when selection mode is
     * turned off.
     */
    private final HashSet<String> selectedIds = new HashSet<>();
    /**
     * Rows in display order. An adapter position indexes straight into this list.
     */
    private final List<EstimateListItem> items = new ArrayList<>();

    private ItemActionListener itemActionListener;
    private SelectionListener selectionListener;
    private GroupActionListener groupActionListener;

    /**
     * While true, estimate rows show checkboxes and a tap toggles selection, and group rows are
     * disabled.
     */
    private boolean selectionMode = false;

    @Inject
    public EstimateListAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 is an estimate row and any other value is a group row, matching
        // getItemViewType.
        if (viewType == 0) {
            holder = new EstimateViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_estimate_row, viewGroup, false));
        } else {
            holder = new GroupOfEstimatesViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_estimate_group, viewGroup, false));
        }

        return holder;
    }

    public int getHeaderCount() {
        return getItemCount();
    }

    public int getFooterCount() {
        return getItemCount();
    }

    /**
     * Appends a page after the current last row and notifies only that range. For example, 20 rows
     * followed by 10 new ones notifies positions 20 to 29. An empty page notifies a range of size
     * 0, so no rows change.
     */
    public void addItems(List<EstimateListItem> newItems) {
        int prevSize = getItemCount();
        if (newItems.isEmpty()) {
            // an empty page means there is nothing more to load
            setAllLoaded(true);
        } else {
            items.addAll(newItems);
        }
        notifyItemRangeInserted(prevSize, newItems.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<EstimateListItem> getItems() {
        return items;
    }

    public HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Removing at i shifts later rows down by one, so i steps back to recheck the row that moved
     * into slot i. Notifying each removal at its current index keeps RecyclerView in step.
     * selectedIds itself is not cleared here.
     */
    public void removeSelectedItems() {
        for (int i = 0; i < items.size(); i++) {
            if (selectedIds.contains(items.get(i).getId())) {
                items.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }

    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
    }

    /**
     * Turning selection off also forgets every selected id. All rows are rebound because checkbox
     * visibility and click handling depend on the mode.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the elements into the owned list, so later changes to the argument list do not reach
     * the adapter.
     */
    public void setItems(List<EstimateListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setGroupActionListener(GroupActionListener groupActionListener) {
        this.groupActionListener = groupActionListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only GROUP items get view type 1; every other type falls to 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getType() == EstimateListItemType.GROUP) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The casts rely on onCreateViewHolder having built the holder class that matches
     * getItemViewType for this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            EstimateViewHolder eHolder = ((EstimateViewHolder) holder);

            eHolder.bind(items.get(position));
        } else {
            GroupOfEstimatesViewHolder gHolder = ((GroupOfEstimatesViewHolder) holder);

            gHolder.bind(items.get(position));
        }
    }

    /**
     * Receives taps on estimate rows outside selection mode and the long press that starts a
     * selection.
     */
    public interface ItemActionListener {
        void onItemClick(EstimateListItem estimate);

        void onSelectionStarted();

    }

    /**
     * Told the new size of selectedIds after each checkbox change.
     */
    public interface SelectionListener {
        void onSelectionCountChanged(int itemsCount);

    }

    /**
     * Receives taps on group rows and the ungroup and rename choices from a group's popup menu.
     */
    public interface GroupActionListener {
        void onGroupClicked(EstimateListItem estimate);

        void onUngroup(EstimateListItem estimate);

        void onRename(EstimateListItem estimate);

    }

    /**
     * Inner class so that bind can read the adapter's selectionMode and call its
     * groupActionListener.
     */
    public class GroupOfEstimatesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewName)
        TextView textViewName;

        @BindView(R.id.textViewAmount)
        TextView textViewAmount;

        @BindView(R.id.textViewSum)
        TextView textViewSum;

        @BindView(R.id.textViewDisabledGroup)
        TextView textViewDisabledGroup;

        @BindView(R.id.imageViewGroupMenu)
        AppCompatImageView imageViewGroupMenu;

        public GroupOfEstimatesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Missing totals show as a zero sum and a zero count. The count both picks the plural form
         * and is the number formatted into it.
         */
        public void bind(EstimateListItem item) {
            textViewName.setText(item.getTitle());
            float sum = 0;
            int count = 0;
            if (item.getTotals() != null) {
                sum = item.getTotals().getSum();
                count = item.getTotals().getCount();
            }
            textViewSum.setText(PriceFormatter.formatPrice(sum));
            textViewAmount.setText(itemView.getResources()
                    .getQuantityString(R.plurals.product_plurals, count, count));

            // In selection mode the row shows its disabled label and drops all click handling, so
            // groups cannot be opened, renamed or ungrouped while estimates are being picked. The
            // other branch sets no long-click handler.
            if (selectionMode) {
                this.textViewDisabledGroup.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
                this.imageViewGroupMenu.setOnClickListener(null);
            } else {
                this.textViewDisabledGroup.setVisibility(View.GONE);
                this.imageViewGroupMenu.setOnClickListener((v) -> showGroupMenu(item, v));
                itemView.setOnClickListener((v) -> onGroupClick(item, v));
            }
        }

        /**
         * Returns true only for ungroup and rename, so the popup treats any other item as
         * unhandled.
         */
        private boolean onMenuItemClick(EstimateListItem item, MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_ungroup) {
                groupActionListener.onUngroup(item);
                return true;
            } else if (menuItem.getItemId() == R.id.action_rename) {
                groupActionListener.onRename(item);
                return true;
            }

            return false;
        }

        /**
         * Builds a new popup anchored to the tapped menu icon on each tap.
         */
        private void showGroupMenu(EstimateListItem item, View view) {
            PopupMenu menu = new PopupMenu(itemView.getContext(), view);
            menu.inflate(R.menu.menu_group_estimate_item);
            menu.setOnMenuItemClickListener((menuItem) -> onMenuItemClick(item, menuItem));
            menu.show();
        }

        private void onGroupClick(EstimateListItem item, View v) {
            groupActionListener.onGroupClicked(item);
        }
    }

    /**
     * Inner class sharing the adapter's selectedIds, selectionMode and listeners with every
     * estimate row.
     */
    public class EstimateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewName)
        TextView textViewName;

        @BindView(R.id.textViewDate)
        TextView textViewDate;

        @BindView(R.id.textViewAmount)
        TextView textViewAmount;

        @BindView(R.id.textViewSum)
        TextView textViewSum;

        @BindView(R.id.checkBoxEstimate)
        AppCompatCheckBox checkBoxEstimate;

        public EstimateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(EstimateListItem item) {
            textViewName.setText(item.getTitle());

            if (item.getCreated() != null) {
                textViewDate.setVisibility(View.VISIBLE);
                textViewDate.setText(DateFormatter.formatDate(item.getCreated()));
            } else {
                textViewDate.setVisibility(View.GONE);
            }

            float sum = 0;
            int count = 0;
            if (item.getTotals() != null) {
                sum = item.getTotals().getSum();
                count = item.getTotals().getCount();
            }
            textViewSum.setText(PriceFormatter.formatPrice(sum));
            textViewAmount.setText(itemView.getResources()
                    .getQuantityString(R.plurals.product_plurals, count,
                    count));

            // setChecked below runs with this row's listener already attached. When it changes the
            // box's state, it also goes through onCheckedChanged, updating selectedIds and
            // notifying selectionListener.
            checkBoxEstimate
                    .setOnCheckedChangeListener((buttonView, isChecked) -> this.onCheckedChanged(item, buttonView, isChecked));

            if (selectedIds.contains(item.getId())) {
                checkBoxEstimate.setChecked(true);
                itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
            } else {
                checkBoxEstimate.setChecked(false);
                itemView.setBackgroundResource(R.drawable.bg_delete_item_normal);
            }

            // Entering selection fades and slides the checkbox in over 300 ms. Leaving slides it
            // 50 dp right while fading out, then hides it once the animation ends.
            // setListener(null) drops any hide-on-end listener left from an earlier exit
            // animation.
            if (selectionMode) {
                checkBoxEstimate.setVisibility(View.VISIBLE);
                checkBoxEstimate.animate().alpha(1).translationX(0).setDuration(300).setListener(null).start();
            } else {
                checkBoxEstimate.animate().alpha(0).translationX(ViewUtils.dpToPx(50)).setDuration(300)
                        .setListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Pins the end values before hiding, so the next enter animation
                                // starts from alpha 0 and a 50 dp offset.
                                checkBoxEstimate.setAlpha(0f);
                                checkBoxEstimate.setTranslationX(ViewUtils.dpToPx(50));
                                checkBoxEstimate.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();
            }

            itemView.setOnClickListener((v) -> onItemClick(item, v));
            itemView.setOnLongClickListener((v) -> onItemLongClick(item, v));
        }

        /**
         * Keeps the background and selectedIds in step with the box and reports the new size. For
         * example, checking a third row reports 3.
         */
        private void onCheckedChanged(EstimateListItem item, CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
                selectedIds.add(item.getId());
            } else {
                itemView.setBackgroundResource(R.drawable.bg_delete_item_normal);
                selectedIds.remove(item.getId());
            }
            selectionListener.onSelectionCountChanged(selectedIds.size());
        }

        /**
         * In selection mode a tap flips the checkbox according to selectedIds, which then routes
         * through onCheckedChanged.
         */
        private void onItemClick(EstimateListItem item, View v) {
            if (!selectionMode) {
                itemActionListener.onItemClick(item);
            } else {
                checkBoxEstimate.setChecked(!selectedIds.contains(item.getId()));
            }
        }

        /**
         * Outside selection mode a long press starts a new selection holding just this row and
         * tells itemActionListener. It always returns true, so the press is consumed and never
         * also delivered as a click.
         */
        private boolean onItemLongClick(EstimateListItem item, View v) {
            if (!selectionMode) {
                selectedIds.clear();
                selectedIds.add(item.getId());
                itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
                itemActionListener.onSelectionStarted();
            }
            return true;
        }
    }

}
