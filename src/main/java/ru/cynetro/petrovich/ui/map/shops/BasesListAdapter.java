/*
 * Shows pickup bases in a RecyclerView and, right below the selected base, inlines a detail block:
 * a header with a change-order button, its missed products, an optional expand/collapse divider
 * and a footer. Because of this block, adapter positions and base indexes differ after the
 * selected row. getItemCount, getItemViewType, getRowOffset, collapse and expand must all agree on
 * the block's size, which comes from selectedPosition, selectedMissedCount, expanded and
 * collapsible. setSelectedPosition recomputes those values and rebinds every row. The divider
 * switches between the first three missed products and all of them using range notifications.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.BaseWithMissedProducts;
import ru.cynetro.petrovich.data.model.MissedProduct;
import ru.cynetro.petrovich.extensions.DateConverter;
import ru.cynetro.petrovich.utils.DateUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class BasesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by setBasesAndSelection to the caller's list itself, not a copy; indexes into it are
     * base indexes, not adapter positions.
     */
    private List<BaseWithMissedProducts> bases = new ArrayList<>();
    /**
     * Compared with a base's missed count to tell that nothing in the order is available at that
     * base.
     */
    private int orderSize = 0;

    private OnBaseSelectedListener selectionListener;
    private OnChangeOrderListener changeOrderListener;

    /**
     * Base index of the selected entry, or -1 for none.
     */
    private int selectedPosition = -1;
    /**
     * The detail block is shown only while this is true, that is, while the selected base lacks at
     * least one product.
     */
    private boolean hasSelectedMissed = false;
    private int selectedMissedCount = 0;

    /**
     * collapsible means more than three missed products, which adds the divider row; when not
     * collapsible, expanded stays true so every missed row is shown.
     */
    private boolean expanded = false;
    private boolean collapsible = false;

    /**
     * Empty so the injector can create the adapter; data and listeners come later through the
     * setters.
     */
    @Inject
    public BasesListAdapter() {
    }

    // Number of detail rows (header, missed products, divider, footer) inserted after the selected base
    private int getRowOffset(int position) {
        int offset = 0;
        // Only rows after the selected base shift; with nothing selected or nothing missing,
        // offset 0 maps positions one to one.
        if (hasSelectedMissed && position > selectedPosition) {
            // Collapsed block is header, three missed rows and footer, plus the divider counted
            // below; e.g. selected index 1 with 5 missed puts base 2 at position 8, and 8 - 6 = 2.
            int offsetCollapsedCount = 5;
            // Expanded block is every missed row plus header and footer, e.g. 2 missed gives 4.
            int offsetExpandedCount = selectedMissedCount + 2;
            offset = expanded ? offsetExpandedCount : offsetCollapsedCount;
            if (collapsible) {
                offset++;
            }
        }
        return offset;
    }

    /**
     * Resets the block to its default for the new selection: more than three missed starts
     * collapsed behind a divider, three or fewer are all shown. selectedPosition must be a valid
     * index into bases.
     */
    private void updateSelectedCounts() {
        selectedMissedCount = bases.get(selectedPosition).getMissedProducts().size();
        hasSelectedMissed = selectedMissedCount > 0;
        if (selectedMissedCount > 3) {
            collapsible = true;
            expanded = false;
        } else {
            collapsible = false;
            expanded = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_base_details_header, parent, false));
            case 1:
                return new MissedProductsViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_base_details_missed_product, parent, false));
            case 5:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_base_info_footer, parent, false));
            case 2:
                return new ExpandDividerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_base_details_expand_divider, parent, false));
            default:
                return new BasesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_base_with_missed_products, parent, false));
        }
    }

    /**
     * Removes the missed rows hidden when collapsed, all but the first three, starting at
     * selectedPosition + 5; e.g. selected index 0 with 7 missed removes 4 rows at positions 5 to
     * 8. This relies on more than three missed products, which holds whenever the divider is
     * shown.
     */
    public void collapse() {
        // The flag changes before the notification so getItemCount already reports the smaller
        // count.
        expanded = false;
        int headersCount = 1;
        int dividerOffset = 3;
        int startRemovePosition = selectedPosition + headersCount + 1 + dividerOffset;
        int removeCount = selectedMissedCount - dividerOffset;
        notifyItemRangeRemoved(startRemovePosition, removeCount);
    }

    /**
     * Inverse of collapse: inserts the same selectedMissedCount - 3 rows after the third missed
     * product.
     */
    public void expand() {
        expanded = true;
        int headersCount = 1;
        int dividerOffset = 3;
        int startRemovePosition = selectedPosition + headersCount + 1 + dividerOffset;
        int removeCount = selectedMissedCount - dividerOffset;
        notifyItemRangeInserted(startRemovePosition, removeCount);
    }

    /**
     * Null when the list is empty or nothing is selected.
     */
    public BaseWithMissedProducts getSelectedBase() {
        if (!bases.isEmpty() && selectedPosition != -1) {
            return bases.get(selectedPosition);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectionListener(OnBaseSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Read only while binding base rows and sends no notification, so set it before the list is
     * set or refreshed.
     */
    public void setOrderSize(int orderSize) {
        this.orderSize = orderSize;
    }

    public void setChangeOrderListener(OnChangeOrderListener changeOrderListener) {
        this.changeOrderListener = changeOrderListener;
    }

    /**
     * setSelectedPosition rebinds all rows, so callers need not notify after replacing the list.
     */
    public void setBasesAndSelection(List<BaseWithMissedProducts> basesWithMissedProducts, int selectedPosition) {
        this.bases = basesWithMissedProducts;
        setSelectedPosition(selectedPosition);
    }

    /**
     * -1 hides the detail block; any other value recomputes the counts and resets the expand
     * state, and the whole list is rebound because the block may move or change size.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (selectedPosition != -1) {
            updateSelectedCounts();
        } else {
            hasSelectedMissed = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 bases with 5 missed on the selected one give 5 + 1 + 3 + 1 + 1 = 11 rows
        // collapsed and 13 expanded; with 2 missed it is 5 + 1 + 2 + 1 = 9.
        if (hasSelectedMissed) {
            int headersCount = 1;
            int footerCount = 1;
            int dividerCount = 1;
            int dividerOffset = 3;
            int containerOffset = expanded ? selectedMissedCount : dividerOffset;
            int containerShowCount = headersCount + containerOffset;
            int allCount = bases.size() + containerShowCount + footerCount;
            if (collapsible) {
                allCount += dividerCount;
            }
            return allCount;
        } else {
            return bases.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks follow block order: header at selectedPosition + 1, then missed rows, divider and
        // footer; all other positions are base rows.
        int headerType = 0;
        int basesType = 4;
        int itemExpandOffset = 3;
        if (hasSelectedMissed && position == selectedPosition + 1) {
            return headerType;
        } else if ((expanded && position > selectedPosition + 1 && position < selectedPosition + 1 + selectedMissedCount + 1)
                || (!expanded && position > selectedPosition + 1 && position < selectedPosition + 1 + itemExpandOffset + 1)) {
            // The bounds above ignore hasSelectedMissed, so it is checked here to fall back to a
            // base row when no block is shown.
            return hasSelectedMissed ? 1 : basesType;
        } else if (hasSelectedMissed && collapsible && ((expanded && position == selectedPosition + 1 + selectedMissedCount + 1)
                 || (!expanded && position == selectedPosition + 1 + itemExpandOffset + 1))) {
            // Divider follows the last visible missed row; e.g. selected index 1, collapsed, puts
            // the divider at 6 and the footer at 7.
            return 2;
        } else if (hasSelectedMissed && ((expanded && position == selectedPosition + 1 + selectedMissedCount + 1 + (collapsible ? 1 : 0))
                || (!expanded && position == selectedPosition + 1 + itemExpandOffset + 1 + (collapsible ? 1 : 0)))) {
            return 5;
        } else {
            return basesType;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Footer rows, type 5, need no binding and match no case.
        switch (viewType) {
            case 0:
                ((HeaderViewHolder) holder).bind();
                break;
            // Missed rows start two after the selected base, so position selectedPosition + 2
            // shows missed product 0.
            case 1:
                ((MissedProductsViewHolder) holder).bind(bases
                        .get(selectedPosition)
                        .getMissedProducts()
                        .get(position - selectedPosition - 2));
                break;
            case 2:
                ((ExpandDividerViewHolder) holder).bind();
                break;
            // Base index is position minus the detail rows before it; only the selected base's own
            // row, which comes before the block, is marked selected.
            case 4:
                ((BasesViewHolder) holder).bind(bases.get(position - getRowOffset(position)), position == selectedPosition);
                break;
        }
    }

    /**
     * Header row of the detail block; its button passes the selected base entry to
     * changeOrderListener, which must be set before the button is clicked.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buttonChangeOrder)
        Button buttonChangeOrder;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            buttonChangeOrder.setOnClickListener(this::onChangeOrderClicked);
        }

        private void onChangeOrderClicked(View view) {
            changeOrderListener.onChangeOrder(bases.get(selectedPosition));
        }

    }

    /**
     * Divider row that switches between three and all missed products, showing the state with a
     * rotated arrow and a fading label.
     */
    public class ExpandDividerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewArrow)
        ImageView imageViewArrow;
        @BindView(R.id.textViewMoreProduct)
        TextView textViewMoreProducts;

        public ExpandDividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The label counts the products hidden while collapsed, e.g. 7 missed gives 4.
            String title = itemView.getContext().getString(R.string.bases_detail_more, itemView.getContext().getResources()
                    .getQuantityString(R.plurals.product_plurals, selectedMissedCount - 3, selectedMissedCount - 3));
            textViewMoreProducts.setText(title);
            // Running animations are cancelled first so a recycled row does not finish an old
            // animation over the state set below.
            imageViewArrow.animate().cancel();
            textViewMoreProducts.animate().cancel();
            if (expanded) {
                imageViewArrow.setRotation(180);
                textViewMoreProducts.setAlpha(0);
            } else {
                imageViewArrow.setRotation(0);
                textViewMoreProducts.setAlpha(1);
            }
            itemView.setOnClickListener(this::onToggleClicked);
        }

        /**
         * expand or collapse flips the flag and notifies the row range; the arrow and label then
         * animate over 300 ms to the same end state that bind sets directly.
         */
        private void onToggleClicked(View view) {

            if (!expanded) {
                expand();
                textViewMoreProducts.animate()
                        .alpha(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .start();
                imageViewArrow.animate()
                        .rotation(180)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .start();
            } else {
                collapse();
                textViewMoreProducts.animate()
                        .alpha(1)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .start();
                imageViewArrow.animate()
                        .rotation(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .start();
            }

        }
    }

    /**
     * Footer of the detail block; it has no views to bind.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for one base: address, reserve days, availability text and a radio button marking the
     * selection.
     */
    public class BasesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewAvaliable)
        TextView textViewAvaliable;
        @BindView(R.id.textViewReserveDays)
        TextView textViewReserveDays;
        @BindView(R.id.radioButton)
        RadioButton radioButton;

        public BasesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BaseWithMissedProducts baseWithMissedProducts, boolean isSelected) {
            textViewName.setText(baseWithMissedProducts.getBase().getAddress());
            textViewReserveDays.setText(itemView.getContext().getResources().
                    getQuantityString(R.plurals.reserve_days_plurals, baseWithMissedProducts.getReserveDaysCount(), baseWithMissedProducts.getReserveDaysCount()));
            // Three cases: the base can supply the order, the base lacks every product in the
            // order, or neither; each case sets the availability text and color.
            if (baseWithMissedProducts.isCanBeSupplied()) {
                // Visibility is reset in each branch because a recycled row may still be hidden
                // from the all-unavailable case.
                textViewReserveDays.setVisibility(View.VISIBLE);
                String supplyDateWithMonth = DateUtils.formatDateWithMonth(DateConverter.toDate(baseWithMissedProducts.getSupplyDate()));
                String supplyDate = DateUtils.formatDate(DateConverter.toDate(baseWithMissedProducts.getSupplyDate()));
                // The date range text needs both formatted dates; if either is null, the missed
                // count is shown instead.
                if (supplyDateWithMonth != null && supplyDate != null) {
                    textViewAvaliable.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.squash));
                    textViewAvaliable.setText(itemView.getContext().getString(R.string.checkout_pickup_date_to_date, supplyDateWithMonth , supplyDate));
                } else {
                    textViewAvaliable.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.dark_sky_blue));
                    textViewAvaliable.setText(itemView.getContext().getResources()
                            .getQuantityString(R.plurals.bases_plurals, baseWithMissedProducts.getMissedProducts().size(),
                                    baseWithMissedProducts.getMissedProducts().size()));
                }
            } else if (orderSize == baseWithMissedProducts.getMissedProducts().size() && orderSize > 0) {
                // Reached when the missed count equals a positive order size, e.g. 4 of 4 products
                // missing; orderSize 0 never matches, so an empty order falls through.
                textViewAvaliable.setText(itemView.getContext().getString(R.string.bases_unavaliable_all));
                textViewAvaliable.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.orangey_red));
                textViewReserveDays.setVisibility(View.GONE);
            } else {
                textViewReserveDays.setVisibility(View.VISIBLE);
                if (baseWithMissedProducts.getMissedProducts().isEmpty()) {
                    textViewAvaliable.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.apple_green));
                    textViewAvaliable.setText(itemView.getContext().getString(R.string.bases_avaliable_all));
                } else {
                    textViewAvaliable.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.dark_sky_blue));
                    textViewAvaliable.setText(itemView.getContext().getResources()
                            .getQuantityString(R.plurals.bases_plurals, baseWithMissedProducts.getMissedProducts().size(),
                                    baseWithMissedProducts.getMissedProducts().size()));
                }
            }
            radioButton.setChecked(isSelected);
            // The lambda keeps the isSelected value from this bind; rebinding after a selection
            // change replaces it.
            itemView.setOnClickListener((v) -> onItemClicked(isSelected, baseWithMissedProducts, v));

        }

        /**
         * Checks the radio button at once, then reports the base, its missed count, the whole list
         * and its base index; e.g. position 8 minus an offset of 6 gives index 2.
         * selectionListener must be set before any click.
         */
        private void onItemClicked(boolean isSelected, BaseWithMissedProducts baseWithMissedProducts, View v) {
            if (!isSelected) {
                radioButton.setChecked(true);
            }
            selectionListener.onBaseSelected(baseWithMissedProducts.getBase(), baseWithMissedProducts.getMissedProducts().size(), bases, getAdapterPosition() - getRowOffset(getAdapterPosition()));
        }


    }

    /**
     * Row for one missed product of the selected base: its title, the amount in the cart and the
     * amount at the base.
     */
    public class MissedProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewAmountInOrder)
        TextView textViewAmountInOrder;
        @BindView(R.id.textViewAmountOnBase)
        TextView textViewAmountOnBase;

        public MissedProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MissedProduct missedProduct) {
            textViewName.setText(missedProduct.getProduct().getTitle());
            textViewAmountInOrder.setText(String.valueOf(missedProduct.getAmountInCart()));
            textViewAmountOnBase.setText(String.valueOf(missedProduct.getAmountInBase()));
        }

    }

    public interface OnChangeOrderListener {
        void onChangeOrder(BaseWithMissedProducts selectedBase);
    }

    /**
     * missedCount is the clicked base's missed product count, and selectedPosition is its base
     * index, not its adapter position.
     */
    public interface OnBaseSelectedListener {
        void onBaseSelected(Base selectedBase, int missedCount, List<BaseWithMissedProducts> basesWithMissedProducts, int selectedPosition);
    }
}
