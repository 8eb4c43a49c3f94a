/*
 * Loads saved addresses and looks up the address at a map point through the remote addresses API,
 * mapping each response into the app's Address model. Point lookups go through a shared wrapper
 * that turns a missing body or an HTTP 404 into AddressNotFoundException. Callers therefore get
 * the same error whenever nothing is found.
 */
package ru.cynetro.petrovich.eltatra.data.repository

import app.eltatra.AddressesDsApi
import app.location2.GeoRepository
import eltatra.mapper.AddressMapper
import eltatra.api.model.ApiAddress
import retrofit2.HttpException
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.eltatra.data.model.AddressNotFoundException

class GeoCodingRepositoryImpl(
    private val apiService: AddressesDsApi,
    private val addressMapper: AddressMapper
) : GeoRepository {

    override suspend fun getCurrentLocation(): List<Address> {
        val history = apiService.getAddresses()
        val addresses = history.data.addresses.map { addressMapper.mapToAddress(it) }
        return addresses
    }

    override suspend fun reverseGeocode(point: GeoPoint): Address {
        return handleFindAddress {
            apiService.getGeocode(null, point.lat, point.lng).data
        }
    }

    private suspend fun handleFindAddress(call: suspend () -> ApiAddress?): Address {
        try {
            val apiResult = call.invoke() ?: throw AddressNotFoundException()
            return addressMapper.mapToAddress(apiResult)
        } catch (e: HttpException) {
            // Any other HTTP status is rethrown unchanged, and exceptions other than HttpException
            // are not caught here.
            if (e.code() == 404) {
                throw AddressNotFoundException()
            } else {
                throw e
            }
        }
    }
}
