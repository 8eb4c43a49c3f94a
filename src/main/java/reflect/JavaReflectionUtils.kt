/*
 * Finds the Java field behind a Kotlin property and the Java method behind a Kotlin function
 * through kotlin-reflect internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

object JavaReflectionUtils {
    @JvmStatic
    fun getJavaField(property: KProperty<*>): Field? {
        return property.asKPropertyImpl()?.javaField
    }

    @JvmStatic
    fun getJavaMethod(function: KFunction<*>): Method? {
        // The result is null when the caller's member is a constructor or a field rather than a
        // method.
        return function.asKCallableImpl()?.caller?.member as? Method
    }
}
