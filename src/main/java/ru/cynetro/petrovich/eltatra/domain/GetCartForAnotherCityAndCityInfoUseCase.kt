/*
 * Loads a city's cart and looks up the city concurrently, as two async children of one
 * coroutineScope, then pairs the two results into an AnotherCityCartInfo.
 */
package ru.cynetro.petrovich.eltatra.domain

import app.di.factory2.CartRepository
import app.location2.CityRepository
import cart.AnotherCityCartInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetCartForAnotherCityAndCityInfoUseCase(
    private val cartRepository: CartRepository,
    private val citiesRepository: CityRepository,
) : UseCaseUnary<GetCartForAnotherCityAndCityInfoUseCase.Params, AnotherCityCartInfo>() {

    data class Params(
        val cityCode: String,
        val rfCityTitle: String,
    )

    /**
     * Because both loads run inside coroutineScope, a failure in either cancels the other and is
     * rethrown from execute, which returns only after both succeed.
     */
    override suspend fun execute(params: Params): AnotherCityCartInfo = coroutineScope {
        // Cart and city are loaded in parallel
        val cartLoader = async { cartRepository.loadCart(params.cityCode) }
        val cityLoader = async { citiesRepository.findCity(params.cityCode, params.rfCityTitle) }

        return@coroutineScope AnotherCityCartInfo(cartLoader.await(), cityLoader.await())
    }
}
