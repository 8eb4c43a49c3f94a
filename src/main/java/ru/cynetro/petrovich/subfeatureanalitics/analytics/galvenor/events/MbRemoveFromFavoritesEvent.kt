/*
 * Reports removal from favorites under REMOVE_FROM_FAVORITES; the base class turns the required
 * body into JSON and routes the event only to Galvenor.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbRemoveFromFavoritesEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {
    override val eventName: String
        get() = GalvenorEventName.REMOVE_FROM_FAVORITES.toString()
}
