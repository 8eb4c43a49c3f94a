/*
 * One page of orders: the list plus total and offset integers, all bound by their Java names. The
 * list starts empty, and the numbers default to zero.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Order;

public class OrdersData {

    private List<Order> list = new ArrayList<>();
    private int total;
    private int offset;

    public List<Order> getList() {
        return list;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }
}
