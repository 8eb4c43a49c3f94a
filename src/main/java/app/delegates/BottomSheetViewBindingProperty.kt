/*
 * Property delegate that builds a bottom sheet's binding on its first read and caches it. Each
 * time it builds one, it registers a clear listener with the shared ViewBindingLifecycle, so an
 * attach event empties the cache and the next read rebuilds it.
 */
package app.delegates

import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class BottomSheetViewBindingProperty<F : BaseBottomSheetDialogFragment, T : ViewBinding>(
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
        // Only one listener is added per build, because the lifecycle calls each listener and then
        // drops it.
        bindingPlugin.listeners.add(listener)
        binding = vb
        return vb
    }
}
