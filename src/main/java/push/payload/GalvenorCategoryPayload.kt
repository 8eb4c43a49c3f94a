/*
 * Push payload for a category, where every field is nullable and defaults to null.
 */
package push.payload

data class GalvenorCategoryPayload(
    val categoryId: String? = null,
    val title: String? = null,
    val hasProducts: Boolean? = null,
    val cityId: String? = null,
)
