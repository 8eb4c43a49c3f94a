/*
 * Paging data; totalPages is held as a String, unlike the Int counters.
 */
package app.content

data class Meta(
    val currentPage: Int,
    val perPage: Int,
    val totalPages: String
)
