/*
 * One page of reviews: the list plus total and offset integers, all bound by Java field name. The
 * list starts empty rather than null.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Review;

public class ReviewsData {

    private List<Review> list = new ArrayList<>();
    private int total;
    private int offset;

    public List<Review> getList() {
        return list;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }
}
