package subdivisions

import java.util.function.Predicate

/** Adapts a Kotlin function to a [Predicate]. */
class FunctionPredicate<T>(
    private val function: (T) -> Boolean
) : Predicate<T> {
    /**
     * Each test call invokes the wrapped function; results are not cached.
     */
    override fun test(t: T): Boolean = function.invoke(t)
}
