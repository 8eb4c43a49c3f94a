/*
 * Holds the parameter keys attached to analytics events, as compile-time string constants in one
 * object with no behaviour or state. Most keys repeat the constant name in snake_case, but several
 * do not, so match by value rather than by name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events

object CommonEventsParamsName {
    // params
    const val SCREEN_NAME = "screen_name"
    const val FROM = "from"
    const val NAME = "name"
    const val PREVIOUS_SCREEN = "previous_screen"
    const val METHOD = "method"
    const val TYPE = "type"
    const val BASE_TYPE = "base_type"
    const val PERSONAL_PROMO = "personal_promo"
    const val PAYMENT_TYPE = "payment_type"
    const val LOYALTY_PROGRAM = "loyalty_program"
    const val LOYALTY_CARD = "loyalty_card"
    const val LOYALTY_STATUS = "loyalty_status"
    /**
     * The key is "qty_item", not a form of the constant name. QTY_CATEGORY next to it does follow
     * its name.
     */
    const val QTY_PRODUCTS = "qty_item"
    const val QTY_CATEGORY = "qty_category"
    const val BLOCK_NAME = "block_name"
    const val ERROR_FIELD = "error_field"
    const val CHANGED_FIELDS = "changed_fields"
    /**
     * The key is just "city". SEARCH_REDIRECT below is likewise just "redirect".
     */
    const val CITY_CODE = "city"
    const val COUNT = "count"
    const val AUTHORIZED = "authorized"
    const val ACCOUNT_EXISTS = "account_exists"
    const val SEARCH_TERM = "search_term"
    const val SEARCH_REDIRECT = "redirect"
    const val PRODUCT_NAME = "product_name"
    const val CATEGORY_NAME = "category_name"
    const val TEXT = "text"
    const val SUGGESTION_TYPE = "suggestion_type"
    const val SUGGESTION_FIELD = "suggestion_field"
    const val CHOICE = "choice"
    const val RESULTS_POSITION = "results_position"
    const val CONTENT = "content"
    const val TIME_INTERVAL = "time_interval"
    const val CART_DISCOUNT = "cart_discount"
    const val DELIVERY_RATE = "delivery_rate"
    const val DATE = "date"
    const val ITEM_AVAILABILITY_STATUS = "item_availability_status"
    const val ORDER_STATUS = "order_status"
    const val ITEM_CATEGORY = "item_category"
    /**
     * This is the only camelCase key here, "promoCodes". It differs in form from PROMOCODE_NAME's
     * "promocode_name" at the end of the object.
     */
    const val PROMO_CODES = "promoCodes"
    const val COMPANY_ORDER = "company_order"
    const val ITEM_ID = "item_id"
    const val ITEM_NAME = "item_name"
    const val ERROR_CODE = "error_code"
    const val ERROR_TEXT = "error_text"
    const val ERROR_TYPE = "error_type"
    const val DEVICE_ID = "device_id"
    const val USER_ID = "user_id"
    const val PROMO_NAME = "promo_name"
    const val RATING = "rating"
    const val FILE_NAME = "file_name"
    const val UNIT = "unit"
    const val CLICK_POSITION = "click_position"
    const val ESTIMATE_ID = "estimate_id"
    const val JOB_NAME = "job_name"
    const val TRANSACTION_ID = "transaction_id"
    /**
     * A bare "id", distinct from ITEM_ID, ESTIMATE_ID and TRANSACTION_ID, which each carry their
     * own prefix.
     */
    const val ID = "id"

    const val PROMOCODE_NAME = "promocode_name"
}
