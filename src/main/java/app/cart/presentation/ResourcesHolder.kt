/*
 * Only holds a ResourceProvider reference and declares no behaviour of its own.
 */
package app.cart.presentation

import app.resources.ResourceProvider

class ResourcesHolder(val resourcesRepository: ResourceProvider) {
}
