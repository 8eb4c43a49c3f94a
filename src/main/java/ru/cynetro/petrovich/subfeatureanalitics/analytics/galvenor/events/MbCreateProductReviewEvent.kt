/*
 * Reports creation of a product review as CREATE_PRODUCT_REVIEW, and the base class sends the
 * required body as a single JSON string to Galvenor only.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events

import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.GalvenorEventName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class MbCreateProductReviewEvent(
    body: GalvenorOperationBody
) : BaseGalvenorEvent(body) {

    override val eventName: String
        get() = GalvenorEventName.CREATE_PRODUCT_REVIEW.toString()
}
