package session2

/**
 * Marks a model that an estimate row can be built from (a catalog product or an estimate item).
 */
interface EstimateProductProvider
