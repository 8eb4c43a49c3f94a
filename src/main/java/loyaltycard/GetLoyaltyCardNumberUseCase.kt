package loyaltycard

import app.delivery.lookup.StringProvider

/** The user's loyalty card number, or null without one. */
interface GetLoyaltyCardNumberUseCase : StringProvider
