/*
 * Wraps a public SubdivisionTypeMapper, which SubdivisionsDataMapper uses to map the types
 * dictionary.
 */
package subdivisions.mapping

class SubdivisionTypeInfoMapper(val typeMapper: SubdivisionTypeMapper)
