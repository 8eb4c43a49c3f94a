/*
 * Implements LoyaltyApi by delegating each call to apiService.
 */
package app.remote.api

class LoyaltyApiWrapper(
    apiService: LoyaltyApi,
    mockApiService: MockLoyaltyApi
) : LoyaltyApi by apiService
