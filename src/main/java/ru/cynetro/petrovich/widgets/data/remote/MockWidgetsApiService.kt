package ru.cynetro.petrovich.widgets.data.remote

import app.api.model3.OrderProjectMapper
import app.widgets.remote.WidgetsApi
import net.request.RequestBatch

/**
 * Offline widgets service: answers every batch with no widgets.
 */
class MockWidgetsApiService : WidgetsApi {

    override suspend fun fetchWidgetsBatch(
        uniqueId: String,
        storeId: String,
        hostname: String,
        params: RequestBatch
    ): List<OrderProjectMapper> = emptyList()
}
