/*
 * Checks an order number and sends it to one of two repositories: the navigation repository for a
 * pickup base, or the order history repository for the order itself. Both paths show progress,
 * then have the view either open the result or show the error message. Back only asks the view to
 * finish.
 */
package ru.cynetro.petrovich.ui.ordershistory.searchorder;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.repository.NavigationRepository;
import ru.cynetro.petrovich.data.repository.OrderHistoryRepository;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * Finds an order by its number: the order's card, or, for the warehouse navigation, the pickup
 * base where the order waits. Back hands the orders opened so far to the screen that asked.
 */
public class SearchOrderPresenter extends BasePresenter<SearchOrderView> {

    private final OrderHistoryRepository orderHistoryRepository;
    private final NavigationRepository navigationRepository;

    @Inject
    public SearchOrderPresenter(OrderHistoryRepository orderHistoryRepository, NavigationRepository navigationRepository) {
        this.orderHistoryRepository = orderHistoryRepository;
        this.navigationRepository = navigationRepository;
    }

    public void attach(SearchOrderView view) {
        attachView(view);
    }

    public void detach() {
        detachView();
    }

    public void searchOrder(String orderNumber, boolean forWarehouseNavigation) {
        // Surrounding spaces are trimmed, so a blank entry counts as empty and sends no request.
        String number = orderNumber.trim();
        if (number.isEmpty()) {
            view.showEmptyNumberError();
            return;
        }
        view.hideKeyboard();
        view.showProgress();
        if (forWarehouseNavigation) {
            // The pickup base call is converted to an Observable for the shared subscribe.
            subscribe(navigationRepository.getPickupBaseByOrderNumber(number).toObservable(), base -> {
                // Results can arrive after detach, so each callback checks the view first.
                if (view == null) return;
                view.hideProgress();
                view.openPickupBaseNavigation(base);
            }, this::showError);
        } else {
            subscribe(orderHistoryRepository.searchOrder(number), order -> {
                if (view == null) return;
                view.hideProgress();
                view.openOrderInfo(order);
            }, this::showError);
        }
    }

    public void onBackPressed() {
        if (view != null) view.finishWithOrders();
    }

    /**
     * Shared by the failures of both searches.
     */
    private void showError(Throwable error) {
        if (view == null) return;
        view.hideProgress();
        view.showMessage(errorMessage(error));
    }
}
