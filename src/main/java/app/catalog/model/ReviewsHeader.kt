/*
 * Holds the summary shown above reviews: rating, count, optional facet and sort options.
 */
package app.catalog.model

import app.content.Facet
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

data class ReviewsHeader(
    val rating: Float?,
    val reviewsCount: Int?,
    val facet: Facet?,
    val sort: List<SortLocal>
)
