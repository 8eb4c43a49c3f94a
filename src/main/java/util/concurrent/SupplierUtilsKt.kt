/*
 * Adds an invoke overload that takes a KProperty, ignores it and returns the supplier's value.
 */
package util.concurrent

import kotlin.reflect.KProperty

inline operator fun <T> Supplier<T>.invoke(property: KProperty<*>): T = invoke()
