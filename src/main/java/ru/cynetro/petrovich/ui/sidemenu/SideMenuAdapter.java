/*
 * Feeds a RecyclerView with a side menu whose position 0 is a header and whose later positions
 * each show one entry of the items list built by buildMenu. buildMenu has to run before the list
 * asks for a count, since items stays null until then. The update methods find an entry by id,
 * rewrite its subtitle and refresh its row. The header methods store state that onBindViewHolder
 * hands to HeaderViewHolder.bind. Clicks from both kinds of row go to the single MenuListener
 * given to setListener.
 */
package ru.cynetro.petrovich.ui.sidemenu;

import javax.inject.Inject;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.FeatureFlags;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.util.PriceFormatter;

public class SideMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The negative ids never appear in items; they only tag the MenuItem2 that
     * HeaderViewHolder.bind passes to onItemClick for header taps.
     */
    public static final int UNAUTH_HEADER_ID = -3;
    public static final int HEADER_ID = -2;
    public static final int MAIN_PAGE_ID = 1;
    public static final int CATALOG_ID = 2;
    public static final int PROMOS_ID = 3;
    public static final int CART_ID = 4;
    public static final int ORDERS_ID = 5;
    public static final int SCANNER_ID = 6;
    public static final int TOUCH_AND_BEEP_ID = 7;

    /**
     * Ids do not follow menu order; rows appear only in the order buildMenu adds them, so a new id
     * here shows nowhere until buildMenu adds it.
     */
    public static final int ORDER_SEARCH_AND_PAY = 13;
    public static final int FAVORITES_ID = 10;
    public static final int GALVENOR_ID = 9;
    public static final int ERROR_SEND_ID = 11;
    public static final int WAREHOUSE_NAVIGATION_ID = 12;
    public static final int DELIVERY_CALCULATOR_ID = 14;

    /**
     * Any value other than HEADER_STATE_UNAUTH shows flipper child 0, the default header.
     */
    public static final int HEADER_STATE_DEFAULT = 0;
    public static final int HEADER_STATE_UNAUTH = 1;

    /**
     * getItemViewType returns this for position 0 and 1 for every other row.
     */
    private static final int TYPE_HEADER = 0;
    private int headerState = HEADER_STATE_DEFAULT;

    private List<MenuItem2> items;

    private MenuListener listener;
    /**
     * Shown in whichever header layout is active; it stays empty until setHeaderStateAndCity
     * supplies a city.
     */
    private String cityName = "";
    private final FeatureFlags featureToggles;

    @Inject
    public SideMenuAdapter(FeatureFlags featureToggles) {
        this.featureToggles = featureToggles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_side_menu, parent, false));
        }
        return new SideMenuAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_side_menu, parent, false));
    }

    /**
     * Replaces items with a fresh list whose order is the menu order: six fixed entries, then the
     * conditional ones. For example, with auth false, a camera and NFC present, the flag off and
     * an empty city, the list is main, catalog, promos, cart, orders, order search, scanner,
     * touch-and-beep, error report, giving 9 entries and 10 rows with the header. Subtitles set
     * earlier are lost, because every entry is new.
     */
    public void buildMenu(Context context, boolean auth, String readableDeliveryCity) {
        items = new ArrayList<>();
        items.add(new MenuItem2(MAIN_PAGE_ID, context.getString(R.string.side_menu_main), R.drawable.ic_menu_main));
        items.add(new MenuItem2(CATALOG_ID, context.getString(R.string.side_menu_catalog), R.drawable.ic_menu_catalog));
        items.add(new MenuItem2(PROMOS_ID, context.getString(R.string.side_menu_promos), R.drawable.ic_menu_sale));
        items.add(new MenuItem2(CART_ID, context.getString(R.string.side_menu_cart), R.drawable.ic_menu_shopping_cart));
        items.add(new MenuItem2(ORDERS_ID, context.getString(R.string.side_menu_orders), R.drawable.ic_menu_my_orders));
        items.add(new MenuItem2(ORDER_SEARCH_AND_PAY, context.getString(R.string.side_menu_order_search_and_pay), R.drawable.ic_order_search_and_pay));
        // Favorites and estimates are added only for a signed-in user, right after the six fixed
        // entries.
        if (auth) {
            items.add(new MenuItem2(FAVORITES_ID, context.getString(R.string.side_menu_favorites), R.drawable.ic_favorites));
            items.add(new MenuItem2(GALVENOR_ID, context.getString(R.string.side_menu_estimates), R.drawable.ic_menu_my_estimate));
        }

        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            items.add(new MenuItem2(SCANNER_ID, context.getString(R.string.side_menu_scanner), R.drawable.ic_menu_scanner));
        }

        // getDefaultAdapter returns null on devices without NFC hardware, so the entry appears
        // only where NFC exists.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter != null) {
            items.add(new MenuItem2(TOUCH_AND_BEEP_ID, context.getString(R.string.side_menu_touch_and_beep), R.drawable.ic_menu_touch_and_beep));
        }

        if (featureToggles.isFenvaLinEnabled()) {
            items.add(new MenuItem2(WAREHOUSE_NAVIGATION_ID, context.getString(R.string.side_menu_warehouse_navigation), R.drawable.ic_navigation));
        }

        items.add(new MenuItem2(ERROR_SEND_ID, context.getString(R.string.side_menu_error_report), R.drawable.ic_menu_error_report));
        // The calculator entry needs a non-null, non-empty city, and it is always last when
        // present.
        if (!TextUtils.isEmpty(readableDeliveryCity)) {
            items.add(new MenuItem2(DELIVERY_CALCULATOR_ID, context.getString(R.string.delivery_calculator), R.drawable.ic_local_shipping_black));
        }
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Counts positions from 1 because the header holds 0. With the fixed order, orders is the
     * fifth entry, so position 5 is refreshed. If no entry has ORDERS_ID, nothing changes. A count
     * of 0 clears the subtitle, which makes ItemViewHolder.bind hide it.
     */
    public void updateOrdersCount(Context context, int count) {
        int position = 1;
        for (MenuItem2 item : items) {
            if (item.id == ORDERS_ID) {
                if (count == 0) {
                    item.subtitle = null;
                } else {
                    // getQuantityString chooses the plural form from count and also formats count
                    // into the text.
                    item.subtitle = context.getResources().getQuantityString(R.plurals.side_menu_orders_plural, count, count);
                }


                notifyItemChanged(position);
                return;
            }
            position++;
        }
    }

    /**
     * Uses the same position scan as updateOrdersCount, keyed on CART_ID. The cart is the fourth
     * entry, so position 4 is refreshed. A zero price clears the subtitle whatever the item count
     * is.
     */
    public void updateCartTotal(Context context, CartTotals cartTotals) {
        int position = 1;
        for (MenuItem2 item : items) {
            if (item.id == CART_ID) {
                if (cartTotals.getPrice() == 0) {
                    item.subtitle = null;
                } else {
                    // The subtitle is the pluralised item count, a space, and the price as
                    // formatted by PriceFormatter.
                    item.subtitle = context.getResources().getQuantityString(R.plurals.bottom_cart_item_plural,
                            cartTotals.getItems(), cartTotals.getItems())
                            + " " + PriceFormatter.format(cartTotals.getPrice());
                }

                notifyItemChanged(position);
                return;
            }
            position++;
        }
    }

    /**
     * Only the header row is redrawn; menu entries and cityName are left as they are.
     */
    public void setHeaderState(int headerState) {
        this.headerState = headerState;
        notifyItemChanged(0);
    }

    public void setHeaderStateAndCity(int headerState, String city) {
        this.headerState = headerState;
        this.cityName = city;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, which is not stored in items.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Item rows map to items with a shift of one, so position 1 reads items.get(0).
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.bind(headerState, listener, cityName);
        } else {
            ((SideMenuAdapter.ItemViewHolder) holder).bind(items.get(position - 1), listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : 1;
    }

    public interface MenuListener {
        void onItemClick(MenuItem2 item);

        void onCityClick();
    }

    /**
     * A mutable row model; subtitle starts null and only the update methods set it.
     */
    public static class MenuItem2 {
        public int id;
        public String title;
        public String subtitle;
        public @DrawableRes
        int iconRes;

        public MenuItem2(int id, String title, int iconRes) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;

        @BindView(R.id.textViewSubTitle)
        TextView textViewSubTitle;

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so the subtitle visibility is set on both branches. Otherwise a
         * reused row could keep another entry's subtitle. The click listener is rebound on every
         * bind, so it always reports the entry currently shown.
         */
        public void bind(final SideMenuAdapter.MenuItem2 item, MenuListener listener) {
            textViewTitle.setText(item.title);
            if (!TextUtils.isEmpty(item.subtitle)) {
                textViewSubTitle.setVisibility(View.VISIBLE);
                textViewSubTitle.setText(item.subtitle);
            } else {
                textViewSubTitle.setVisibility(View.GONE);
            }
            imageViewIcon.setImageResource(item.iconRes);

            itemView.setOnClickListener(v -> listener.onItemClick(item));
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewFlipper)
        ViewFlipper viewFlipper;

        @BindView(R.id.textViewCityName)
        TextView textViewCityName;

        @BindView(R.id.textViewCityNameUnauth)
        TextView textViewCityNameUnauth;


        /**
         * The status bar inset is applied once per holder, right after the views are bound.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            applyStatusBarInset();
        }

        /**
         * Looks up the platform dimen status_bar_height by name. If it is not found the id is 0,
         * and the height stays 0. The flipper height becomes that height plus
         * side_menu_header_height, and the same height is used as top padding. For example, a 24px
         * bar and a 150px header give 174px with 24px of top padding.
         */
        private void applyStatusBarInset() {
            //прячем от статус бара
            int statusBarHeight = 0;
            int statusBarResourceId = itemView.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarResourceId > 0) {
                statusBarHeight = itemView.getResources().getDimensionPixelSize(statusBarResourceId);
            }

            // меняем высоту заголовка
            int measuredHeight = statusBarHeight +
                    (int) itemView.getResources().getDimension(R.dimen.side_menu_header_height);

            ViewGroup.LayoutParams layoutParams = viewFlipper.getLayoutParams();
            layoutParams.height = measuredHeight;
            viewFlipper.setLayoutParams(layoutParams);

            //меняем отступ добавляемый статус-баром
            viewFlipper.setPadding(viewFlipper.getPaddingLeft(), statusBarHeight,
                    viewFlipper.getPaddingRight(), viewFlipper.getPaddingBottom());
        }

        /**
         * Child 1 is the signed-out layout and child 0 the default one; setDisplayedChild is
         * skipped when that child is already shown. A tap on the header sends onItemClick a
         * throwaway MenuItem2 carrying UNAUTH_HEADER_ID or HEADER_ID, an empty title and icon 0. A
         * tap on the city text of the active layout goes to onCityClick instead.
         */
        public void bind(int state, MenuListener listener, String cityName) {
            if (state == HEADER_STATE_UNAUTH) {
                if (viewFlipper.getDisplayedChild() != 1) {
                    viewFlipper.setDisplayedChild(1);
                }
                itemView.setOnClickListener(v -> listener.onItemClick(new MenuItem2(UNAUTH_HEADER_ID, "", 0)));

                textViewCityNameUnauth.setText(cityName);
                textViewCityNameUnauth.setOnClickListener(v -> listener.onCityClick());
            } else {
                if (viewFlipper.getDisplayedChild() != 0) {
                    viewFlipper.setDisplayedChild(0);
                }

                textViewCityName.setText(cityName);
                itemView.setOnClickListener(v -> listener.onItemClick(new MenuItem2(HEADER_ID, "", 0)));
                textViewCityName.setOnClickListener(v -> listener.onCityClick());
            }
        }

    }
}
