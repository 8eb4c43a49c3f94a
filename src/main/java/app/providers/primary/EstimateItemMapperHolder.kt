package app.providers.primary

/**
 * Holds one EstimateItemMapper passed at construction.
 */
class EstimateItemMapperHolder(private val estimateItemMapper: EstimateItemMapper)
