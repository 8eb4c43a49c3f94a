/*
 * Reports subscription availability as SUBSCRIPTION_AVAILABILITY, with the supplied body
 * serialized by the base class into one JSON string sent only to Galvenor.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbSubscriptionAvailabilityEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {

    override val eventName: String
        get() = GalvenorEventName.SUBSCRIPTION_AVAILABILITY.toString()
}
