/*
 * Translates the API service view type into the app's ServiceType, renaming several cases. The
 * when has no else branch, so adding a new API case stops compilation until it is mapped here.
 */
package app.services.mapping

import ru.cynetro.petrovich.service.data.model.list.ServiceType
import ru.cynetro.petrovich.service.data.remote.model.ApiRemoteServiceViewType

class ServiceTypeMapper {

    // Fitting room and missing view types have no service counterpart.
    fun map(viewType: ApiRemoteServiceViewType?): ServiceType? = when (viewType) {
        ApiRemoteServiceViewType.LINK -> ServiceType.LINK
        ApiRemoteServiceViewType.STOCKS -> ServiceType.WAREHOUSE_NAVIGATION
        ApiRemoteServiceViewType.DELIVERY -> ServiceType.DELIVERY_CALCULATOR
        ApiRemoteServiceViewType.ORDERS -> ServiceType.SEARCH_AND_PAY_ORDER
        ApiRemoteServiceViewType.BARCODE_SCANNER -> ServiceType.FIND_PRODUCT_BY_BARCODE_SCANNER
        ApiRemoteServiceViewType.SHOPS -> ServiceType.SHOPS
        ApiRemoteServiceViewType.FITTING_ROOM -> null
        null -> null
    }
}
