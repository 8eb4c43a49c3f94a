/*
 * Wraps the remote API service for user, profile, company and coupon calls, and keeps one locally
 * stored user in step with the server. Most methods unwrap a response's data payload. Calls that
 * fetch or update the user send the result through saveUser, which swaps the stored row inside a
 * database transaction, tells the bot helper about the change and updates analytics identity
 * properties when the user or card changes. getProfileData pairs a freshly fetched user, with
 * coupons for the UB loyalty state, with the city whose id is held in preferences.
 */
package ru.cynetro.petrovich.data.repository

import androidx.core.util.Pair
import ru.cynetro.petrovich.data.chatbot.BotHelper
import ru.cynetro.petrovich.data.chatbot.WebimChatHelper
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.City
import ru.cynetro.petrovich.data.model.Company
import ru.cynetro.petrovich.data.model.EmptyModel
import ru.cynetro.petrovich.data.model.UserProfile
import ru.cynetro.petrovich.data.model.loyalty.ActiveCoupon
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyState
import ru.cynetro.petrovich.data.model.loyalty.UserCoupons
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.model.user.UserWithCouponsData
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeUserSettingsParams
import ru.cynetro.petrovich.data.remote.requestsparams.CompanyParams
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteCompaniesParams
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteContactsParams
import ru.cynetro.petrovich.data.remote.requestsparams.UpdateUserParams
import ru.cynetro.petrovich.data.remote.requestsparams.UserProfileParams
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.BuyCouponParams
import app.numeric.orDefault
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.analytics.model.AnalyticsProperty
import ru.cynetro.petrovich.analytics.constants.AnalyticsPropertyName
import rx.Observable

