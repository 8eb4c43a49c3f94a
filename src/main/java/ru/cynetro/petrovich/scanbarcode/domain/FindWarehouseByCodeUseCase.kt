/*
 * Looks up warehouse info by the order number from a scan or typed query. Missing results,
 * incomplete results or a 404 all become NotFoundOrderNumber.
 */
package ru.cynetro.petrovich.scanbarcode.domain

import ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository
import app.scan.result.LookupResult
import app.warehouse.FenvaLinInfo

class FindWarehouseByCodeUseCase(
    private val repository: FenvaLinRepository
) : BaseFindByBarcodeUseCase<FenvaLinInfo>() {

    override fun emptyResult() = LookupResult.NotFoundOrderNumber

    override suspend fun fetch(params: Params): FenvaLinInfo? {
        val barcode = params.scanResult?.barcode ?: params.query.orEmpty()
        return repository.getApiFenvaLinByOrderNumber(barcode)
    }
}
