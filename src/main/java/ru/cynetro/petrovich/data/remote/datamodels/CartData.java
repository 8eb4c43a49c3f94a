/*
 * Response wrapper that maps the JSON "cart" object onto a SmallCart, which is null when the key
 * is absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.cart.SmallCart;

public class CartData {

    @SerializedName("cart")
    private SmallCart smallCart;

    public SmallCart getSmallCart() {
        return smallCart;
    }
}
