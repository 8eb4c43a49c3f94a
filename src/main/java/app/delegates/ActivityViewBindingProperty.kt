/*
 * Stores a function that builds a binding of type T from a BaseActivity subtype, along with an
 * empty binding slot.
 */
package app.delegates

import androidx.viewbinding.ViewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseActivity

class ActivityViewBindingProperty<F : BaseActivity, T : ViewBinding>(
    private val viewBinder: (F) -> T
) {
    private var binding: T? = null
}
