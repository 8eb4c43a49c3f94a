/*
 * Flattens one MainListData into a list of mixed entries and picks each row's view type from the
 * entry's class: the data object stands for the user's card, each Order and Promos for its own
 * row, and Integer markers for the promos' header and the last row. setMainList fills the list.
 * The width and the promo and last-row listeners are read when a holder is created, so they must
 * be set before the list is first shown; the section and order listeners are read only when a row
 * is tapped. The user, order and header rows share one section layout and differ only in
 * onBindViewHolder.
 */
package ru.cynetro.petrovich.ui.home.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.MainListData;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.promo.Promos;
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder;
import ru.cynetro.petrovich.ui.promos.promolist.adapter.PromoV2ViewHolder;
import ru.cynetro.petrovich.ui.promos.promolist.adapter.PromoViewHolder;

/**
 * The old main screen's list: the user's card (profile, or sign-in for a guest), the current
 * orders, the promos' header and the promos with their products (banners half the screen's width
 * high), and a last row for more promos or loading the list again.
 */
public class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type numbers double as the Integer markers stored in items for the header and the last
     * row, so getItemViewType returns a marker as its own type.
     */
    private static final int TYPE_USER = 0;
    private static final int TYPE_ORDER = 1;
    private static final int TYPE_PROMOS_HEADER = 2;
    private static final int TYPE_PROMO = 3;
    private static final int TYPE_MORE = 4;

    /**
     * Holds MainListData, Order, Promos and Integer entries in screen order; an entry of any other
     * class would fail the Integer cast in getItemViewType.
     */
    private final List<Object> items = new ArrayList<>();
    private MediumProductViewHolder.OnProductClickListener productClickListener;
    private PromoViewHolder.PromoClickListener promoClickListener;
    private PromoViewHolder.PromoScrollListener promoScrollListener;
    private OrderListener.OrderClickListener orderClickListener;
    private SectionAdapter.SectionClickListener sectionListener;
    private MainItemsHolder.LoadMoreListener catalogListener;
    private MainItemsHolder.LoadMoreListener loadMoreListener;
    /**
     * Source of the banner height; 0, the default, leaves the layout's own banner height.
     */
    private int width;

    @Inject
    public MainListAdapter() {
    }

    /**
     * The card is always first and the last row always last; the header and promos come only when
     * there are promos. For example 2 orders and 3 promos give 1 + 2 + 1 + 3 + 1 = 8 rows, while 2
     * orders and no promos give 4.
     */
    public void setMainList(MainListData mainListData) {
        items.clear();
        items.add(mainListData);
        items.addAll(mainListData.getActualOrders());
        if (!mainListData.getPromos().isEmpty()) {
            // Autoboxed, so the entry is an Integer equal to its own view type.
            items.add(TYPE_PROMOS_HEADER);
            items.addAll(mainListData.getPromos());
        }
        items.add(TYPE_MORE);
        notifyDataSetChanged();
    }

    public void setProductClickListener(MediumProductViewHolder.OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setPromoClickListener(PromoViewHolder.PromoClickListener promoClickListener) {
        this.promoClickListener = promoClickListener;
    }

    public void setPromoScrollListener(PromoViewHolder.PromoScrollListener promoScrollListener) {
        this.promoScrollListener = promoScrollListener;
    }

    public void setOrderClickListener(OrderListener.OrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    public void setSectionListener(SectionAdapter.SectionClickListener sectionListener) {
        this.sectionListener = sectionListener;
    }

    public void setCatalogListener(MainItemsHolder.LoadMoreListener catalogListener) {
        this.catalogListener = catalogListener;
    }

    public void setLoadMoreListener(MainItemsHolder.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof MainListData) return TYPE_USER;
        if (item instanceof Order) return TYPE_ORDER;
        if (item instanceof Promos) return TYPE_PROMO;
        // Only the header and last-row markers reach this cast.
        return (Integer) item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PROMO:
                View promo = inflater.inflate(R.layout.item_main_promo, parent, false);
                // Set on the layout params before the row is attached; for example a width of 1080
                // gives a banner 540 high.
                if (width > 0) promo.findViewById(R.id.imageViewBanner).getLayoutParams().height = width / 2;
                // The listeners are captured now, so changing them later does not reach holders
                // already created.
                return new PromoV2ViewHolder(promo, promoClickListener, productClickListener, promoScrollListener, 0);
            case TYPE_MORE:
                return new MainItemsHolder(inflater.inflate(R.layout.item_main_more, parent, false), loadMoreListener, catalogListener);
            // The user, order and header types; the empty subclass is needed because ViewHolder is
            // abstract.
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_main_section, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof Promos) {
            ((PromoV2ViewHolder) holder).bind((Promos) item);
            return;
        }
        // The last row binds nothing; its buttons were wired when it was created.
        if (holder instanceof MainItemsHolder) return;
        TextView title = holder.itemView.findViewById(R.id.textViewMainSectionTitle);
        TextView subtitle = holder.itemView.findViewById(R.id.textViewMainSectionSubtitle);
        if (item instanceof MainListData) {
            MainListData data = (MainListData) item;
            // Both the flag and a user are needed, so getFirstName is never called on null; a set
            // flag with no user shows the guest card.
            boolean authorized = data.isUserAuthorized() && data.getUser() != null;
            title.setText(authorized ? data.getUser().getFirstName() : holder.itemView.getContext().getString(R.string.main_guest));
            subtitle.setText(authorized ? R.string.main_open_profile : R.string.main_sign_in);
            // Listeners are set on every bind because a recycled section row may have shown
            // another kind of item.
            holder.itemView.setOnClickListener(v -> {
                if (sectionListener == null) return;
                if (authorized) sectionListener.openProfile();
                else sectionListener.openLogin();
            });
        } else if (item instanceof Order) {
            Order order = (Order) item;
            title.setText(holder.itemView.getContext().getString(R.string.main_order_number, order.getNumber()));
            // An order without a status gets an empty subtitle.
            subtitle.setText(order.getStatus() != null ? order.getStatus().getTitle() : null);
            holder.itemView.setOnClickListener(v -> {
                if (orderClickListener != null) orderClickListener.openOrderInfo(order);
            });
        } else {
            title.setText(R.string.promos_title);
            subtitle.setText(R.string.main_all_promos);
            holder.itemView.setOnClickListener(v -> {
                if (sectionListener != null) sectionListener.openPromos();
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
