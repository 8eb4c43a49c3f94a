/*
 * Exposes loyalty-program API calls as Observables that unwrap the response envelope, and stores a
 * PIN-request timer end time in preferences. Calls that change the card emit the updated user from
 * the payload; the others emit only the empty data model.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.model.EmptyModel
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyType
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.AddLoyaltyCardParams
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.CheckCardPinParams
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.UpdateLoyaltyParams
import rx.Observable

class LoyaltyRepository(
    private val petrovichApiService: PetrovichApiService,
    private val preferencesHelper: PreferencesHelper
) {

    /**
     * Choose and change send the same params type and differ only in which API method they call.
     */
    fun chooseLoyalty(loyaltyType: LoyaltyType): Observable<EmptyModel> =
        petrovichApiService.chooseLoyalty(UpdateLoyaltyParams(loyaltyType)).map { it.data }

    fun changeLoyalty(loyaltyType: LoyaltyType): Observable<EmptyModel> =
        petrovichApiService.changeLoyalty(UpdateLoyaltyParams(loyaltyType)).map { it.data }

    /**
     * Emits the user nested in the response data rather than the data itself.
     */
    fun addLoyaltyCard(cardNumber: String): Observable<User> =
        petrovichApiService.addLoyaltyCard(AddLoyaltyCardParams(cardNumber)).map { it.data.user }

    fun deleteLoyaltyCard(): Observable<User> =
        petrovichApiService.deleteLoyaltyCard().map {it.data.user }

    fun addExistingCard(): Observable<EmptyModel> =
        petrovichApiService.addExistingCard().map { it.data }

    fun checkCardPinCode(code: String): Observable<User> =
        petrovichApiService.checkCardPinCode(CheckCardPinParams(code)).map { it.data.user }

    fun requestCardPinCode(): Observable<EmptyModel> =
        petrovichApiService.requestCardPinCode().map { it.data }

    /**
     * Holds an absolute end time in milliseconds, not a duration, in the preferences helper;
     * nothing here checks it against the current time.
     */
    fun savePinRequestTimerEndTime(timeInMillis: Long) {
        preferencesHelper.cardPinRequestEndTime = timeInMillis
    }

    fun getPinRequestTimerEndTime(): Long = preferencesHelper.cardPinRequestEndTime
}
