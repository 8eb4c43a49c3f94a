/*
 * Contract for the user's profile and session state. Suspend calls load, save, update and check
 * profile data, and observeProfile streams stored profiles. Plain getters and setters cover flags
 * and ids such as email, phone, city, company, subscription and loyalty type. Implementations
 * decide where these values live; callers only see this interface.
 */
package app.profile.service

import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

interface ProfileService {

    /**
     * Emits only stored profiles, so a collector sees nothing while no profile is stored.
     */
    fun observeProfile(): Flow<Profile>

    /**
     * Returns null when no profile is available, unlike updateProfile, whose return type is
     * non-null.
     */
    suspend fun loadProfile(): Profile?

    suspend fun saveProfile(profile: Profile)

    /**
     * Only firstName, email and phone are required; the other fields may be passed as null.
     */
    suspend fun updateProfile(
        firstName: String,
        lastName: String?,
        email: String,
        login: String?,
        phone: String,
        pinCode: String?,
        password: String?,
        passwordConfirm: String?
    ): Profile

    suspend fun updateProfileWithPhoto(
        name: String?,
        birthdate: Phone?,
        email: String?,
        bodId: String,
        photoId: List<MediaUploads.UploadedMediaItem>
    )

    suspend fun updateEmail(
        email: String?
    )

    suspend fun updatePhoneVisibility(
        phone: String,
        hasPhone: Boolean
    )

    /**
     * Returns a yes-or-no answer for the given address; what is checked is left to the
     * implementation.
     */
    suspend fun checkEmail(email: String): Boolean

    fun logout()

    fun getPhoneNumber(): String?

    suspend fun getProfile(): Profile?

    fun isProfileComplete(): Boolean

    fun setEmail(email: String)

    fun hasEmail(): Boolean

    fun hasSession(): Boolean

    fun isVerified(): Boolean

    fun isAuthorized(): Boolean

    fun hasPhone(): Boolean

    fun setPhone(phone: String?)

    fun clearSession()

    fun clearEmail()

    fun setCityId(cityId: Int)

    fun hasCompany(): Boolean

    fun getCompanyId(): Int?

    fun setCompanyId(id: Int)

    /**
     * Null until a city is chosen, like getCityId and getCompanyId.
     */
    fun getCity(): CityShort?

    suspend fun saveCity(city: CityShort)

    fun getCityId(): Int?

    fun isSubscribed(): Boolean

    /**
     * The flag is nullable, so callers may pass null as well as true or false.
     */
    suspend fun setSubscribed(flag: Boolean?)

    fun clearCache()

    fun clearCompany()

    fun clearCity()

    fun clearPhone()

    fun refreshProfile()

    fun resetProfile()

    /** The loyalty programme last seen on the user's card (a LocalLoyaltyType name), null if none. */
    fun getLocalLoyaltyType(): String?

    fun setLoyaltyType(type: String?)
}
