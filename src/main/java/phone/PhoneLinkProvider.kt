package phone

import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** The phone change's way on: the SMS code's screen for the new [Phone]. */
interface PhoneLinkProvider {
    fun getEditDestination(phone: Phone): NavigationCommand.DeepLinkCommand
}
