package app.providers.secondary

/**
 * Handed to ClubLoyaltyDataMapper, which maps the club's parts itself.
 */
class ClubBonusesMapper
