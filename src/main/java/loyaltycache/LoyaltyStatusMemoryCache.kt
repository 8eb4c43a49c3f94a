package loyaltycache

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardDetail

/** The loyalty card last read in this run of the app; null until one is read. */
class LoyaltyStatusMemoryCache {
    var loyaltyCardDetails: LoyaltyCardDetail? = null
}