class UserRepository(
    private val petrovichApiService: PetrovichApiService,
    private val databaseHelper: DatabaseHelper,
    private val webimChatHelper: WebimChatHelper,
    private val botHelper: BotHelper,
    private val analyticsManager: AnalyticsManager,
    private val preferencesHelper: PreferencesHelper
) {

    fun deleteUserProfiles(params: DeleteContactsParams): Observable<EmptyModel> = petrovichApiService.deleteUserProfile(params).map { it.data }

    fun getCompanies(): Observable<List<Company>> = petrovichApiService.getCompanies().map { it.data.companies }

    fun changeUserSettings(isCompleteOrderList: Boolean): Observable<EmptyModel> = petrovichApiService.changeUserSettings(
            ChangeUserSettingsParams(isCompleteOrderList))
            .map { it.data }

    fun deleteUser(): Observable<EmptyModel> = petrovichApiService.deleteUser().map { it.data }

    fun deleteCompanies(params: DeleteCompaniesParams?): Observable<EmptyModel> = petrovichApiService.deleteCompanies(params).map { it.data }

    fun createCompany(params: CompanyParams?): Observable<Company> = petrovichApiService.createCompany(params).map { it.data.company }

    /**
     * A response without coupons becomes a UserCoupons of three empty lists, so subscribers never
     * see null here.
     */
    fun getCoupons(): Observable<UserCoupons> = petrovichApiService.getCoupons().map { it.data.coupons ?: UserCoupons(listOf(), listOf(), listOf()) }

    fun buyCoupon(buyCouponParams: BuyCouponParams): Observable<EmptyModel> = petrovichApiService.buyCoupon(buyCouponParams).map { it.data }

    fun requestPincodeToBuyCoupon(): Observable<EmptyModel> = petrovichApiService.requestPincodeToBuyCoupon().map { it.data }

    /**
     * Coupons are requested only after the user arrives, because the user's loyalty state decides
     * whether they are fetched at all.
     */
    private fun getUserWithCoupons(): Observable<UserWithCouponsData> {
        return petrovichApiService.getUser()
                .map { it.data.user }
                .flatMap { user ->
                    if (user.loyalty?.state == LoyaltyState.UB) {
                        // Coupons are optional: a failed request still yields the user
                        petrovichApiService.getCoupons()
                                .onErrorReturn { null }
                                .map { UserWithCouponsData(user, it?.data?.coupons) }
                    } else {
                        // Users outside the UB loyalty state get null coupons, so consumers of
                        // UserWithCouponsData must handle a null coupon field.
                        Observable.just(UserWithCouponsData(user, null))
                    }
                }
                .doOnNext {
                    // Runs for each emitted user, so every profile load also refreshes the local
                    // copy, the bot helper and analytics.
                    saveUser(it.user)
                }
    }

    fun getUnionBraveBalance(): Observable<Int> {
        // A missing balance is replaced through orDefault rather than reaching subscribers as
        // null.
        return petrovichApiService.getUnionBraveBalance().map { it.data.balance.orDefault() }
    }

    /**
     * Same fetch-and-store path as getUserWithCoupons, but without the coupon request.
     */
    fun getUserFromServer(): Observable<User> {
        return petrovichApiService.getUser()
            .map { it.data.user }
            .doOnNext { saveUser(it) }
    }

    fun getUserProfiles(): Observable<List<UserProfile>> {
        return petrovichApiService.getUserProfiles().map { it.data.userProfiles }
    }

    fun createUserProfile(params: UserProfileParams): Observable<UserProfile> {
        return petrovichApiService.createUserProflie(params).map { it.data.userProfile }
    }

    fun remindCouponBySms(couponTypeId: String): Observable<ActiveCoupon> {
        return petrovichApiService.remindCouponBySms(couponTypeId).map { it.data.coupon }
    }

    /**
     * Replaces the stored user with the given one; passing null only deletes the stored row and
     * clears the analytics ids.
     */
    fun saveUser(user: User?) {
        val storIoDb = databaseHelper.storIoDb.lowLevel()
        storIoDb.beginTransaction()
        try {
            // The previous user is read before deletion so that the bot helper and the analytics
            // check below can compare old and new.
            val oldUser = databaseHelper.getUser().executeAsBlocking()
            databaseHelper.deleteUser().executeAsBlocking()
            if (user != null) {
                databaseHelper.saveUser(user).executeAsBlocking()
            }
            // Marked successful before the bot helper and analytics run, so an exception from them
            // still lets endTransaction in finally commit the new row.
            storIoDb.setTransactionSuccessful()
            botHelper.onUserChanged(oldUser, user)

            if (user == null) {
                // With no user, both id properties are sent as null and the card number property
                // as "0".
                analyticsManager.track(
                    AnalyticsProperty(
                        AnalyticsPropertyName.PROPERTY_USER_ID.value,
                        null
                    ),
                    AnalyticsProperty(
                        AnalyticsPropertyName.PROPERTY_PETROVICH_USER_ID.value,
                        null
                    ),
                    AnalyticsProperty(
                        AnalyticsPropertyName.PROPERTY_CARD_NUMBER.value,
                        "0"
                    )
                )
            } else if ((oldUser == null || oldUser.id != user.id) || if (oldUser.card == null) user.card != null else oldUser.card?.number != (user.card?.number ?: "")) {
                // Tracks only when there was no stored user, the id changed, or the card changed.
                // If the old user had no card, any new card counts. Otherwise, the old number is
                // compared with the new one, and a missing new card counts as "". Example: old
                // number "123" and no new card give "123" != "", so tracking runs. Old number ""
                // and no new card give no call.
                analyticsManager.track(
                    AnalyticsProperty(
                        AnalyticsPropertyName.PROPERTY_USER_ID.value,
                        user.id.toString()
                    ),
                    AnalyticsProperty(
                        AnalyticsPropertyName.PROPERTY_PETROVICH_USER_ID.value,
                        user.id.toString()
                    ),
                    AnalyticsProperty(
                        AnalyticsPropertyName.PROPERTY_CARD_NUMBER.value,
                        if (user.card != null) user.card.number else ""
                    )
                )
            }
        } finally {
            // Without a successful mark, for example when a database step throws, ending here
            // rolls the delete and insert back.
            storIoDb.endTransaction()
        }
    }

    /**
     * The city observable emits a single item, so zip emits at most one pair, and only after the
     * network user call succeeds.
     */
    fun getProfileData(): Observable<Pair<UserWithCouponsData, City>> {
        val userObs = getUserWithCoupons()
        val cityObs = getSelectedCity()
        return Observable.zip(userObs, cityObs, { userWithCouponsData, city ->
            Pair(userWithCouponsData, city)
        })
    }

    private fun getSelectedCity(): Observable<City> {
        // Observable.just takes an already computed value, so the blocking database read runs when
        // this method is called, on the caller's thread, not at subscription. A missing city
        // becomes a default City().
        return Observable.just(databaseHelper.getCityById(preferencesHelper.selectedCityId).executeAsBlocking()).map { city -> city ?: City() }
    }

    /**
     * Every argument is passed to UpdateUserParams as given, nulls included. The user returned by
     * the server is then stored through saveUser.
     */
    fun updateUser(cardNumber: String?, email: String?, firstName: String?, lastName: String?, login: String?,
                   newPassword: String?, phone: String?, pincode: String?): Observable<User> {
        return petrovichApiService.updateUser(
            UpdateUserParams(
                cardNumber,
                email,
                firstName,
                lastName,
                login,
                newPassword,
                phone,
                pincode
            )
        ).map { it.data.user }.doOnNext { saveUser(it) }
    }
}
