package app.calltime.mapping

/**
 * The checkout repository's mapper of call-back time values, handed to it by its constructor; the repository maps
 * them in place.
 */
class CallTimeValueMapper
