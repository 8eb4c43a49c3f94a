package app.providers.primary

/**
 * Holds one mapper passed at construction.
 */
class EstimateItemIdWithProductIdMapperHolder(private val estimateItemIdWithProductIdMapper: EstimateItemIdWithProductIdMapper)
