/*
 * Connects the orders-history screen to its presenter. setupContent binds the list, toolbar and
 * search field, then forwards each user action to the presenter: typing, the IME search key, swipe
 * refresh, retry, the filter menu item and row clicks. The presenter answers through the
 * OrdersHistoryView methods, which switch ViewFlipper children, fill or clear the adapter, update
 * the filter icon and start other screens. Every loadOrders call receives the current search text
 * and the current filters object. The presenter is attached in setupContent and detached in
 * onDestroy.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.OrdersFilters;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.catalog.CatalogActivity;
import ru.cynetro.petrovich.ui.ordershistory.ordershistoryfilters.OrdersHistoryFiltersActivity;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class OrdersHistoryActivity extends BaseNavigationActivity implements OrdersHistoryView, OrdersHistoryAdapter.OrderClickListener {

    @BindView(R.id.editTextSearchOrder)
    EditText editTextSearchOrder;
    @BindView(R.id.imageViewSearchClear)
    ImageView imageViewSearchClear;
    @BindView(R.id.cardViewSearchContainer)
    CardView cardViewSearchContainer;
    @BindView(R.id.viewEmptyOrdersHistory)
    View viewEmptyOrdersHistory;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.textViewOpenCatalog)
    AppCompatTextView textViewOpenCatalog;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    OrdersHistoryPresenter presenter;
    @Inject
    OrdersHistoryAdapter adapter;
    /**
     * Guards inflateMenu so the orders-history menu is added to the toolbar only once, even if the
     * presenter asks again.
     */
    private boolean menuInflated;
    /**
     * Remembers that showSearch was called, so showList can bring back the search card after
     * showEmpty has hidden it.
     */
    private boolean searchVisible = false;
    /**
     * Starts as a default OrdersFilters and is replaced only in onFiltersChanged; the same object
     * is passed to every loadOrders call and to the filters screen.
     */
    private OrdersFilters filters = new OrdersFilters();
    ProgressDialog progressDialog;

    /**
     * Falls back to an empty string when the Editable is null, so the presenter never receives a
     * null search text.
     */
    private String getSearchText() {
        return (editTextSearchOrder.getText() != null) ? editTextSearchOrder.getText().toString() : "";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, OrdersHistoryActivity.class);
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_orders_history;
    }

    @Override
    public int getSelectedMenuId() {
        return 5;
    }

    /**
     * attachView runs first so the presenter has a view to call back. The initial load runs last,
     * after the adapter, listeners and empty view are in place.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        presenter.attachView(this);

        toolbar.setTitle(R.string.orders_title);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        adapter.setClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Any scroll state change hides the keyboard and moves focus to the list, which takes
        // focus away from the search field.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                hideKeyboard();
                recyclerView.requestFocus();
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setEmptyView(viewEmptyOrdersHistory);

        // Hides the base toolbar's search action; this screen searches through its own search card
        // instead.
        toolbar.getMenu().findItem(R.id.action_search).setVisible(false);

        toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
        viewError.setErrorButtonRetry(this::onRetryClick);
        textViewOpenCatalog.setOnClickListener(this::onOpenCatalogClick);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.greyish_brown),
                ContextCompat.getColor(this, R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        editTextSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // For empty text the clear button is hidden and its listener is also removed, so
                // it cannot fire while invisible.
                if (text.isEmpty()) {
                    imageViewSearchClear.setVisibility(View.GONE);
                    imageViewSearchClear.setOnClickListener(null);
                } else {
                    imageViewSearchClear.setVisibility(View.VISIBLE);
                    imageViewSearchClear.setOnClickListener(
                            OrdersHistoryActivity.this::clearSearchText);
                }
                // Every change, including clearing the field, is sent to the presenter right away.
                presenter.onSearchTextChanged(getSearchText());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editTextSearchOrder.setOnEditorActionListener(this::onSearchEditorAction);

        presenter.loadOrders(recyclerView, getSearchText(), filters);
    }

    private void clearSearchText(View view) {
        editTextSearchOrder.setText("");
    }

    /**
     * The watcher has already sent this text, so IME search mainly hides the keyboard and re-sends
     * it. Returning true consumes only the search action; any other action returns false and falls
     * through to default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            presenter.onSearchTextChanged(getSearchText());
            return true;
        }
        return false;
    }

    /**
     * The swipe spinner is stopped at once rather than when loading ends; the reload uses the
     * current search text and filters.
     */
    private void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        presenter.loadOrders(recyclerView, getSearchText(), filters);
    }

    private void onOpenCatalogClick(View view) {
        presenter.onCatalogClick();
    }

    private void onRetryClick(View view) {
        presenter.loadOrders(recyclerView, getSearchText(), filters);
    }

    private boolean onToolbarMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            presenter.onFilterClick();
            return true;
        }
        return false;
    }

    @Override
    public void onOrderClick(Order order) {
        presenter.openOrder(order);
    }

    @Override
    public void openOrderInfo(Order order) {
        // Request code 101 pairs with case 101 in onActivityResult, which passes the returned
        // order to the presenter.
        startActivityForResult(OrderInfoActivity.createIntentWithIds(this, order.getId(), order.getNumber(), order.getHash(), AnalyticsScreen.HISTORY), 101);
    }

    @Override
    public void openFilters() {
        // Sends the current filters to the filters screen; request code 103 routes its result to
        // presenter.onFiltersUpdated.
        startActivityForResult(OrdersHistoryFiltersActivity.Companion.createIntent(this, filters),
                103);
    }

    @Override
    public void inflateMenu() {
        if (!menuInflated) {
            toolbar.inflateMenu(R.menu.menu_orders_history);
            menuInflated = true;
        }
    }

    @Override
    public void showSearch() {
        cardViewSearchContainer.setVisibility(View.VISIBLE);
        searchVisible = true;
    }

    @Override
    public void reloadOrders() {
        presenter.loadOrders(recyclerView, getSearchText(), filters);
    }

    @Override
    public void updateOrder(Order order) {
        adapter.updateOrder(order);
    }

    /**
     * Stores the new filters and swaps the filter icon according to isFiltersApplied. findItem
     * returns null before inflateMenu has run, and then the icon is left unchanged.
     */
    @Override
    public void onFiltersChanged(OrdersFilters filters) {
        this.filters = filters;
        MenuItem filtersMenuItem = toolbar.getMenu().findItem(R.id.action_filter);
        if (filtersMenuItem != null) {
            if (filters.isFiltersApplied()) {
                filtersMenuItem.setIcon(R.drawable.ic_filters_on);
            } else {
                filtersMenuItem.setIcon(R.drawable.ic_filters_off);
            }
        }
    }

    @Override
    public void showContent() {
        // Switches to child 2 only when it is not already displayed.
        if (viewFlipper.getDisplayedChild() != 2) viewFlipper.setDisplayedChild(2);
    }

    @Override
    public void openCatalog() {
        startActivity(CatalogActivity.createIntent(this, AnalyticsScreen.HISTORY));
    }

    /**
     * Hides the search card without clearing searchVisible, so a later showList can restore it.
     */
    @Override
    public void showEmpty() {
        viewFlipper.setDisplayedChild(1);
        cardViewSearchContainer.setVisibility(View.GONE);
        hideKeyboard();
    }

    @Override
    public void showOrders(List<Order> orders) {
        adapter.addOrders(orders);
    }

    @Override
    public void clearOrders() {
        adapter.clearOrders();
    }

    /**
     * Only RESULT_OK results are handled; canceled results and unknown request codes are ignored.
     * The extra keys must match the ones the child screens put into their result intents.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    presenter.onOrderUpdated(data.getParcelableExtra("ru.cynetro.petrovich.EXTRA.orderData"));
                    break;
                case 102:
                    presenter.onOrdersUpdated(data.getParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.ordersData"));
                    break;
                case 103:
                    presenter.onFiltersUpdated(data.getParcelableExtra("ru.cynetro.petrovich.EXTRA.filters"));
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Runs every time the screen becomes visible again, so the screen event is tracked on each
     * return to this activity, not only on creation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        recyclerView.requestFocus();
        presenter.trackScreen(new ScreenEvent(AnalyticsScreen.ORDER_HISTORY, getNavigationSource()));
    }

    /**
     * Swaps the empty-state message for the filtered variant and hides the open-catalog link in
     * the same empty view.
     */
    @Override
    public void showFilteredEmpty() {
        TextView textViewEmptyMessage = viewEmptyOrdersHistory.findViewById(R.id.textViewMessage);
        textViewEmptyMessage.setText(R.string.orders_with_filters_empty_text);
        recyclerView.setEmptyView(viewEmptyOrdersHistory);
        textViewOpenCatalog.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        ViewUtils.hideKeyboard(this);
    }

    /**
     * Shows child 0 and sets the search card to match searchVisible, undoing the hiding done by
     * showEmpty.
     */
    @Override
    public void showList() {
        viewFlipper.setDisplayedChild(0);
        if(searchVisible) {
            cardViewSearchContainer.setVisibility(View.VISIBLE);
        } else {
            cardViewSearchContainer.setVisibility(View.GONE);
        }
    }
}
