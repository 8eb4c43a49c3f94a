/*
 * Shared by all NavArgsLazy instances: the fromBundle parameter types and methods already looked
 * up.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

object NavArgsLazyCache {
    val bundleParamTypes = arrayOf(Bundle::class.java)
    val methodCache = ArrayMap<KClass<out NavArgs>, Method>()
}
