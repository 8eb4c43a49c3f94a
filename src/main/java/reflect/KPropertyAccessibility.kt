/*
 * Reports whether the Java members behind a zero-receiver property already allow reflective
 * access. It checks the backing field and the getter, and also the setter when the property is
 * mutable. Each member that exists must be accessible, and an absent member is skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KMutableProperty
import kotlin.reflect.jvm.internal.KProperty0Impl

object KPropertyAccessibility {
    @JvmStatic
    fun isReflectionAccessible(impl: KProperty0Impl<*>): Boolean =
        if (impl is KMutableProperty<*>) {
            val field: Field? =
                JavaReflectionUtils.getJavaField(impl)
            // For example, a val whose private backing field is not yet made accessible returns
            // false here, before its getter is checked.
            if (field != null && !field.isAccessible) return false

            val getter: Method? =
                JavaReflectionUtils.getJavaMethod(impl.getter)
            if (getter != null && !getter.isAccessible) return false

            val setter: Method? =
                JavaReflectionUtils.getJavaMethod(impl.setter)
            if (setter != null && !setter.isAccessible) return false

            true
        } else {
            val field: Field? =
                JavaReflectionUtils.getJavaField(impl)
            if (field != null && !field.isAccessible) return false

            val getter: Method? =
                JavaReflectionUtils.getJavaMethod(impl.getter)
            if (getter != null && !getter.isAccessible) return false

            true
        }
}
