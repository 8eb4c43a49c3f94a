/*
 * Declares an empty class with no members or constructor parameters.
 */
package app.product.mapping

class MapperHolder
