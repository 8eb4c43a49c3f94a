/*
 * Reports the cart state under the SET_CART name, and the base class serializes the caller's body
 * into the OPERATION_BODY_JSON bundle for Galvenor.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbSetCartEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {

    override val eventName: String
        get() = GalvenorEventName.SET_CART.toString()
}
