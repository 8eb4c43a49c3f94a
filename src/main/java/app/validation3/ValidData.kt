/*
 * Holds a nullable validity flag together with its message text.
 */
package app.validation3

data class ValidData(
    val isValid: Boolean?,
    val message: String
)
