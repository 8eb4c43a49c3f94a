/*
 * Fetches inline-rating widget data for a list of product codes and returns the products the
 * widgets carry. execute hashes the whole code list into one key, builds one HTTP request per code
 * for the inline-rating widget in product context, and hands key and batch to the repository in a
 * single call.
 */
package ru.cynetro.petrovich.catalogcore.domain

import app.content.WidgetProduct
import app.widget.url.WidgetUrlsKt
import widgets.WidgetsRepository
import net.request.HttpRequestOp
import net.request.RequestBatch
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.widgets.data.model.ContextParam
import ru.cynetro.petrovich.widgets.data.model.WidgetIdParam

class GetWidgetsProductsUseCase(
    private val widgetsRepository: WidgetsRepository,
    private val widgetsHelper: WidgetUrlsKt
) : UseCaseUnary<GetWidgetsProductsUseCase.Params, List<WidgetProduct>>() {

    data class Params(
        val productsCodes: List<Long>
    )

    override suspend fun execute(params: Params): List<WidgetProduct> {
        /**
         * An empty list returns at once, so no key is hashed and no batch is sent.
         */
        if (params.productsCodes.isEmpty()) return emptyList()
        /**
         * Codes [12, 345] hash "12,345," followed by this widget id's value, so reordering the codes
         * changes the key.
         */
        val widgetIdParam = WidgetIdParam.INLINE_RATING
        // Key is built from all product codes followed by the widget id
        val key = widgetsHelper.md5Hex(
            params.productsCodes.fold(StringBuilder("")) { builder, productCode ->
                builder.append(productCode).append(',')
            }
                .append(widgetIdParam.value)
                .toString()
        )
        /**
         * Three codes give three requests in input order, but the result may be shorter, since
         * widgets with a null product are dropped.
         */
        return widgetsRepository.getWidgets(
            key,
            RequestBatch(
                params.productsCodes.map { productCode ->
                    HttpRequestOp(
                        widgetsHelper.renderUrlBasic(
                            WidgetIdParam.INLINE_RATING,
                            ContextParam.PRODUCT,
                            productCode.toString()
                        )
                    )
                }
            )
        ).mapNotNull { it.product }
    }
}
