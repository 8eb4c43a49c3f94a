package validation3

/**
 * A stateless singleton; as a data object, its toString is its name.
 */
data object NoParams
