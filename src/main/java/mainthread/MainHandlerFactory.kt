/*
 * Creates Handlers whose messages are asynchronous, so sync barriers on their looper do not hold
 * them back. On first use the object builds one such Handler for the main looper and passes it to
 * a_2.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.a_2

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any Throwable while building it, including reflection errors from createMainHandler, leaves
     * this null instead of failing initialization.
     */
    private val mainDispatcher: MainThreadDelayDispatcher? = try {
        a_2(createMainHandler(Looper.getMainLooper()))
    } catch (t: Throwable) {
        null
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createMainHandler(looper: Looper): Handler {
        // Below API 28 the hidden constructor is called with async set to true. If it is absent, a
        // plain Handler without the async flag is used, and other reflection errors propagate.
        return if (Build.VERSION.SDK_INT < 28) {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        } else {
            // From API 28 on, the static createAsync method is looked up and invoked reflectively.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
    }
}
