/*
 * Delegate that casts the owner to R and builds the binding through viewBinder on the first read.
 * Later reads return that same instance, and nothing ever resets it.
 */
package app.delegates

import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding

class ViewBindingProperty<R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T
) {
    private var binding: T? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val thisRefClass = thisRef as R

        return binding ?: viewBinder(thisRefClass).apply {
            binding = this
        }
    }
}
