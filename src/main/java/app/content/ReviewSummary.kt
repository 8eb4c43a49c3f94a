/*
 * Contract for review-like items: required author and text, optional date.
 */
package app.content

import java.time.OffsetDateTime

import ru.cynetro.petrovich.widgets.data.model.AuthorFull

interface ReviewSummary {
    val author: AuthorFull
    val date: OffsetDateTime?
    val text: String
}
