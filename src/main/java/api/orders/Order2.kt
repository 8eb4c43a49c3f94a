/*
 * Models a detailed order as parsed from JSON by Gson: identifiers, status, display flags, print
 * forms, links, totals, products, services and delivery coordinates. Constructor properties use
 * the snake_case name as the primary key and camelCase as the alternate, the reverse of ApiOrder,
 * so serializing an Order2 writes snake_case keys. Properties declared in the class body are not
 * constructor parameters. Since they are vals, only reflective deserialization can set them;
 * otherwise they keep their initializers.
 */
package api.orders

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName

/**
 * No constructor parameter has a default value, so code that builds an Order2 directly must pass
 * every argument, using null where a value is unknown.
 */
class Order2(
    @SerializedName(value = "order_id", alternate = ["orderId"])
    val orderId: String?,

    @SerializedName("hash")
    val hash: String?,

    @SerializedName(value = "order_clue", alternate = ["orderClue"])
    val orderClue: String?,

    @SerializedName(value = "order_1c_number", alternate = ["order1cNumber"])
    val order1cNumber: String?,

    @SerializedName("created")
    val created: Long?,

    @SerializedName(value = "reserve_date", alternate = ["reserveDate"])
    val reserveDate: Long?,

    @SerializedName("status")
    val status: ApiOrderStatus?,

    @SerializedName("changeable")
    val changeable: OrderChangeable?,

    @SerializedName(value = "isNavigationAvailable", alternate = ["is_navigation_available"])
    val isNavigationAvailable: Boolean?,

    @SerializedName(
        value = "isVisibleDocumentsSection",
        alternate = ["is_visible_documents_section"]
    )
    val isVisibleDocumentsSection: Boolean?,

    @SerializedName(value = "print_forms", alternate = ["printForms"])
    val printForms: List<ApiOrderDocument>?,

    @SerializedName("links")
    val links: ApiOrderLinks?,

    @SerializedName(value = "is_delivery", alternate = ["isDelivery"])
    val isDelivery: Boolean?,

    @SerializedName(value = "is_window_service", alternate = ["isWindowService"])
    val isWindowService: Boolean?,

    @SerializedName(value = "delivery_address", alternate = ["deliveryAddress"])
    val deliveryAddress: String?,

    @SerializedName("totals")
    val totals: OrderTotals?,

    @SerializedName("products")
    val products: List<ApiOrderDetailsProduct>?,

    @SerializedName("services")
    val services: List<ApiOrderDetailsProduct>?,

    @SerializedName(value = "delivery_coordinates", alternate = ["deliveryCoordinates"])
    val deliveryCoordinates: GeoPoint2?
) {
    // The alternate key getOrderByQR capitalises QR differently from the property name, and only
    // that exact spelling or get_order_by_qr is matched.
    @SerializedName(value = "get_order_by_qr", alternate = ["getOrderByQR"])
    val getOrderByQr: String? = null

    @SerializedName(value = "work_time", alternate = ["workTime"])
    val workTime: ApiOrderShopWorkTime? = null

    @SerializedName(value = "delivery_period_fmt", alternate = ["deliveryPeriodFmt"])
    val deliveryPeriodFmt: String? = "20 июля, 13:00 - 16:00"

    @SerializedName(value = "delivery_title", alternate = ["deliveryTitle"])
    val deliveryTitle: String? =
        "Доставка. 12 сентября с 22:00 до 02:00. В пути. Ориентировочно 22:15 - 22:55"

    @SerializedName("user")
    val user: ApiOrderUser? = null

    @SerializedName("legal")
    val legal: ApiOrderLegalInfo? = null

    // orderedServices here and paymentFeatures below take camelCase as the primary key, so on
    // output they break the snake_case pattern of the other multi-word keys in this class.
    @SerializedName("orderedServices")
    val orderedServices: ApiOrderedServices? = null

    // Reads only the plain key comments; the alternate spellings are handled inside
    // ApiOrderComments.
    @SerializedName("comments")
    val comments: ApiOrderComments? = null

    @SerializedName(value = "paymentFeatures", alternate = ["payment_features"])
    val paymentFeatures: ApiOrderPaymentFeatures? = null

}
