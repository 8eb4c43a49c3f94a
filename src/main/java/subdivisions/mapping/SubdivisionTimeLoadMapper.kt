/*
 * Declares a class holding a SubdivisionLoadMapper as its only private constructor property.
 */
package subdivisions.mapping

class SubdivisionTimeLoadMapper(private val loadMapper: SubdivisionLoadMapper)
