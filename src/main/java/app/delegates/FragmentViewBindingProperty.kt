/*
 * Property delegate that creates a fragment's binding lazily and keeps it. When it creates one, it
 * hooks a clear listener into the given ViewBindingLifecycle, so a fragment attach event nulls the
 * cache and a fresh binding is built on the next read.
 */
package app.delegates

import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class FragmentViewBindingProperty<F : BaseFragment, T : ViewBinding>(
        private val viewBinder: (F) -> T,
        private val bindingPlugin: ViewBindingLifecycle,
) {
    private var binding: T? = null

    operator fun getValue(thisRef: F, property: KProperty<*>): T {
        if (binding != null) {
            return binding!!
        }

        val vb = viewBinder(thisRef)
        // Lets the lifecycle plugin drop the cached binding
        val listener = object : ViewBindingLifecycle.ViewBindingClearListener {
            override fun clear() {
                binding = null
            }
        }
        bindingPlugin.listeners.add(listener)
        binding = vb
        return vb
    }
}
