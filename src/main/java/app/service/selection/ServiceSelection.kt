/*
 * Pairs a list of remote services with a list of remote options.
 */
package app.service.selection

import ru.cynetro.petrovich.service.data.model.list.RemoteService

class ServiceSelection(
    val services: List<RemoteService>,
    val options: List<RemoteService>
)
