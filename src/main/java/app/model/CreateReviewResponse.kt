/*
 * Data class that wraps a single string and gets generated equality and copy.
 */
package app.model

data class CreateReviewResponse(
    val stub: String
)
