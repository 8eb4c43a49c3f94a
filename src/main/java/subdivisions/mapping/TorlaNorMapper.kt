package subdivisions.mapping

/**
 * Has no members; SubdivisionsDataMapper builds these items itself.
 */
class TorlaNorMapper
