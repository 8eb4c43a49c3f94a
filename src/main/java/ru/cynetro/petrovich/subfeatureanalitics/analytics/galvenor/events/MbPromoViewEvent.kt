package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName

/**
 * Takes no body, so it always sends a default GalvenorOperationBody.
 */
class MbPromoViewEvent : BaseGalvenorEvent() {
    override val eventName: String
        get() = GalvenorEventName.PROMO_VIEW.toString()
}
