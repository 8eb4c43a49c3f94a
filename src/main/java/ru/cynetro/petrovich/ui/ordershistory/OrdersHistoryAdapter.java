/*
 * Holds the list of orders behind the history RecyclerView in its own ArrayList and keeps the list
 * in step through fine-grained notifications. addOrders appends a batch, clearOrders empties the
 * list and updateOrder replaces one order by id. OrderViewHolder.bind turns one order into a row
 * with its number, capitalized status, status color, sum, address or pickup bases and creation
 * date. A row click goes to the listener set by setClickListener.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.util.adapter.BaseListAdapter;

public class OrdersHistoryAdapter extends BaseListAdapter<Order, OrdersHistoryAdapter.OrderViewHolder> {

    public interface OrderClickListener {
        void onOrderClick(Order order);
    }

    /**
     * Backing list for the adapter; getItemCount and every notification position refer to indices
     * in this list.
     */
    private List<Order> orders = new ArrayList<>();
    private OrderClickListener clickListener;

    @Inject
    public OrdersHistoryAdapter() {
    }

    /**
     * start is read before appending, so the inserted range begins at the old end: with 20 orders
     * shown and 10 arriving, notifyItemRangeInserted(20, 10). An empty batch adds nothing and
     * calls setEmpty(true) instead.
     */
    public void addOrders(List<Order> orders) {
        int start;
        start = getItemCount();
        if (orders.isEmpty()) {
            setEmpty(true);
        } else {
            this.orders.addAll(orders);
            notifyItemRangeInserted(start, orders.size());
        }
    }

    public void clearOrders() {
        this.orders.clear();
        // A full refresh is used because every position disappears at once.
        notifyDataSetChanged();
    }

    /**
     * Replaces only the first order whose id equals the given one and refreshes just that row; an
     * unknown id changes nothing. The given order's id must be non-null.
     */
    public void updateOrder(Order order) {
        for (int i = 0; i < orders.size(); i++) {
            if (order.getId().equals(orders.get(i).getId())) {
                orders.set(i, order);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Returns the same value as getItemCount.
     */
    public int getOrdersCount() {
        return getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public int getAdapterItemCount() {
        return getItemCount();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewOrderNum)
        TextView textViewOrderNum;
        @BindView(R.id.textViewOrderDate)
        TextView textViewOrderDate;
        @BindView(R.id.textViewOrderStatus)
        TextView textViewOrderStatus;
        @BindView(R.id.textViewSum)
        TextView textViewSum;
        @BindView(R.id.textViewAddress)
        TextView textViewAddress;
        @BindView(R.id.viewStatusIndicator)
        View viewStatusIndicator;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Binds the row fields once per holder; recycled holders reuse them in bind.
            ButterKnife.bind(this, itemView);
        }

        /**
         * setClickListener must have been called before any row is clicked, because clickListener
         * is used without a null check.
         */
        private void onItemClick(Order order, View view) {
            clickListener.onOrderClick(order);
        }

        public void bind(Order order) {
            textViewOrderNum.setText(itemView.getContext().getString(R.string.order_num, order.getNumber()));
            String statusText = order.getStatus().getTitle();
            // Upper-cases only the first character, so "delivered" becomes "Delivered". Titles
            // that are null, empty or one character long are shown as empty text.
            if (!TextUtils.isEmpty(statusText) && statusText.length() > 1) {
                statusText = statusText.substring(0, 1).toUpperCase() + statusText.substring(1);
            } else {
                statusText = "";
            }
            textViewOrderStatus.setText(statusText);
            // Tints the left compound drawable, which the layout must provide. The status color is
            // stored without '#', so one is prepended, and Color.parseColor throws
            // IllegalArgumentException for a value that is not a valid color.
            textViewOrderStatus.getCompoundDrawables()[0]
                    .setColorFilter(Color.parseColor("#" + order.getStatus().getColor()), PorterDuff.Mode.SRC_ATOP);
            textViewSum.setText(itemView.getContext().getString(R.string.order_sum, PriceFormatter.formatPrice(order.getPrice().floatValue())));

            // A delivery with a non-empty address shows that address. Otherwise, any pickup bases
            // are listed after a plural count: for two bases A and B the text is the plural string
            // for 2, a space, then "A + B". With neither, the line is hidden.
            if (order.isDelivery() && order.getDeliveryAddress() != null && !TextUtils.isEmpty(order.getDeliveryAddress().getAddress())) {
                textViewAddress.setVisibility(View.VISIBLE);
                textViewAddress.setText(itemView.getContext().getString(R.string.order_address, order.getDeliveryAddress().getAddress()));
            } else if (order.getBases() != null && order.getBases().size() > 0) {
                textViewAddress.setVisibility(View.VISIBLE);
                String basesString = itemView.getContext().getResources().getQuantityString(R.plurals.ordering_base_info_plurals, order.getBases().size(), order.getBases().size()) + " ";
                for (int i = 0; i < order.getBases().size(); i++) {
                    if (i != order.getBases().size() - 1) {
                        basesString += order.getBases().get(i).getAddress() + " + ";
                    } else {
                        basesString += order.getBases().get(i).getAddress();
                    }
                }
                textViewAddress.setText(basesString);
            } else {
                textViewAddress.setVisibility(View.GONE);
            }
            viewStatusIndicator.setBackgroundColor(Color.parseColor("#" + order.getStatus().getColor()));
            // The listener is set again on every bind, so a recycled row reports the order it
            // currently shows.
            itemView.setOnClickListener(v -> onItemClick(order, v));
            
            // The date line is hidden when the order has no creation date rather than showing
            // stale text from a recycled row.
            if (order.getCreated() != null) {
                textViewOrderDate.setVisibility(View.VISIBLE);
                textViewOrderDate.setText(ViewUtils.formatDate(itemView.getContext(), order.getCreated(), false));
            } else {
                textViewOrderDate.setVisibility(View.GONE);
            }
        }
    }

    public void setClickListener(OrderClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
