/*
 * Pages are requested PAGE_SIZE at a time from offset, which grows by each page's size; a page
 * shorter than PAGE_SIZE ends paging. loadOrders restarts from offset 0 and drops any pending
 * request, while the scroll listener asks for the next page only when no request runs and the end
 * is not reached. The view attaches its list through loadOrders, and detachView takes the listener
 * off again.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.OrdersFilters;
import ru.cynetro.petrovich.data.repository.OrderHistoryRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import rx.Subscription;

/**
 * Loads the user's orders page by page (the next page when the list is scrolled to its end),
 * searched by the typed text and narrowed by the filters; opens an order, the filters and the
 * catalog. The list is child 0 of the screen, the empty history child 1, a failed first page
 * (with its retry) child 2.
 */
public class OrdersHistoryPresenter extends BasePresenter<OrdersHistoryView> {

    private static final int PAGE_SIZE = 20;

    private final OrderHistoryRepository orderHistoryRepository;
    private final AnalyticsManager analyticsManager;

    private String query = "";
    private OrdersFilters filters = new OrdersFilters();
    /**
     * Orders received so far for the current query; 0 means the next page is the first and clears
     * the list.
     */
    private int offset;
    /**
     * True while a page request runs, so the scroll listener does not ask again.
     */
    private boolean loading;
    private boolean lastPage;
    /**
     * Once any history was shown, an empty first page shows the filtered-empty state instead of
     * the empty-history screen.
     */
    private boolean historyEverLoaded;
    private Subscription request;
    /**
     * List carrying the pager, kept so the listener can be moved off it.
     */
    private RecyclerView pagedList;

    private final RecyclerView.OnScrollListener pager = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only linear layout managers page; other managers never trigger a load.
            if (!(layoutManager instanceof LinearLayoutManager) || loading || lastPage) return;
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // With 20 items, a last visible position of 19 reaches 19 and requests the next page.
            if (last >= layoutManager.getItemCount() - 1) loadPage();
        }
    };

    @Inject
    public OrdersHistoryPresenter(OrderHistoryRepository orderHistoryRepository, AnalyticsManager analyticsManager) {
        this.orderHistoryRepository = orderHistoryRepository;
        this.analyticsManager = analyticsManager;
    }

    public void loadOrders(RecyclerView recyclerView, String query, OrdersFilters filters) {
        // The listener moves to a new list once and is not added twice to the same list.
        if (pagedList != recyclerView) {
            if (pagedList != null) pagedList.removeOnScrollListener(pager);
            pagedList = recyclerView;
            recyclerView.addOnScrollListener(pager);
        }
        this.query = query;
        this.filters = filters;
        offset = 0;
        lastPage = false;
        // The old request is dropped and loading cleared, since its callbacks will no longer run.
        if (request != null) request.unsubscribe();
        loading = false;
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // Captured now because offset changes once the page arrives.
        final boolean firstPage = offset == 0;
        request = subscribe(orderHistoryRepository.getOrders(query, filters, offset, PAGE_SIZE), orders -> {
            loading = false;
            if (view == null) return;
            if (firstPage) view.clearOrders();
            onPageLoaded(orders, firstPage);
        }, error -> {
            loading = false;
            // A failed first page only returns to content; a failed later page leaves lastPage
            // unchanged, so the next scroll asks again.
            if (view != null && firstPage) view.showContent();
        });
    }

    private void onPageLoaded(List<Order> orders, boolean firstPage) {
        int count = orders == null ? 0 : orders.size();
        // Pages of 20 and then 7 give offset 27 and end paging.
        offset += count;
        lastPage = count < PAGE_SIZE;
        boolean searched = !query.isEmpty() || filters.isFiltersApplied();
        // The empty-history screen needs a first page with no orders, no search text, no filters,
        // and no history ever shown.
        if (firstPage && count == 0 && !searched && !historyEverLoaded) {
            view.showEmpty();
            return;
        }
        historyEverLoaded = true;
        view.inflateMenu();
        view.onFiltersChanged(filters);
        view.showSearch();
        if (firstPage && count == 0) view.showFilteredEmpty();
        if (count > 0) view.showOrders(orders);
        view.showList();
    }

    public void onSearchTextChanged(String text) {
        // Unchanged text does nothing; new text is stored and the view asked to reload.
        if (text.equals(query)) return;
        query = text;
        if (view != null) view.reloadOrders();
    }

    public void onCatalogClick() {
        if (view != null) view.openCatalog();
    }

    public void onFilterClick() {
        if (view != null) view.openFilters();
    }

    public void openOrder(Order order) {
        if (view != null) view.openOrderInfo(order);
    }

    /** An order changed in its card (paid, cancelled) replaces its row. */
    public void onOrderUpdated(Order order) {
        if (view != null && order != null) view.updateOrder(order);
    }

    /** Orders opened from the search by number: each replaces its row. */
    public void onOrdersUpdated(List<Order> orders) {
        if (view == null || orders == null) return;
        for (Order order : orders) {
            if (order != null) view.updateOrder(order);
        }
    }

    public void onFiltersUpdated(OrdersFilters filters) {
        if (view == null || filters == null) return;
        // Stored before the reload so the next loadOrders call carries them.
        this.filters = filters;
        view.onFiltersChanged(filters);
        view.reloadOrders();
    }

    public void trackScreen(ScreenEvent event) {
        analyticsManager.trackEvent(event);
    }

    @Override
    public void detachView() {
        // Removed so the list stops calling into this presenter once the view is gone.
        if (pagedList != null) pagedList.removeOnScrollListener(pager);
        pagedList = null;
        super.detachView();
    }
}
