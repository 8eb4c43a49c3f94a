/*
 * A coroutine exception handler that, on API 26 and 27 only, passes an exception to the Thread
 * class's uncaught-exception pre-handler, which it reaches through reflection. On every other API
 * level it does nothing. The method lookup runs once, and its outcome is kept in _preHandler.
 */
package mainthread

import android.os.Build
import coroutines.ExceptionHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MainThreadExceptionHandler : AbstractCoroutineContextElement(ExceptionHandler), ExceptionHandler {

    // Holds `this` until the lookup has run, afterwards the found method or null
    @Volatile
    private var _preHandler: Any? = this

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            // A null result is cached as well, so a missing or unusable method is never looked up
            // again.
            val m = _preHandler.let { if (it === this) {
                (try {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf {
                            // Only a public static method is kept, because it is invoked below
                            // with a null receiver.
                            Modifier.isPublic(it.modifiers) &&
                                    Modifier.isStatic(it.modifiers)
                        }
                } catch (t: Throwable) {
                    null
                }).also { _preHandler = it }
            } else it as Method? }
            val preHandler = m?.invoke(null)
            // If no method was found, or the call returns something other than an
            // UncaughtExceptionHandler, the exception is not passed on.
            val uncaughtExceptionHandler = preHandler as? Thread.UncaughtExceptionHandler
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

}
