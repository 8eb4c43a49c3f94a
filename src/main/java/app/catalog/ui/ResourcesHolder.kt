/*
 * Holds a ResourceProvider as a public property, adding no behavior.
 */
package app.catalog.ui

import app.resources.ResourceProvider

class ResourcesHolder(val resourcesRepository: ResourceProvider)
