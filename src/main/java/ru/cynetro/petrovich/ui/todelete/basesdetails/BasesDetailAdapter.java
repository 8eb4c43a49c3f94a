/*
 * Lays out one list with rows of five kinds: a header with the current base's address and the
 * missed-product count, the missed products, a toggle row, an available-bases header, and one
 * selectable row per available base. With more than three missed products the list is collapsible:
 * only the first three products show until the toggle inserts the rest, and the bases header and
 * bases then shift down by that many rows. getItemCount, getItemViewType and getBaseAt each
 * compute row positions from the list sizes and the expanded and collapsible flags, so the three
 * must change together. selectedPosition holds the row of the checked base and is shifted on
 * expand and collapse.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import java.util.Locale;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.MissedProduct;

public class BasesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_MISSED_PRODUCT = 1;
    private static final int VIEW_TYPE_TOGGLE_AVAILABLE_BASES = 2;
    private static final int VIEW_TYPE_AVAILABLE_BASES_HEADER = 3;
    private static final int VIEW_TYPE_AVAILABLE_BASE = 4;

    /**
     * Number of products shown while collapsed, and also the count above which the list becomes
     * collapsible.
     */
    private static final int MISSED_BASE_COUNT_COLLAPSED = 3;

    private List<MissedProduct> missedProducts = new ArrayList<>();
    private List<Base> bases = new ArrayList<>();
    private Base currentBase;
    /**
     * setData makes expanded true whenever the list is not collapsible, and collapsible adds the
     * toggle row.
     */
    private boolean expanded = false;
    private boolean collapsible = false;
    /**
     * Adapter position of the checked base row, not an index into bases; it is -1 until setData.
     */
    private int selectedPosition = -1;

    private ChangeOrderListener orderChangeListener;

    @Inject
    public BasesDetailAdapter() {
    }

    // Bases follow the header, the missed products, the expand divider (if collapsible) and the bases header
    private Base getBaseAt(int position) {
        // Not collapsible: 2 products put the first base at row 4. Expanded collapsible adds the
        // toggle, so 5 products give row 8. Collapsed always gives header, 3 products, toggle and
        // bases header, so the first base is at row 6.
        if (!collapsible)
            return bases.get(position - (missedProducts.size() + 1 + 1));
        if (expanded)
            return bases.get(position - (missedProducts.size() + 1 + 1 + 1));
        return bases.get(position - 6);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false so that RecyclerView adds the row
        // itself; any other type falls to the base row.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_details_header, parent, false));
            case VIEW_TYPE_MISSED_PRODUCT:
                return new MissedProductsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_details_missed_product, parent, false));
            case VIEW_TYPE_TOGGLE_AVAILABLE_BASES:
                return new ExpandDividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_details_expand_divider, parent, false));
            case VIEW_TYPE_AVAILABLE_BASES_HEADER:
                return new AvailableBasesHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_details_avaliable_bases_header, parent, false));
            default:
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_details_avaliable_base, parent, false));
        }
    }

    public void collapseMissedProducts() {
        expanded = false;
        // The range starts at row 4, right after the first three products, and spans the n - 3
        // extra products; the selected base row moves up by the same count.
        notifyItemRangeRemoved(MISSED_BASE_COUNT_COLLAPSED + 1, missedProducts.size() - MISSED_BASE_COUNT_COLLAPSED);
        selectedPosition -= missedProducts.size() - MISSED_BASE_COUNT_COLLAPSED;
    }

    public void expandMissedProducts() {
        expanded = true;
        // Same range as collapse; afterwards the first base is at n + 3, for example 8 for 5
        // products, and the selected base row moves down by the same count.
        notifyItemRangeInserted(MISSED_BASE_COUNT_COLLAPSED + 1, missedProducts.size() - MISSED_BASE_COUNT_COLLAPSED);
        selectedPosition += missedProducts.size() - MISSED_BASE_COUNT_COLLAPSED;
    }

    public Base getCurrentBase() {
        return currentBase;
    }

    public List<MissedProduct> getMissedProducts() {
        return missedProducts;
    }

    public Base getSelectedBase() {
        // Maps the checked row back to a base through the same offsets used for binding, so the
        // result depends on the current expanded state.
        return getBaseAt(selectedPosition);
    }

    public void setOrderChangeListener(ChangeOrderListener listener) {
        this.orderChangeListener = listener;
    }

    /**
     * Replaces everything and resets expansion. More than three products start collapsed with the
     * first base at row 6; otherwise every product shows and the first base follows the header,
     * the products and the bases header, so 2 products give row 4. The lists are kept as passed,
     * not copied.
     */
    public void setData(List<Base> bases, List<MissedProduct> missedProducts, Base currentBase) {
        this.currentBase = currentBase;
        if (missedProducts.size() > MISSED_BASE_COUNT_COLLAPSED) {
            collapsible = true;
            expanded = false;
            selectedPosition = 6;
        } else {
            collapsible = false;
            expanded = true;
            selectedPosition = missedProducts.size() + 1 + 1;
        }
        this.missedProducts = missedProducts;
        this.bases = bases;
        // A full refresh is used, since both the row kinds and the row count may change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Worked counts: 5 products and 2 bases give 2 + 4 + 1 + 1 = 8 collapsed and 5 + 1 + 2 + 1
        // + 1 = 10 expanded; 2 products and 2 bases, not collapsible, give 2 + 1 + 2 + 1 = 6.
        int count;
        if (expanded)
            count = missedProducts.size() + 1 + bases.size();
        else
            count = bases.size() + 4;
        // Adds the bases header row, but only when there is at least one base.
        if (!bases.isEmpty())
            count += 1;
        if (collapsible)
            count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Branches are tried in order, so a later test only sees positions not claimed earlier:
        // with 5 products collapsed, row 4 is the toggle, row 5 the bases header and rows 6 and 7
        // are bases.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (expanded && position < missedProducts.size() + 1
                || !expanded && position < 4) {
            return VIEW_TYPE_MISSED_PRODUCT;
        } else if (collapsible && expanded && position == missedProducts.size() + 1 || collapsible && !expanded && position == 4) {
            return VIEW_TYPE_TOGGLE_AVAILABLE_BASES;
        } else if (
                !bases.isEmpty() && collapsible && (expanded && position == missedProducts.size() + 1 + 1 || !expanded && position == 5)
                        || !collapsible && (expanded && position == missedProducts.size() + 1 || !expanded && position == 4)
        ) {
            return VIEW_TYPE_AVAILABLE_BASES_HEADER;
        } else {
            return VIEW_TYPE_AVAILABLE_BASE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                ((HeaderViewHolder) holder).bind(currentBase);
                break;
            case VIEW_TYPE_MISSED_PRODUCT:
                ((MissedProductsViewHolder) holder).bind(missedProducts.get(position - 1));
                break;
            case VIEW_TYPE_TOGGLE_AVAILABLE_BASES:
                ((ExpandDividerViewHolder) holder).bind();
                break;
            // The bases header row needs no binding and has no case here.
            case VIEW_TYPE_AVAILABLE_BASE:
                ((BaseViewHolder) holder).bind(getBaseAt(position), currentBase.getAddress());
                break;
        }
    }

    /**
     * The activity implements this to hear the header's change-order button.
     */
    public interface ChangeOrderListener {
        void onConfirmOrder();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewBaseName)
        TextView textViewBaseName;
        @BindView(R.id.radioButton)
        RadioButton radioButton;

        /**
         * While true, check changes move the selection; bind sets it false around its own
         * unchecking, so clearing a reused row does not take the selection.
         */
        boolean ignoreCheckChange = true;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(Base base, String currentBaseAddress) {
            if (base == null) {
                Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_help);

                textViewBaseName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                textViewBaseName.setText(base.getAddress());

                textViewBaseName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Listeners are set on every bind because a holder is reused for other rows.
            itemView.setOnClickListener(this::onItemClick);
            radioButton.setOnCheckedChangeListener(this::onCheckedChanged);

            // A holder reused from the selected row may still show a check, so it is cleared here
            // with handling suppressed.
            if (selectedPosition != getAdapterPosition()) {
                ignoreCheckChange = false;
                radioButton.setChecked(false);
                ignoreCheckChange = true;
            }
            // Checking the selected row goes through onCheckedChanged, which finds the same
            // position and notifies nothing.
            if (selectedPosition == getAdapterPosition() && !radioButton.isChecked()) {
                radioButton.setChecked(true);

            }
        }

        private void onItemClick(View view) {
            // Clicking anywhere on the row checks its radio button; if it was already checked, no
            // change event fires and the selection stays.
            radioButton.setChecked(true);
        }

        private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (ignoreCheckChange) {
                // Any change, the user's check included, makes getAdapterPosition() the selection; notifyItemChanged gets the old
                // position only when it differs.
                final int oldSelectedPosition = selectedPosition;
                selectedPosition = getAdapterPosition();
                if (oldSelectedPosition != selectedPosition) {
                    BasesDetailAdapter.this.notifyItemChanged(oldSelectedPosition);
                }
            }
        }
    }

    public class MissedProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewAmountInOrder)
        TextView textViewAmountInOrder;
        @BindView(R.id.textViewAmountOnBase)
        TextView textViewAmountOnBase;

        public MissedProductsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MissedProduct missedProduct) {
            textViewName.setText(missedProduct.getProduct().getTitle());
            textViewAmountInOrder.setText(String.valueOf(missedProduct.getAmountInCart()));
            textViewAmountOnBase.setText(String.valueOf(missedProduct.getAmountInBase()));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.buttonChangeOrder)
        Button buttonChangeOrder;


        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Base base) {
            // The title is the address, a new line, the plural phrase for the missed-product count
            // in lower case, and a colon; the count serves as both the plural quantity and the
            // format argument.
            String title = base.getAddress()
                    + "\n"
                    + itemView.getContext().getResources().getQuantityString(R.plurals.bases_plurals, missedProducts.size(), missedProducts.size()).toLowerCase(Locale.getDefault())
                    + ":";
            textViewTitle.setText(title);

            buttonChangeOrder.setOnClickListener(this::onChangeOrderClick);
        }

        private void onChangeOrderClick(View view) {
            // Requires setOrderChangeListener to have been called; the activity does this in
            // showData before setData.
            orderChangeListener.onConfirmOrder();
        }
    }

    public class ExpandDividerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewMoreProduct)
        TextView textViewMoreProducts;
        @BindView(R.id.imageViewArrow)
        ImageView imageViewArrow;

        public ExpandDividerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The text counts the products hidden while collapsed, n − 3, so 5 products give 2.
            String text = itemView.getContext()
                    .getString(R.string.bases_detail_more,
                            itemView.getContext().getResources().getQuantityString(R.plurals.product_plurals, missedProducts.size() - MISSED_BASE_COUNT_COLLAPSED, missedProducts.size() - MISSED_BASE_COUNT_COLLAPSED));
            textViewMoreProducts.setText(text);

            // Cancelling first stops a toggle animation still running on a reused row from
            // overriding the state set below.
            imageViewArrow.animate().cancel();
            textViewMoreProducts.animate().cancel();
            // Expanded shows the arrow turned by 180 degrees and hides the text; collapsed shows
            // both at rest.
            if (expanded) {
                imageViewArrow.setRotation(180);
                textViewMoreProducts.setAlpha(0);
            } else {
                imageViewArrow.setRotation(0);
                textViewMoreProducts.setAlpha(1);
            }

            itemView.setOnClickListener(this::onToggleClick);
        }

        private void onToggleClick(View view) {
            // Reads the adapter's flag, updates the rows, then animates over 300 ms toward the
            // same state that bind would set.
            if (!expanded) {
                expandMissedProducts();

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
                collapseMissedProducts();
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
     * Holds the bases header row, which needs no fields and no binding.
     */
    public class AvailableBasesHeaderViewHolder extends RecyclerView.ViewHolder {
        public AvailableBasesHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
