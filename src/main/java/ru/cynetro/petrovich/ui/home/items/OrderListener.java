package ru.cynetro.petrovich.ui.home.items;

import ru.cynetro.petrovich.data.model.Order;

/** The main screen's rows of the user's current orders. */
public final class OrderListener {

    private OrderListener() {
    }

    /** A current order was tapped. */
    public interface OrderClickListener {
        void openOrderInfo(Order order);
    }
}
