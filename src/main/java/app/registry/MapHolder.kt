/*
 * Holds one mutable LinkedHashMap from any key to any value, which iterates in insertion order.
 */
package app.registry

class MapHolder {
    val map = LinkedHashMap<Any, Any>()
}
