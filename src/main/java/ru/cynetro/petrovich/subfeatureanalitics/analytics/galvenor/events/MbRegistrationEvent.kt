/*
 * Reports a registration as REGISTRATION, passing the caller's body to the base class, which sends
 * it to Galvenor as one JSON string.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbRegistrationEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {

    override val eventName: String
        get() = GalvenorEventName.REGISTRATION.toString()
}
