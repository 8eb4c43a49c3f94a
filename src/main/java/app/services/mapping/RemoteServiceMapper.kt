/*
 * Turns an API service entry into the app's RemoteService, using ServiceTypeMapper for the view
 * type. Any entry whose type cannot be mapped yields null instead of an object.
 */
package app.services.mapping

import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.service.data.model.list.RemoteService
import services.RemoteService2 as ApiRemoteService

class RemoteServiceMapper(private val serviceTypeMapper: ServiceTypeMapper) {

    fun toRemoteService(apiRemoteService: ApiRemoteService): RemoteService? {
        val title: String = stringOrEmpty(apiRemoteService.title)
        val icon = apiRemoteService.png
        val url = stringOrEmpty(apiRemoteService.link?.getUrl())
        val viewType = serviceTypeMapper.map(apiRemoteService.viewType)
        // A RemoteService cannot be built without a view type, so an unmapped or missing type
        // returns null here.
        viewType
            ?: return null
        val sortNumber = intOrDefault(0, apiRemoteService.sortNumber)
        return RemoteService(
            title,
            icon,
            viewType,
            url,
            sortNumber,
            viewType.name + "_" + url + "_" + sortNumber
        )
    }
}
