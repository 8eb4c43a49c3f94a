/*
 * Holds a mutable, untyped list that callers fill and read directly.
 */
package app.image.compress

class PendingImages {
    val items = mutableListOf<Any>()
}
