/*
 * Function type from P to R that declares nothing beyond invoke.
 */
package util.concurrent

interface UnaryTransform<P,R> : (P) -> R{}
