/*
 * Lists row kinds as plain constants with no data. Declaration order fixes each constant's
 * ordinal, so reordering changes ordinal values.
 */
package ru.cynetro.petrovich.cart.data.models

enum class CartScreenItemType {
    COMPANY,
    AVAILABLE_CAMPAIGNS,
    SELECT_ALL_PRODUCTS,
    AVAILABLE_HEADER,
    PRODUCT_AVAILABLE,
    ABSENT_HEADER,
    PRODUCT_ABSENT,
    CHECKOUT_ABSENT_HEADER,
    CHECKOUT_ABSENT_PRODUCT,
    CAMPAIGNS_HEADER,
    APPLIED_CAMPAIGN,
    LOYALTY_BUTTON,
    INPUT_COUPON,
    COUPON,
    INPUT_LOYALTY_CARD,
    LOYALTY_CARD_UB,
    LOYALTY_CARD_CLUB,
    SUMMARY;
}
