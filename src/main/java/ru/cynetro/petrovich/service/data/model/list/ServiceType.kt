/*
 * The kinds of service entry. RemoteService parcels them by constant name.
 */
package ru.cynetro.petrovich.service.data.model.list

enum class ServiceType {
    LINK,
    FIND_PRODUCT_BY_BARCODE_SCANNER,
    SHOPS,
    WAREHOUSE_NAVIGATION,
    DELIVERY_CALCULATOR,
    SEARCH_AND_PAY_ORDER
}
