package checkout.delivery.model

/**
 * A delivery tariff (vehicle class): its id, title, code and 1C key.
 */
data class DeliveryTariff(
    val id: String,
    val title: String,
    val code: String,
    val key: String
)
