/*
 * Delivery kinds a ProductDelivery carries; parcels store them by constant name.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class ProductDeliveryType {
    TODAY,
    TOMORROW,
    DATE,
    REGIONAL,
    IN_THREE_DAYS,
    HANDYMAN_REMOTE_WAREHOUSE
}
