package singletons

import app.auth.AuthorizedManager
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class ForemanContactsViewModel(
    private val inDestinations: InDestinations,
    private val authorizedManager: AuthorizedManager
) : BaseViewModel() {
    /**
     * Not synchronized; nothing in this class reads or sets it.
     */
    var isStarted: Boolean = false
}
