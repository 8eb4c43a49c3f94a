/*
 * Requests a product's full details from the compare remote source by product code and optional
 * section code. As a unit use case it returns nothing, so any value that call yields is dropped
 * here.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.CompareRemoteSource
import javax.inject.Inject
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetProductUseCase @Inject constructor(
    val productRepository: CompareRemoteSource
) : UseCaseUnary<GetProductUseCase.Params, Unit>() {

    /**
     * Delegates to getProductDetailsFullInfo. A null sectionCode is passed through unchanged.
     */
    override suspend fun execute(params: Params) {
        productRepository.getProductDetailsFullInfo(params.productCode, params.sectionCode)
    }

    data class Params(
        val productCode: Long,
        val sectionCode: Long?
    )
}
