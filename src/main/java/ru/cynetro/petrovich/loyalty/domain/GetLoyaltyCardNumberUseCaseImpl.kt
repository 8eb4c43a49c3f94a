/*
 * Returns the loyalty card number from the in-memory status cache, or from the repository's
 * loyalty card when the cache has none.
 */
package ru.cynetro.petrovich.loyalty.domain

import logging.ErrorLogger
import app.loyalty.LoyaltyRepository
import loyaltycache.LoyaltyStatusMemoryCache
import loyaltycard.GetLoyaltyCardNumberUseCase

class GetLoyaltyCardNumberUseCaseImpl(
  private val loyaltyStatusMemoryCache: LoyaltyStatusMemoryCache,
  private val loyaltyRepository: LoyaltyRepository
) : GetLoyaltyCardNumberUseCase {

  // Uses the cached card number first and falls back to the network
  override suspend fun loadString(): String? {
    // A cached details object whose number is null also triggers the network load.
    return loyaltyStatusMemoryCache.loyaltyCardDetails?.number ?: loadLoyaltyCardFromNetwork()
  }

  private suspend fun loadLoyaltyCardFromNetwork(): String? {
    // Any exception is logged and yields null, so null means either no card or a failed load.
    return try {
      val data = loyaltyRepository.getLoyaltyCard()
      try {
        data?.card?.number
      } catch (e: Exception) {
        ErrorLogger.logError(e)
        null
      }
    } catch (e: Exception) {
      ErrorLogger.logError(e)
      null
    }
  }
}
