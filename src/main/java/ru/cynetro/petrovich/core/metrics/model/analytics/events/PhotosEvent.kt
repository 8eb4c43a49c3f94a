package ru.cynetro.petrovich.core.metrics.model.analytics.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product card's photos were opened full screen. */
class PhotosEvent : CartEvent() {
    override val eventName: String
        get() = "product_photos"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
