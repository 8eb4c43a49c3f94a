/*
 * A BaseViewModel subclass that adds no state or behaviour of its own.
 */
package emptyviewmodel

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class EmptyViewModel: BaseViewModel()
