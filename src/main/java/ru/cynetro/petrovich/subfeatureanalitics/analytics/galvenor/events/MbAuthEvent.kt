/*
 * Reports an auth event under the AUTH name, with the given body serialized into the
 * OPERATION_BODY_JSON bundle string by the base class.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbAuthEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {

    override val eventName: String
        get() = GalvenorEventName.AUTH.toString()
}
