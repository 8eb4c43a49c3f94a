/*
 * Sealed hierarchy of choices: each carries a label, a code and a position, and is either primary
 * or secondary.
 */
package app.model

sealed class Choice(
    val label: String,
    val code: String,
    val position: Int
) {

    class PrimaryChoice(label: String, code: String, position: Int) : Choice(
        label,
        code,
        position
    )

    class SecondaryChoice(label: String, code: String, position: Int) : Choice(label, code, position)
}
