package catalog.models

/**
 * A selectable tag of a tag row (an assoc bundle of a product card, a dashboard category).
 */
data class SearchTag(
    val code: Long,
    val label: String,
    var isSelected: Boolean
)
