/*
 * Wraps cartRepository.getProductStock with an in-memory map keyed by contractor GUID, which load
 * fills and the cache-or-load method reads first.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.flag.Flag
import logging.ErrorLogger
import app.di.factory2.CartRepository

/**
 * Проверка действиется ли купон на все товары в корзине или только на часть
 */
class GetCouponApplicableStateUseCase(
    private val cartRepository: CartRepository
) {
    val cache = mutableMapOf<String, Flag?>()

    suspend fun getCartCheckContractorDataCacheOrLoad(contractorGuid: String): Flag? {
        // A stored null counts as a miss and causes another load. Any failure is logged and
        // answered with Flag(false), which is not cached, so the next call retries.
        return cache[contractorGuid] ?: try {
            load(contractorGuid)
        } catch (e: Throwable) {
            ErrorLogger.instance.debug(e)
            Flag(false)
        }
    }

    suspend fun load(contractorGuid: String): Flag? {
        return cartRepository.getProductStock(contractorGuid).also {
            cache[contractorGuid] = it
        }
    }

}
