/*
 * Implements WidgetsApi by delegating each call to the given apiService.
 */
package app.widgets.remote

import ru.cynetro.petrovich.widgets.data.remote.MockWidgetsApiService

class WidgetsApiServiceWrapper(

    private val apiService: WidgetsApi,

    @Suppress("unused")
    mockApiService: MockWidgetsApiService

) : WidgetsApi by apiService
