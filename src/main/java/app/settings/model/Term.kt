/*
 * Titled text entry with an icon that takes part in diff-based list updates.
 */
package app.settings.model

import app.diffutil.DiffItem

data class Term(
    val title: String,
    val description: String,
    val icon: String,
) : DiffItem<Term> {
    /**
     * Two terms count as the same item only when all three fields match.
     */
    override fun isSameAs(other: Term): Boolean = this == other

    override fun computeChangePayload(other: Term): Any? = null

    override fun hasSameContentAs(other: Term) = icon == other.icon
}
