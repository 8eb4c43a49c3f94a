package presentation.resources

import app.resources.ResourceProvider

class ResourcesHolder(
    private val resourcesRepository: ResourceProvider
) {

}
