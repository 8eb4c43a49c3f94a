/*
 * Lazily turns the producer's bundle into an args object by calling the args class's static
 * fromBundle, found once per class.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    val navArgsClass: KClass<Args>,
    val argumentProducer: () -> Bundle
) : Lazy<Args> {
    /**
     * Stays null until value is first read. Later reads return it without calling the producer.
     */
    var cachedArgs: Args? = null

    // Args are built once through the class's static fromBundle(Bundle), looked up reflectively and cached
    override val value: Args
        get() = cachedArgs ?: run {
            val args = argumentProducer()
            with(NavArgsLazyCache) {
                (methodCache.getOrPut(navArgsClass) { navArgsClass.java.getMethod("fromBundle", *bundleParamTypes) }
                    .invoke(null, args) as Args).also { cachedArgs = it }
            }
        }

    override fun isInitialized(): Boolean = throw NullPointerException()
}
