/*
 * Wraps a ResourceProvider and exposes it publicly as resourcesRepository.
 */
package presentation.resources

import app.resources.ResourceProvider

class ResourcesHolder(
    val resourcesRepository: ResourceProvider
) {

}
