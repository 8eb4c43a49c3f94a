package app.calltime.mapping

/**
 * The checkout repository's mapper of inter-city delivery variants, handed to it by its constructor; the repository maps
 * them in place.
 */
class RfVariantsItemMapper
