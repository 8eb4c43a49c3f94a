/*
 * Names a favorite awaiting removal by its item code and list position.
 */
package favorites3

data class FavoriteRemoveItem(val itemCode: Long, val position: Int)
