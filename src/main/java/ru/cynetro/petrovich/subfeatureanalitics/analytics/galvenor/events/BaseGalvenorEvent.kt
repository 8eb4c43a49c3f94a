package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import android.os.Bundle
import com.google.gson.Gson
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.EventType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

/**
 * Every subclass is routed only to Galvenor, with its operation body sent as one JSON string.
 */
abstract class BaseGalvenorEvent(
    private val body: GalvenorOperationBody = GalvenorOperationBody()
) : BaseAnalyticsEvent {

    /**
     * Rebuilt on each read. Gson skips null fields by default, so unset optional fields are left
     * out.
     */
    override val eventParams: Bundle
        get() = Bundle().apply {
            putString("OPERATION_BODY_JSON", Gson().toJson(body))
        }

    override val types: List<EventType>
        get() = listOf(
            EventType.GALVENOR
        )
}
