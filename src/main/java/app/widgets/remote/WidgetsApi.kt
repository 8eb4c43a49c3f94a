/*
 * Retrofit interface with one suspend POST. It sends a RequestBatch for a unique id, store and
 * hostname and returns OrderProjectMapper items.
 */
package app.widgets.remote

import app.api.model3.OrderProjectMapper
import net.request.RequestBatch
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WidgetsApi {

    @POST("widgets/v2/batch/{unique_id}")
    suspend fun fetchWidgetsBatch(
        @Path("unique_id") uniqueId: String,
        @Query("store_id") storeId: String,
        @Query("hostname") hostname: String,
        @Body params: RequestBatch
    ): List<OrderProjectMapper>

}
