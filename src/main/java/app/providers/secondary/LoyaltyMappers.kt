/*
 * Groups three loyalty mappers in one holder and adds no behavior.
 */
package app.providers.secondary

class LoyaltyMappers(
    val loyaltyDetailMapper: LoyaltyDetailMapper,
    val loyaltyCardDetailMapper: LoyaltyCardDetailMapper,
    val clubLoyaltyDataMapper: ClubLoyaltyDataMapper,
)
