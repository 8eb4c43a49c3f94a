/*
 * Reports an add-to-favorites action: it names itself ADD_TO_FAVORITES, and the base class sends
 * the caller's body as JSON only to Galvenor.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbAddToFavoritesEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {
    override val eventName: String
        get() = GalvenorEventName.ADD_TO_FAVORITES.toString()
}
