/*
 * Loads the review photos for one product through the widgets repository. It asks for the
 * product-photos widget rendered in a product context. execute derives a cache key from the
 * product code and widget id, then wraps a single URL request in a batch. It sends the key and the
 * batch to getWidgets and reads reviewPhotos from the first widget returned.
 */
package ru.cynetro.petrovich.catalogcore.domain

import app.widget.url.WidgetUrlsKt
import widgets.WidgetsRepository
import net.request.HttpRequestOp
import net.request.RequestBatch
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.widgets.data.model.ContextParam
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto
import ru.cynetro.petrovich.widgets.data.model.WidgetIdParam

class GetProductPhotosUseCase(
    private val widgetsRepository: WidgetsRepository,
    private val widgetsHelper: WidgetUrlsKt
) : UseCaseUnary<GetProductPhotosUseCase.Params, List<UploadedPhoto>>() {


    data class Params(
        val productCode: String,
    )

    override suspend fun execute(params: Params): List<UploadedPhoto> {
        val dc = widgetsHelper.cacheKeyOrDefault(params.productCode, WidgetIdParam.PRODUCT_PHOTOS)
        /**
         * The batch holds exactly one request, so only the first entry of the result is read.
         */
        val request = RequestBatch(
            listOf(
                HttpRequestOp(
                    widgetsHelper.renderUrlBasic(
                        WidgetIdParam.PRODUCT_PHOTOS,
                        ContextParam.PRODUCT,
                        params.productCode
                    )
                )
            )
        )

        val result = widgetsRepository.getWidgets(dc, request)
        /**
         * An empty result, or a first widget with no product, yields an empty photo list instead
         * of an error.
         */
        return if (result.isNotEmpty()) {
            result[0].product?.reviewPhotos.orEmpty()
        } else {
            emptyList()
        }
    }
}
