/*
 * Shows the products of one past order, which arrives as a parcelable Intent extra built by
 * newIntent, in a list with a plural count title and, when positive, a total sum. It hands adapter
 * callbacks to the injected presenter: product clicks, selection changes and cart events. The
 * presenter answers through the view methods here, such as progress, toolbar messages, opening a
 * product, the inactive-product dialog and the favorites result. Long selection runs in a
 * contextual action mode whose only action adds the selected products to favorites;
 * presenter.attach in setupContent must run before any callback, and presenter.detach runs in
 * onDestroy.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartItem;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;

public class ProductsInOrderActivity extends BaseNavigationActivity implements ProductsInOrderView, ProductsInOrderAdapter.Listener, AnalyticsTracker {

    @Inject
    ProductsInOrderPresenter presenter;
    @Inject
    ProductsInOrderAdapter adapter;
    /**
     * Built once in setupContent and reused each time startActionMode opens a mode on the toolbar.
     */
    ActionMode.Callback actionModeCallback;
    /**
     * Both stay null while no action mode is active; finishActionMode resets them to null.
     */
    ActionMode actionMode;
    TextView actionModeTitle;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewSubtitle)
    TextView textViewSubtitle;
    private AlertDialog inactiveDialog;
    private ProgressDialog progressDialog;

    /**
     * The extra key must match the one setupContent reads back, or the order comes back null and
     * the list stays empty.
     */
    public static Intent newIntent(Context context, Order order) {
        Intent intent = new Intent(context, ProductsInOrderActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.order", order);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_products;
    }

    @Override
    public int getSelectedMenuId() {
        return -1;
    }

    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    /**
     * Attaches the presenter first so that adapter callbacks fired during setup can reach it.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        presenter.attach(this);
        setBottomCartEnabled(false);
        setRefreshOnStart(false);
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        Order order = (Order) getIntent().getExtras().getParcelable("ru.cynetro.petrovich.EXTRA.order");
        adapter.setSelectionListener(this);
        adapter.setProductClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ProductsInOrderActivity.this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ProductsInOrderActivity.this, DividerItemDecoration.VERTICAL));
        // With no order, the back arrow, title, subtitle and products are all skipped, and the
        // empty view shows instead.
        if (order != null) {
            ViewUtils.setBackArrow(ProductsInOrderActivity.this, toolbar);
            if (order.getProducts() != null) {
                int size = order.getProducts().size();
                // Items whose totals are null add nothing; for example, sums of 100.5 and 200 with
                // one item lacking totals give 300.5, so the subtitle is shown.
                float sum = 0;
                for (CartItem cartItem : order.getProducts()) {
                    if (cartItem.getTotals() != null) {
                        sum = sum + cartItem.getTotals().getSum();
                    }
                }
                // The size is used both to choose the plural form and as the format argument, so
                // three items give the three-item form with the number 3.
                textViewTitle.setText(getResources().getQuantityString(R.plurals.product_plurals, size, size));
                if (sum > 0) {
                    textViewSubtitle.setVisibility(View.VISIBLE);
                    textViewSubtitle.setText(getString(R.string.order_products_total_sum, PriceFormatter.format(sum)));
                } else {
                    textViewSubtitle.setVisibility(View.GONE);
                }
            }
            adapter.setProducts(order.getProducts());
            // Cart events from the adapter come back through trackEvent and go on to the
            // presenter.
            adapter.setCartActionListener(this);
        }
        // Set after the adapter has its data, so the list or the empty view is chosen from the
        // final item count.
        recyclerView.setEmptyView(viewEmpty);
        hideSearchMenuItem();
        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.menu_add_favorites, menu);
                // The drawer is locked closed while selecting and unlocked again in
                // onDestroyActionMode.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework that the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == R.id.add_favorites) {
                    presenter.addToFavorites(adapter.getSelectedProducts());
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // Ending the mode by any route, including the system close button, drops the
                // adapter's selection.
                adapter.clearSelection();
            }
        };
    }

    @Override
    public void startActionMode() {
        // The action mode is started on the toolbar, not on the activity window.
        actionMode = toolbar.startActionMode(actionModeCallback);

        //custom view
        LayoutInflater inflater = LayoutInflater.from(this);
        actionModeTitle = (TextView) inflater.inflate(R.layout.view_delete_items_action_mode, null);
        actionMode.setCustomView(actionModeTitle);
        // The title starts at a count of 1; later changes come from onSelectedCountChanged.
        actionModeTitle.setText(getString(R.string.cart_mode_delete_title) + " " + 1);

        presenter.onActionModeStarted();
    }

    @Override
    public void trackEvent(CartEvent event) {
        presenter.handleCartEvent(event);
    }

    @Override
    public void onSelectedCountChanged(int selectedItemsCount) {
        // When the last item is deselected, the whole mode closes instead of showing a count of
        // zero.
        if (selectedItemsCount == 0) {
            finishActionMode();
        } else {
            actionModeTitle.setText(getString(R.string.cart_mode_delete_title)
                    + " " + selectedItemsCount);
        }
    }

    @Override
    public void onProductClick(Product product) {
        presenter.onProductClick(product);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.setToolbarTitle(toolbar, message);
    }

    @Override
    public void openProduct(Product product) {
        startActivity(ProductV2Activity.newIntentForProduct(this, product));
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before the presenter is detached and the activity is torn down.
        progressDialog.dismiss();
        if (inactiveDialog != null) {
            inactiveDialog.dismiss();
        }
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void finishActionMode() {
        // The null check makes this a no-op on the mode when none is open, but the adapter
        // selection is still cleared.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
            actionModeTitle = null;
        }
        adapter.clearSelection();
    }

    @Override
    public void showInactiveDialog() {
        // The dialog is created once, on first use, and the same instance is shown on later calls.
        if (inactiveDialog == null) {
            inactiveDialog = DialogUtils.createTitleDialog(this, getString(R.string.product_inactive_dialog_title));
        }
        inactiveDialog.show();
    }

    @Override
    public void onFavoritesAdded() {
        Intent intent = new Intent();
        // The broadcast has only an action and no extras; any receiver registered for this action
        // is told that favorites changed.
        intent.setAction("ru.cynetro.petrovich.ACTION.favoriteAdd");
        sendBroadcast(intent);
        ViewUtils.setToolbarTitle(toolbar, getString(R.string.favorites_success));
    }
}
