package singletons

import app.auth.AuthorizedManager
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class ForemanContactsViewModel(
    val directions: InDestinations,
    val authorizedManager: AuthorizedManager
) : BaseViewModel() {
    /**
     * Whether the archway switch was on when the options screen last stopped; the screen reads and sets it.
     */
    var started: Boolean = false
}
