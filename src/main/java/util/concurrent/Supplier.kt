/*
 * Zero-argument function that produces T and adds no members.
 */
package util.concurrent

interface Supplier<T> : ()->T{

}
