/*
 * Reports a category view: the event name comes from CATEGORY_VIEW, while the base class
 * serializes the caller's body and routes it only to Galvenor.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbCategoryViewEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {
    override val eventName: String
        get() = GalvenorEventName.CATEGORY_VIEW.toString()
}
