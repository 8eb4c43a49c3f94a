/*
 * Reports a city change under the CHANGE_CITY name; the caller's body is turned into one JSON
 * string by the base class for Galvenor.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbChangeCityEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {
    override val eventName: String
        get() = GalvenorEventName.CHANGE_CITY.toString()
}
