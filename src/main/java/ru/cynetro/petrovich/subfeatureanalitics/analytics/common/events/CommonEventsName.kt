/*
 * Holds the event-name strings as compile-time constants, grouped by app area. Many values are
 * built with string templates from private prefix constants, and two from the public
 * SEARCH_SUGGEST, so editing one prefix changes every constant built on it. Because each is a
 * const val, the final strings are fixed at compile time and are the same wherever they are used.
 * Constant names and values do not always match, so go by the string value.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events

object CommonEventsName {

    const val AUTH_SMS_REQUEST = "sms_request"
    const val AUTH_SMS_FILL = "sms_fill"
    const val AUTH_AUTHORIZATION_ANON = "authorization_anon"

    /**
     * Private prefix used only inside this object. CART_LOYALTY_APPROVE resolves to
     * "cart_loyalty_approve" and PROFILE_CART_RELOCATE to "cart_change_city". The other cart
     * constants are plain literals, so changing this prefix affects only those two.
     */
    private const val CART = "cart"
    const val CART_ANALOGUE = "cart_analogue"
    const val CART_CLEAR_EVENT = "cart_clear"
    const val CART_ADD_COUPON = "cart_add_coupon"
    const val CART_USE_LOYALTY_BONUSES = "use_loyalty_bonuses"
    const val CART_VIEW = "view_cart"
    const val CART_LOYALTY_APPROVE = "${CART}_loyalty_approve"
    const val CART_ADD_LOYALTY = "cart_add_loyalty"
    const val CART_VIEW_DETAILS_PROMO = "view_details_promo"

    /**
     * The contact values do not follow the constant names. SELECT holds "contacts_save", ADD holds
     * "contacts_add_new" and FORWARD_CLICK holds "contacts_add".
     */
    const val CHECKOUT_CONTACTS_SELECT = "contacts_save"
    const val CHECKOUT_CONTACTS_ADD = "contacts_add_new"
    const val CHECKOUT_CONTACT_FORWARD_CLICK = "contacts_add"
    const val CHECKOUT_ADD_PAYMENT_INFO = "add_payment_info"

    const val CHECKOUT_DELIVERY_ADDRESS_COMMIT = "delivery_address_commit"
    const val CHECKOUT_DELIVERY_DATE_PICK = "delivery_date_pick"
    const val CHECKOUT_DELIVERY_MASTER_PICK = "delivery_master_pick"
    const val CHECKOUT_DELIVERY_HEIGHT_RESTRICTIONS = "delivery_height_restrictions"
    const val CHECKOUT_PICKUP_BASE_SAVE = "pickup_base_save"
    const val CHECKOUT_SERVICES_SAVE = "services_save"
    const val CHECKOUT_CHANGE_CART = "order_change_cart"
    /**
     * Holds "order_change_city", a different string from PROFILE_CART_RELOCATE's
     * "cart_change_city".
     */
    const val CHECKOUT_CART_RELOCATE = "order_change_city"

    /**
     * Despite the CART_ in their names, these hold "company_add_new" and "company_add", with no
     * cart part.
     */
    const val CART_COMPANY_INPUT = "company_add_new"
    const val CART_COMPANY_SELECT = "company_add"
    const val CHECKOUT_UNAVAILABLE_ITEMS_OPEN = "unavailable_items_open"

    private const val CATALOG = "catalog"
    /**
     * Resolves to "catalog_sort". The next two resolve to "catalog_sort_choice" and
     * "catalog_unit". CATALOG_CATEGORY_TO_WISHLIST is a literal, so the prefix does not affect it.
     */
    const val CATALOG_OPEN_SORT = "${CATALOG}_sort"
    const val CATALOG_SORT_CHOICE = "${CATALOG}_sort_choice"
    const val CATALOG_CHANGE_UNIT = "${CATALOG}_unit"
    const val CATALOG_CATEGORY_TO_WISHLIST = "category_to_wishlist"

    private const val FILTER = "filter"
    /**
     * FILTER alone forms this value, giving "filter_apply" with no catalog part. The same prefix
     * also feeds the search, favourite and orders filter names.
     */
    const val CATALOG_FILTER_APPLY = "${FILTER}_apply"
    private const val SEARCH = "search"
    /**
     * Resolves to "search_filter".
     */
    const val SEARCH_FILTER_CLICK = "${SEARCH}_$FILTER"

    private const val PRODUCT = "product"
    const val PRODUCT_DESCRIPTION = "${PRODUCT}_description"
    const val PRODUCT_IMAGE = "${PRODUCT}_image"
    const val PRODUCT_INSTOCK = "${PRODUCT}_instock"
    const val PRODUCT_SHARE = "${PRODUCT}_share"
    const val PRODUCT_SEE_ALSO = "${PRODUCT}_see_also"
    const val PRODUCT_SPECIALS = "${PRODUCT}_specials"
    const val PRODUCT_PROMO = "${PRODUCT}_promo"
    const val PRODUCT_PROMO_SWIPE = "${PRODUCT}_promo_swipe"
    const val PRODUCT_PRODUCT_UNIT = "${PRODUCT}_unit"

    private const val REVIEWS = "reviews"
    /**
     * Combines two prefixes to give "product_reviews_list". The add and send names use the literal
     * singular "review", so changing REVIEWS affects only this constant and PRODUCT_OPEN_REVIEW
     * ("open_reviews").
     */
    const val PRODUCT_REVIEWS_LIST = "${PRODUCT}_${REVIEWS}_list"
    const val PRODUCT_REVIEW_ADD = "${PRODUCT}_review_add"
    const val PRODUCT_REVIEW_SEND = "${PRODUCT}_review_send"
    const val PRODUCT_OPEN_REVIEW = "open_$REVIEWS"

    private const val COMPARISON = "comparison"
    const val ADD_TO_COMPARISON = "add_to_$COMPARISON"

    /**
     * Six constants put this prefix first, as in "estimate_create". ADD_TO_ESTIMATE puts it last,
     * as "add_to_estimate".
     */
    private const val ESTIMATE = "estimate"
    const val ADD_TO_ESTIMATE = "add_to_$ESTIMATE"
    const val ESTIMATE_DELETE_JOB = "${ESTIMATE}_delete_job"
    const val ESTIMATE_CREATE = "${ESTIMATE}_create"
    const val ESTIMATE_DELETE_PRODUCT = "${ESTIMATE}_delete_product"
    const val ESTIMATE_CARD_COPY = "${ESTIMATE}_card_copy"
    const val ESTIMATE_CARD_DOWNLOAD = "${ESTIMATE}_card_download"
    const val ESTIMATE_CARD_SHARE = "${ESTIMATE}_card_share"

    const val SEARCH_CATEGORY = "${SEARCH}_category"
    const val SEARCH_PRODUCTS = "${SEARCH}_products"
    const val SEARCH_SUGGEST = "${SEARCH}_suggest"
    /**
     * Built from the public SEARCH_SUGGEST rather than a private prefix. These resolve to
     * "search_suggest_category" and "search_suggest_products" and follow any change to
     * SEARCH_SUGGEST.
     */
    const val SEARCH_SUGGEST_CATEGORY = "${SEARCH_SUGGEST}_category"
    const val SEARCH_SUGGEST_PRODUCTS = "${SEARCH_SUGGEST}_products"
    const val SEARCH_QUERY = "${SEARCH}_query"
    const val SEARCH_SUGGESTION = "${SEARCH}_suggestion"
    const val SEARCH_SORT_CLICK = "${SEARCH}_sort"
    const val SEARCH_SORT_CHOICE = "${SEARCH}_sort_choice"
    const val SEARCH_ADD = "${SEARCH}_add"
    const val SEARCH_VOICE = "${SEARCH}_voice"

    private const val SORT = "sort"
    /**
     * Uses a literal "favourite" instead of the FAVOURITE constant declared below. It resolves to
     * "favourite_sort_choice" but does not follow edits to FAVOURITE.
     */
    const val FAVOURITE_SORT_CHOICE = "favourite" + "_${SORT}_choice"

    private const val PROFILE = "profile"
    private const val BONUS = "bonus"
    const val PROFILE_SWIPE = "${PROFILE}_swipe"
    /**
     * Gives "profile_bonus_add" and "profile_bonus_edit_change". The two names further down that
     * use BONUS alone drop the profile part, for example "bonus_change".
     */
    const val PROFILE_BONUS_ADD = "${PROFILE}_${BONUS}_add"
    const val PROFILE_BONUS_EDIT_CHANGE = "${PROFILE}_${BONUS}_edit_change"
    const val PROFILE_EDIT_CHANGE = "${PROFILE}_edit_change"
    const val PROFILE_CITY_CHOICE = "city_choice"
    const val PROFILE_CART_RELOCATE = "${CART}_change_city"
    const val PROFILE_BONUS_CHANGE = "${BONUS}_change"
    const val PROFILE_BONUS_CARD_PINCODE = "${BONUS}_card_pincode"

    const val NOTIFICATION_ON = "notification_on"
    const val NOTIFICATION_OFF = "notification_off"

    /**
     * Holds the singular "promocode", so every promocode event starts with "promocode_";
     * PROMOCODE_GET, for example, is "promocode_get".
     */
    private const val PROMOCODES = "promocode"
    const val PROMOCODE_GET = PROMOCODES + "_get"
    const val PROMOCODE_SMS_REQUEST = "${PROMOCODES}_sms_request"
    const val PROMOCODE_SMS_INPUT = "${PROMOCODES}_sms_input"
    const val PROMOCODE_REMIND = "${PROMOCODES}_remind"

    const val DASHBOARD_PROMO_SWIPE = "main_promo_swipe"

    private const val FAVOURITE = "favourite"
    /**
     * Resolves to "favourite_filter_apply". The same pattern gives "orders_filter_apply" below.
     */
    const val FAVOURITE_FILTER_APPLY = "${FAVOURITE}_$FILTER" + "_apply"
    const val ADD_TO_WISHLIST = "add_to_wishlist"

    private const val ORDERS = "orders"
    const val ORDERS_FILTER_APPLY = "${ORDERS}_$FILTER" + "_apply"
    /**
     * Combines the literal "order_history_" with the SEARCH prefix to give "order_history_search".
     * ORDERS is not used here.
     */
    const val ORDERS_HISTORY_SEARCH = "order_history_$SEARCH"

    const val ORDER_FILES_DOWNLOAD = "order_files_download"
    const val ORDER_CANCEL = "order_cancel"
    /**
     * Holds "order_card_repeat", and the next constant holds "order_card_share", so these strings
     * differ from the constant names.
     */
    const val ORDER_CART_REPEAT = "order_card_repeat"
    const val ORDER_CART_SHARE = "order_card_share"
    const val ORDER_NUMBER_COPY = "order_number_copy"
    const val ORDER_REFUND_REQUEST = "order_refund_request"
    const val ORDER_SUPPORT_REQUEST = "order_support_request"
    const val ORDER_ROUTING = "order_routing"

    private const val PAYMENT = "payment"
    /**
     * PAYMENT forms these without an order part, giving "payment_start" and "payment_success".
     */
    const val ORDER_PAYMENT_START = "${PAYMENT}_start"
    const val ORDER_PAYMENT_SUCCESS = "${PAYMENT}_success"

    const val PRODUCT_CATEGORIES_TREE_OPEN = "categories_tree_open"
    const val SHOPS_FILTER_APPLY = "shops_filter_apply"
    const val SHOPS_NAVIGATION = "shops_navigation"
    const val SHOPS_CALL = "shops_call"
    const val VIDEO_VIEW = "video_view"
    const val FORM_ERROR = "form_error"
    const val PUSH_CLICK = "push_click"
}
