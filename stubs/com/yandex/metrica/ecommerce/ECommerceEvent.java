// Stand-in for AppMetrica's e-commerce types (com.yandex.android:mobmetricalib, see YandexMetrica):
// an event is its type and the object it reports.
package com.yandex.metrica.ecommerce;

/**
 * AppMetrica's event is abstract, with one subclass per kind; this stub is one concrete class
 * whose public type string names the kind.
 */
public class ECommerceEvent {
    public final String type;
    public final Object subject;
    public final Object context;

    private ECommerceEvent(String type, Object subject, Object context) {
        this.type = type;
        this.subject = subject;
        this.context = context;
    }

    public static ECommerceEvent showScreenEvent(ECommerceScreen screen) { return new ECommerceEvent("show_screen", screen, null); }

    public static ECommerceEvent showProductCardEvent(ECommerceProduct product, ECommerceScreen screen) { return new ECommerceEvent("show_product_card", product, screen); }

    public static ECommerceEvent showProductDetailsEvent(ECommerceProduct product, ECommerceReferrer referrer) { return new ECommerceEvent("show_product_details", product, referrer); }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem item) { return new ECommerceEvent("add_cart_item", item, null); }

    public static ECommerceEvent removeCartItemEvent(ECommerceCartItem item) { return new ECommerceEvent("remove_cart_item", item, null); }

    public static ECommerceEvent beginCheckoutEvent(ECommerceOrder order) { return new ECommerceEvent("begin_checkout", order, null); }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) { return new ECommerceEvent("purchase", order, null); }
}
