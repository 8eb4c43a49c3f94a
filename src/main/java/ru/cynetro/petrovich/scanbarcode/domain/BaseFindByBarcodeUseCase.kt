/*
 * Shared flow for code lookups. Subclasses fetch a value, and execute wraps it as Found or as the
 * subclass's own empty result, so each lookup reports "not found" in its own way.
 */
package ru.cynetro.petrovich.scanbarcode.domain

import retrofit2.HttpException
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.scan.result.LookupResult
import app.scan.result.ScanResult
import app.warehouse.FenvaLinInfo

abstract class BaseFindByBarcodeUseCase<T : Any> : UseCaseUnary<BaseFindByBarcodeUseCase.Params, LookupResult<T>>() {

    data class Params(
        val scanResult: ScanResult? = null,
        val query: String? = null
    )

    override suspend fun execute(params: Params): LookupResult<T> {
        return try {
            val result = fetch(params) ?: return emptyResult()

            // Warehouse info without an order guid or number counts as not found
            if (result is FenvaLinInfo &&
                (result.orderGuid.isBlank() || result.orderNumber.isBlank())
            ) return emptyResult()

            LookupResult.Found(result)
        } catch (e: HttpException) {
            // An HTTP 404 counts as not found, like a null fetch. Other HTTP errors and all
            // non-HTTP exceptions reach the caller.
            if (e.code() == 404) emptyResult()
            else throw e
        }
    }

    abstract fun emptyResult(): LookupResult<T>
    abstract suspend fun fetch(params: Params): T?
}
