package mappers

/**
 * Handed to LoyaltyRepositoryImpl, which maps the registration's warnings itself.
 */
class LoyaltyWarningMapper
