package app.providers.primary

/**
 * Wraps one EstimateItemMapper and exposes it as a public read-only property.
 */
class EstimateItemMapperHolder(val estimateItemMapper: EstimateItemMapper)
