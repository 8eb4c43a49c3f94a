/*
 * Callbacks a presenter uses to drive the orders history screen: opening an order, the filters,
 * search or the catalog, and switching among content, empty, filtered-empty and list states as
 * orders load or change.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import java.util.List;

import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.OrdersFilters;

/** The orders history as its presenter sees it. */
public interface OrdersHistoryView {
    void openOrderInfo(Order order);

    void openFilters();

    void inflateMenu();

    void showSearch();

    void reloadOrders();

    void updateOrder(Order order);

    void onFiltersChanged(OrdersFilters filters);

    void showContent();

    void openCatalog();

    void showEmpty();

    void showOrders(List<Order> orders);

    void clearOrders();

    void showFilteredEmpty();

    void showList();
}
