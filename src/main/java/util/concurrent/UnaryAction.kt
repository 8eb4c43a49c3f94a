/*
 * One-argument function from P to R with no members of its own.
 */
package util.concurrent

interface UnaryAction<P,R> :Function1<P,R>{

}
