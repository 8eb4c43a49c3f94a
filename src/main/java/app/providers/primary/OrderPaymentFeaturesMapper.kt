package app.providers.primary

/** The mapper that the listed-estimates holder and the order mapper hold; neither reads from it. */
class OrderPaymentFeaturesMapper
