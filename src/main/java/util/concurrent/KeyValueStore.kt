/*
 * Marker interface with key and value type parameters and no members.
 */
package util.concurrent

interface KeyValueStore<K,V>
