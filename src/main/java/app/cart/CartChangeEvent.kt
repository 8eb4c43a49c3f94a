/*
 * Holds a view-model hash and a timestamp that defaults to the moment of creation. Two events with
 * equal hashes are still unequal.
 */
package app.cart

data class CartChangeEvent(val viewModelHash: Int, val timestamp: Long = System.currentTimeMillis())
