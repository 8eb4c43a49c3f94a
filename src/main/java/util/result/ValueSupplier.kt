/*
 * A generic source that hands out a value of type T each time getValue is called.
 */
package util.result

interface ValueSupplier<T> {

    fun getValue(): T
}
