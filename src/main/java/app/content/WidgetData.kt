/*
 * Bundles paging meta, product, facets, reviews and questions; only the two lists are non-null.
 */
package app.content

import ru.cynetro.petrovich.widgets.data.model.Question
import ru.cynetro.petrovich.widgets.data.model.Review

data class WidgetData(
    val meta: Meta?,
    val product: WidgetProduct?,
    val reviews: List<Review>,
    val questions: List<Question>,
    val facets: Facet?
)
