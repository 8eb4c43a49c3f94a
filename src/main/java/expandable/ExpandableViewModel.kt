/*
 * Keeps one expanded-or-collapsed flag for a screen, starting collapsed.
 */
package expandable

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class ExpandableViewModel : BaseViewModel() {

    var isExpanded: Boolean = false
}
