/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, so nothing happens where that method is absent.
 */
package util.exception

import java.lang.reflect.Method

open class SuppressionHelper {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // A null method makes this call do nothing; exceptions from the call itself arrive wrapped
        // in InvocationTargetException.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    // Looked up reflectively; null where the runtime lacks the method.
    object ThrowableMethods {
        /**
         * Matches only the overload that takes exactly one Throwable.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods
                .find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

        private val getSuppressedMethod: Method? = Throwable::class.java.methods
                .find { it.name == "getSuppressed" }
    }
}
