package app.functions

import kotlin.Function

/** A function that takes 3 arguments. */
interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    /**
     * Not an operator, so call syntax f(a, b, c) does not work; callers must name invoke2.
     */
    fun invoke2(p1: P1, p2: P2, p3: P3): R
}
