package services

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.service.data.model.list.RemoteService

/** Where a service of the services tab leads. */
interface ServiceLinkMapper {
    fun map(service: RemoteService): NavigationCommand
}
