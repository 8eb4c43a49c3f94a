/*
 * Declares a mutable-map interface that adds no members of its own.
 */
package app.diffutil

interface BiMap<K, V> : MutableMap<K, V>
