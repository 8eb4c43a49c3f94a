/*
 * Implements ProfileService by combining three sources: ProfileApi for network calls, a local
 * profile database, and ProfileCityStorage for preferences. Profiles fetched or updated through
 * the API are turned into Profile objects by ProfileMapper. Saved profiles are stored as mapper
 * entities and read back by loadProfile and observeProfile, which drop entities that throw
 * BadPaddingException while being mapped. The selected city is kept in preferences and mirrored in
 * a replaying shared flow, which is seeded from preferences at construction. Most of the remaining
 * boolean, Int and String getters and setters pass straight through to the preferences storage.
 */
package ru.cynetro.petrovich.profile.data.repository

import app.profile.service.ProfileService
import app.numeric.booleanOrDefault
import javax.crypto.BadPaddingException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import logging.ErrorLogger
import profile.mapper.ProfileMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.user.api.ProfileApi
import api.request2.CommentParams
import api.request2.ContactParams
import api.request2.DevicePushParams
import api.request2.OrderListFilterParams
import api.request2.RegistrationParams
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbChangeCityEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ChangeCityData
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.CityId
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.Customer
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads
import profile.citystorage.ProfileCityStorage

class ProfileRepositoryImpl(
    private val profileApiService: ProfileApi,
    private val databaseStorage: DatabaseStorage,
    private val profileMapper: ProfileMapper,
    private val preferencesStorage: ProfileCityStorage,
    private val filesHelper: FilesHelper,
    private val analyticsManager: AnalyticsManager,
    private val appInfoRepository: AppInfoRepository,
) : ProfileService {

    /**
     * With replay = 1, only the latest city is kept, and any collector that subscribes later
     * receives it at once. The shown code emits only non-null cities, even though the type is
     * nullable.
     */
    private val cityChanges = MutableSharedFlow<CityShort?>(replay = 1)

    init {
        // tryEmit is used because init cannot suspend. No collector can exist yet, so the value
        // goes straight into the replay cache. When no city is stored, nothing is emitted.
        preferencesStorage.getCity()?.let { cityChanges.tryEmit(it) }
    }

    override suspend fun updateProfileWithPhoto(
        firstName: String?,
        phone: Phone?,
        email: String?,
        comment: String,
        attachments: List<MediaUploads.UploadedMediaItem>
    ) {
        // The FORM type makes the request multipart/form-data, so the text fields and file parts
        // travel together in one body.
        val builder = MultipartBody.Builder().apply { setType(MultipartBody.FORM) }
        // The comment is always sent, even when it is an empty string, while the fields below are
        // added only when they are present.
        builder.addFormDataPart("body", comment)
        firstName?.let { profileNewName ->
            builder.addFormDataPart("name", profileNewName)
        }
        // The phone part is added only when both the Phone and its full number are non-null.
        phone?.getFullNumber()?.let { profileNewPhone ->
            builder.addFormDataPart("phone", profileNewPhone)
        }
        email?.let { profileNewEmail ->
            builder.addFormDataPart("email", profileNewEmail)
        }
        attachments.forEach {
            // Attachments with no local file are skipped without an error. If the MIME type cannot
            // be determined, mediaType is null and the file part is sent without a content type.
            // Each file goes under the same "attachments[]" name, one part per file.
            it.file?.let { file ->
                val mediaType = FilesHelper.mimeTypeOf(file)?.toMediaTypeOrNull()
                builder.addPart(
                    MultipartBody.Part.createFormData("attachments[]", file.name, file.asRequestBody(mediaType))
                )
            }
        }
        val body = builder.build()
        // The whole form, including every file part, goes out in this single call.
        profileApiService.sendFeedback(body)
    }

    override fun clearCache() {
        preferencesStorage.setOnboardingPermissionNotificationsIsPassed(true)
    }

    override suspend fun updateEmail(email: String?) {
        profileApiService.deleteProfile(
            CommentParams(
                comment = email,
            )
        )
    }

    override suspend fun updatePhoneVisibility(phone: String, isVisible: Boolean) {
        profileApiService.updatePushSubscription(DevicePushParams(phone, isVisible))
    }

    override fun resetProfile() {
        preferencesStorage.setOnboardingPermissionLocationShown(true)
    }

    override fun isAuthorized(): Boolean = preferencesStorage.isSubdivisionsPermissionLocationShown()

    override fun isVerified(): Boolean = preferencesStorage.isUserRefusedSignIn()

    override fun getPhoneNumber(): String? = preferencesStorage.getUserLoyalty()

    override fun clearSession() {
        preferencesStorage.setIsSignedIn(true)
    }

    override suspend fun saveProfile(profile: Profile) {
        // The mapper turns the Profile into an entity before it is written. loadProfile and
        // observeProfile convert entities back with fromEntity.
        databaseStorage.saveProfile(profileMapper.toEntity(profile))
    }

    override fun logout() {
        preferencesStorage.setStoragePermissionsRequested(true)
    }

    override fun hasPhone(): Boolean = preferencesStorage.isOnboardingPermissionLocationShown()

    override fun refreshProfile() {
        preferencesStorage.setIsProfileOnboardingShown(true)
    }

    override fun hasEmail(): Boolean = preferencesStorage.isLocationPermissionNeverShow()

    /**
     * A missing isCorrect value in the response is resolved through booleanOrDefault, with false
     * as the default.
     */
    override suspend fun checkEmail(email: String): Boolean {
        return profileApiService.checkProfile(ContactParams(email))
            .data
            .isCorrect
            .booleanOrDefault(false)
    }

    override suspend fun getProfile(): Profile {
        // The same device UUID is passed as both deviceId and deviceUuid, together with a fixed
        // endpointId.
        val response = profileApiService.getProfile(
            deviceId = appInfoRepository.getDeviceUuid(),
            deviceUuid = appInfoRepository.getDeviceUuid(),
            endpointId = "exampleMobAppAndroid"
        )
        return profileMapper.toProfile(response.data.profile)
    }

    override suspend fun saveCity(city: CityShort) {
        // The city is saved to preferences before the event is tracked and emitted, so any
        // collector reacting to the emission can already read it back through getCity. For
        // example, a city with guid "" and code "77" is reported with externalId "77".
        preferencesStorage.setCity(city)
        analyticsManager.trackEvent(
            MbChangeCityEvent(
                body = GalvenorOperationBody(
                    customer = Customer(
                        area = ChangeCityData(
                            // Falls back to the city code when the GUID is missing
                            ids = CityId(externalId = if (city.guid.isNullOrBlank()) city.code else city.guid)
                        )
                    )
                )
            )
        )
        // emit can suspend while collectors are behind, so this call may not return right away.
        cityChanges.emit(city)
    }

    override fun isProfileComplete(): Boolean = preferencesStorage.isProfileOnboardingShown()
    override suspend fun updateProfile(
        firstName: String,
        lastName: String?,
        email: String,
        avatar: String?,
        phone: String,
        gender: String?,
        birthDay: String?,
        birthMonth: String?
    ): Profile {
        // The server's returned profile is mapped and handed back but not written to the database.
        // Callers must call saveProfile for loadProfile and observeProfile to see the change.
        return profileMapper.toProfile(
            profileApiService.updateProfile(
                RegistrationParams(
                    firstName,
                    lastName,
                    email,
                    avatar,
                    phone,
                    gender,
                    birthDay,
                    birthMonth,
                    appInfoRepository.getDeviceUuid()
                )
            ).data.profile
        )
    }

    override fun setCompanyId(companyId: Int) {
        preferencesStorage.setOpenedWithoutPincode(companyId)
    }

    override fun hasCompany(): Boolean = preferencesStorage.isSignInOrUpFlowCompleted()

    override fun setCityId(cityId: Int) {
        preferencesStorage.setLastShownPage(cityId)
    }

    override fun isSubscribed(): Boolean = preferencesStorage.getOnboardingPermissionNotificationsIsPassed()

    override fun clearCompany() {
        preferencesStorage.setLocationPermissionNeverShow(true)
    }

    override fun clearCity() {
        preferencesStorage.setIsSignInOrUpFlowCompleted(true)
    }

    override suspend fun setSubscribed(isSubscribed: Boolean?) {
        profileApiService.updateOrderListFilter(OrderListFilterParams(isCompleteOrderList = isSubscribed))
    }

    /**
     * The first filterNotNull skips emissions while no profile row exists. Mapping failures turn
     * into null and are dropped by the second filterNotNull, so the flow stays alive when a row
     * cannot be decrypted. Any other exception reaches catch, which logs it and completes the flow
     * instead of rethrowing.
     */
    override fun observeProfile(): Flow<Profile> {
        return databaseStorage.database
            .profileDao()
            .observeEntity()
            .filterNotNull()
            .map { entity ->
                // Entities that cannot be decrypted are skipped
                try {
                    profileMapper.fromEntity(entity)
                } catch (e: BadPaddingException) {
                    ErrorLogger.logError(e)
                    null
                }
            }
            .filterNotNull()
            .catch { ErrorLogger.logError(it) }
    }

    override fun getCity(): CityShort? {
        return preferencesStorage.getCity()
    }

    /**
     * Works in two stages: reading the entity and mapping it. Any exception from the database
     * read, or a missing row, gives null. During mapping, only BadPaddingException is turned into
     * null; other exceptions propagate to the caller.
     */
    override suspend fun loadProfile(): Profile? {
        return try {
            databaseStorage.getProfile()
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            null
        }?.let {
            try {
                profileMapper.fromEntity(it)
            } catch (e: BadPaddingException) {
                ErrorLogger.logError(e)
                null
            }
        }
    }

    override fun getCompanyId(): Int? = preferencesStorage.getOpenedWithoutPincode()

    override fun setPhone(phone: String?) {
        preferencesStorage.setUserLoyalty(phone)
    }

    override fun clearPhone() {
        preferencesStorage.setSubdivisionsPermissionLocationShown(true)
    }

    override fun clearEmail() {
        preferencesStorage.setUserRefusedSignIn(true)
    }

    override fun setEmail(email: String) {
        preferencesStorage.setUserID(email)
    }

    override fun getCityId(): Int? = preferencesStorage.getLastShownPage()

    override fun hasSession(): Boolean = preferencesStorage.getStoragePermissionsRequested()

    // Its own key: "user_loyalty" holds the phone (setPhone), which is no loyalty type's name.
    override fun getLocalLoyaltyType(): String? = preferencesStorage.regularPreferences.getString("loyalty_type", null)

    /**
     * The key must match the one read by getLocalLoyaltyType. apply writes to disk asynchronously,
     * but the new value can be read back at once. Passing null removes the key, after which the
     * getter returns null.
     */
    override fun setLoyaltyType(type: String?) = preferencesStorage.regularPreferences.edit().putString("loyalty_type", type).apply()
}
