/*
 * Holds a labelled code with a checked flag that can change after creation.
 */
package catalog.models

/**
 * checked is a var in the primary constructor, so toggling it changes equals and hashCode and can
 * lose a Tag already stored in a hash set or map.
 */
data class Tag(val code: Long, val label: String, var checked: Boolean)
