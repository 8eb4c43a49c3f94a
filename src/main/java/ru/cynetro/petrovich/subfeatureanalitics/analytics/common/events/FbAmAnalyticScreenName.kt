/*
 * Lists analytics screens as enum entries, each carrying the string to use in its screenName
 * property. The entry name and screenName are separate, so renaming an entry leaves the stored
 * string unchanged, and the two do not always match. Nothing checks that the screenName values are
 * unique.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events

// спец экраны
enum class FbAmAnalyticScreenName(val screenName: String) {
    /**
     * Onboarding steps; each value is the entry name in lower case.
     */
    ONBOARDING_START("onboarding_start"),
    ONBOARDING_CITY("onboarding_city"),
    ONBOARDING_AUTH("onboarding_auth"),
    ONBOARDING_NOTIFICATION("onboarding_notification"),
    // авторизация
    AUTH_PHONE("auth_phone"),
    AUTH_LOGIN("auth_login"),
    AUTH_SMS_CODE("auth_sms_code"),
    AUTH_PHONE_BINDING("auth_phone_binding"),
    REGISTRATION("registration"),
    BINDING("binding"),
    // выбор города
    CITY("city"),
    // главная страница
    MAIN("main"),
    // каталог
    CATALOG("catalog"),
    CATALOG_CATEGORY("catalog_category"),
    CATALOG_FILTER("catalog_filter"),
    /**
     * Holds the same string as CommonEventsName.SEARCH_SUGGEST. The two are independent constants,
     * so editing one does not change the other.
     */
    SEARCH_SUGGEST("search_suggest"),
    SEARCH_RESULTS("search_results"),
    // страница товара
    PRODUCT("product"),
    PRODUCT_REVIEW("product_review"),
    PRODUCT_CREATE_REVIEW("product_create_review"),
    // промо
    PROMO_LIST("promo_list"),
    PROMO_ITEM("promo_item"),
    // избранное
    FAVORITE_PRODUCTS("favorite_products"),
    /**
     * Screen values spell "favorite", while the event names use "favourite", so these strings do
     * not line up with the favourite events.
     */
    FAVORITE_CATEGORIES("favorite_categories"),
    FAVORITE_FILTER("favorite_filter"),
    // сравнение
    COMPARISON_ITEMS("comparison_items"),
    COMPARISON_CATEGORIES("comparison_categories"),
    // корзина
    CART("cart"),
    REPLACEMENTS("replacements"),
    // оформление заказа
    ORDER_DELIVERY_ADDRESS("order_delivery_address"),
    ORDER_DELIVERY_PARAMS("order_delivery_params"),
    ORDER_DELIVERY_DATE("order_delivery_date"),
    ORDER_SERVICES("order_services"),
    /**
     * Stored as "order_pickup_shop_list", which adds "_list" to the entry name. The map variant
     * next to it matches its name.
     */
    ORDER_PICKUP_SHOP("order_pickup_shop_list"),
    ORDER_PICKUP_SHOP_MAP("order_pickup_shop_map"),
    ORDER_PICKUP_BASE("order_pickup_base"),
    ORDER_PAYMENT("order_payment"),
    ORDER_CONTACTS("order_contacts"),
    ORDER_COMPANY("order_company"),
    ORDER_OVERVIEW("order_overview"),
    ORDER_SUCCESS("order_success"),
    // заказы
    ORDER("order"),
    ORDER_HISTORY("order_history"),
    ORDER_FILTER("order_filter"),
    // сметы
    ESTIMATE_LIST("estimate_list"),
    ESTIMATE_ITEM("estimate_item"),
    ESTIMATE_CATEGORIES("estimate_categories"),
    ESTIMATE_ROOMS("estimate_rooms"),
    /**
     * These four are estimate-mode counterparts of the catalog, catalog category, product and
     * search screens. Each adds "_estimate_regime" so it stays distinct from the plain screen's
     * value.
     */
    CATALOG_ESTIMATE_REGIME("catalog_estimate_regime"),
    CATALOG_CATEGORY_ESTIMATE_REGIME("catalog_category_estimate_regime"),
    PRODUCT_ESTIMATE_REGIME("product_estimate_regime"),
    SEARCH_ESTIMATE_REGIME("search_estimate_regime"),

    // профиль
    PROFILE("profile"),
    PROMOCODES("promocodes"),
    // штрихкод
    BARCODE("barcode"),
    // помощь
    CHAT("chat"),
    // где увидеть в шоуруме
    SHOWROOM("showroom"),
    // магазины
    SHOPS_LIST("shops_list"),
    SHOPS_MAP("shops_map"),
    /**
     * SCANNER ("scanner") and BARCODE ("barcode") are separate entries with different values.
     */
    SCANNER("scanner"),
    SERVICES("services"),
    PETROVICH_SERVICES("petrovich_services"),
    NAVIGATION("navigation"),
    DELIVERY_CALC("delivery_calc"),
    ORDERS_SEARCH("orders_search"),
    // сервис
    REPAIR_CALC("repair_calc"),
    BUILDING_CALC("building_calc"),
    PROFESSIONALS("professionals"),
    TINTING("tinting"),
    SAWING("sawing"),
    // аренда инструмента
    RENTAL("rental"),
    // вывоз мусора
    GARBAGE_REMOVAL("garbage_removal"),
    /**
     * This is the last entry. Kotlin accepts the trailing comma after it, so new entries can be
     * appended directly below.
     */
    RECYCLING("recycling"),
}
