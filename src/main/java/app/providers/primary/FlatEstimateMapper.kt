package app.providers.primary

/** The estimates repository's flat-estimate mapper; the repository reads nothing from it. */
class FlatEstimateMapper
