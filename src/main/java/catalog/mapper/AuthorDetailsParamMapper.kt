/*
 * Only wraps a ResourceProvider, exposed as a public property, and declares no methods.
 */
package catalog.mapper

import app.resources.ResourceProvider

class AuthorDetailsParamMapper(val resourcesRepository: ResourceProvider)
