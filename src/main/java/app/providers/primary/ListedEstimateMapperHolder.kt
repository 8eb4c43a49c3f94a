package app.providers.primary

/**
 * Holds one OrderPaymentFeaturesMapper privately, under the name listedEstimateMapper.
 */
class ListedEstimateMapperHolder(private val listedEstimateMapper: OrderPaymentFeaturesMapper)
