/*
 * Handles authentication by wrapping API calls and saving their results through PreferencesHelper
 * and UserRepository. The calls cover temporary registration, login by password or phone pincode,
 * full registration, password recovery, pincode requests and logout. Each login-style call unwraps
 * the WebResponse data and, in doOnNext, stores the returned token and user before subscribers
 * receive the item. tempRegistration stores a base token, while login and registration store a
 * user token. Logout calls the server first and resets local state only after that call emits, and
 * nothing runs until a returned Observable is subscribed.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.EmptyModel
import ru.cynetro.petrovich.data.model.Login
import ru.cynetro.petrovich.data.model.user.PushSettings
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.PincodeType
import ru.cynetro.petrovich.data.remote.WebResponse
import ru.cynetro.petrovich.data.remote.requestsparams.LoginByPhoneParams
import ru.cynetro.petrovich.data.remote.requestsparams.LoginParams
import ru.cynetro.petrovich.data.remote.requestsparams.LogoutParams
import ru.cynetro.petrovich.data.remote.requestsparams.RecoverPasswordParams
import ru.cynetro.petrovich.data.remote.requestsparams.RegistrationCheckParams
import ru.cynetro.petrovich.data.remote.requestsparams.RegistrationParams
import ru.cynetro.petrovich.data.remote.requestsparams.RequestPincodeParams
import ru.cynetro.petrovich.data.remote.requestsparams.TempRegistrationParams

import rx.Observable

import timber.log.Timber

class AuthRepository(
        private val cartRepository: CartRepository,
        private val petrovichApiService: PetrovichApiService,
        private val preferencesHelper: PreferencesHelper,
        private val databaseHelper: DatabaseHelper,
        private val userRepository: UserRepository
) {

    fun getToken(): String {
        return preferencesHelper.token
    }

    fun getTempToken(): String? {
        return preferencesHelper.tempToken
    }

    fun isHasBaseToken(): Boolean = preferencesHelper.isHasBaseToken()

    fun isAuthenticated(): Boolean = preferencesHelper.isAuthenticated()

    fun isUserAuthorized(): Boolean = preferencesHelper.isHasUserToken()

    fun setBaseToken(baseToken: String) {
        preferencesHelper.setBaseToken(baseToken)
    }

    fun setUserToken(userToken: String) {
        preferencesHelper.setUserToken(userToken)
    }

    /**
     * The user is saved only when isFirstStart is true, so later temporary registrations store the
     * base token but leave the saved user untouched.
     */
    fun tempRegistration(deviceId: String, isFirstStart: Boolean): Observable<Login> {
        return petrovichApiService.tempRegistration(TempRegistrationParams(deviceId))
                .map { loginWebResponse -> loginWebResponse.data }
                .doOnNext { login ->
                    preferencesHelper.setBaseToken(login.token)
                    if (isFirstStart) userRepository.saveUser(login.user)
                }
    }

    /**
     * Reuses the full logout and then clears the base token. Both steps are in doOnNext, so if the
     * logout request errors, no item is emitted and the base token stays.
     */
    fun changeServer(deviceId: String): Observable<EmptyModel?> {
        return logout(deviceId).doOnNext { emptyModel ->
            val isBaseTokenCleared = preferencesHelper.clearBaseToken()
            Timber.d("baseToken cleared - $isBaseTokenCleared")
        }
    }

    fun login(login: String, password: String, deviceId: String): Observable<Login> {
        val params = LoginParams(login, password, deviceId)
        val loginObservable = petrovichApiService.login(params)
        return baseLogin(login, null, loginObservable)
    }

    fun loginByPhone(phone: String, pincode: String, deviceId: String): Observable<Login> {
        val params = LoginByPhoneParams(phone, pincode, deviceId)
        val loginObservable = petrovichApiService.loginByPhone(params)
        return baseLogin(null, phone, loginObservable)
    }

    /**
     * Both login paths share this method: it unwraps the response and, before emitting, stores the
     * user token and the user, so subscribers see state that has already been saved.
     */
    private fun baseLogin(login: String?, phone: String?, observable: Observable<WebResponse<Login>>): Observable<Login> {
        return observable
                .map { it.data }
                .doOnNext {
                    preferencesHelper.setUserToken(it.token)
                    userRepository.saveUser(it.user)
                }
    }

    fun registration(
            cardNumber: String,
            firstName: String,
            secondName: String,
            email: String,
            phone: String?,
            pincode: String?,
            deviceId: String
    ): Observable<Login> {
        val params = RegistrationParams(
                cardNumber,
                email,
                firstName,
                secondName,
                deviceId,
                phone,
                pincode
        )
        // preferencesHelper.token is read when this method builds the Observable, not when it is
        // subscribed, so the token sent is the one stored at call time.
        return petrovichApiService.registrationWithTempToken(preferencesHelper.token, params)
                .map { loginWebResponse -> loginWebResponse.data }
                .doOnNext { login ->
                    preferencesHelper.setUserToken(login.token)
                    userRepository.saveUser(login.user)
                }
    }

    fun recoveryPassword(login: String): Observable<EmptyModel?> {
        // This call only maps out the response data and saves nothing locally.
        return petrovichApiService.recover(RecoverPasswordParams(login))
                .map { it.data }
    }

    fun checkRegistrationContacts(email: String, phone: String): Observable<EmptyModel?> {
        return petrovichApiService.checkRegistrationContacts(RegistrationCheckParams(email, phone))
                .map { it.data }
    }

    fun requestPinCode(
            params: RequestPincodeParams,
            pincodeType: PincodeType
    ): Observable<EmptyModel?> {
        // PHONE_EDIT and BINDING share the edit-phone endpoint. Any other pincode type makes no
        // request and emits an empty model at once.
        return when (pincodeType) {
            PincodeType.AUTHORIZATION -> petrovichApiService.requestPincodeAuthorization(params)
                    .map { it.data }
            PincodeType.REGISTRATION -> petrovichApiService.requestPincodeRegistration(params)
                    .map { it.data }
            PincodeType.PHONE_EDIT,
            PincodeType.BINDING -> petrovichApiService.requestPincodeEditPhone(params)
                    .map { it.data }
            else -> Observable.just(EmptyModel())
        }
    }

    private fun deleteInstallation(): Observable<Void?> {
        // Emits one null item, so the flatMap in logout fires exactly once.
        return Observable.just(null)
    }

    fun logout(deviceId: String): Observable<EmptyModel?> {
        // onErrorResumeNext swallows errors from deleteInstallation so they cannot block the
        // server logout. localLogout runs only after the API emits, so a failed logout request
        // leaves local data in place.
        return deleteInstallation()
                .onErrorResumeNext(Observable.just<Void?>(null))
                .flatMap {
                    petrovichApiService.logout(LogoutParams(deviceId))
                            .map { it.data }
                            .doOnNext { localLogout() }
                }
    }

    /**
     * Resets local state without contacting the server.
     */
    fun localLogout() {
        // A blank user with zero ids, type FIZ and empty push settings is passed to saveUser last,
        // right after null.
        val user = User(
                0,
                0,
                UserType.FIZ,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                PushSettings(null),
                null,
                null
        )
        // Steps run in this order: preferences, then the user (null, then the blank user), then
        // the local cart, then the database tables.
        preferencesHelper.clear()
        userRepository.saveUser(null)
        userRepository.saveUser(user)
        cartRepository.clearLocalCart()
        // These subscriptions are neither kept nor given error handlers, so localLogout cannot
        // report whether the deletes succeeded.
        databaseHelper.deleteAllOrderParams().asRxObservable().subscribe()
        databaseHelper.deleteAllLastUsedAddess().asRxObservable().subscribe()
        databaseHelper.deleteAllReviews().asRxObservable().subscribe()
    }

}
