package ru.cynetro.petrovich.ui.ordershistory.searchorder;

import ru.cynetro.petrovich.data.model.PickupBase;
import ru.cynetro.petrovich.data.remote.datamodels.OrderData;

/** The search of an order by its number as its presenter sees it. */
public interface SearchOrderView {
    void openPickupBaseNavigation(PickupBase pickupBase);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showEmptyNumberError();

    void hideKeyboard();

    void finishWithOrders();

    void openOrderInfo(OrderData orderData);
}
