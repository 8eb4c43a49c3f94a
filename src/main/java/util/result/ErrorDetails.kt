/*
 * Pairs a field name with an error title for that field.
 */
package util.result

data class ErrorDetails(
    val field: String,
    val title: String
) {
    /**
     * Prints both values under the name Error.
     */
    override fun toString(): String = "Error(field=$field, title=$title)"
}
