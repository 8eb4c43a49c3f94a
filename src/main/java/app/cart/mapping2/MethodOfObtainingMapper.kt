package app.cart.mapping2

/**
 * The checkout repository's mapper of methods of obtaining, handed to it by its constructor; the repository maps
 * them in place.
 */
class MethodOfObtainingMapper
