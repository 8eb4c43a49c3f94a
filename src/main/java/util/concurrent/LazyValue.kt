/*
 * Zero-argument function that returns T and adds no members.
 */
package util.concurrent

interface LazyValue<T>:()->T{
}
