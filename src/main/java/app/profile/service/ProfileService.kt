package app.profile.service

import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

interface ProfileService {

    /**
     * This can emit null, so collectors must handle having no profile.
     */
    val observeProfile: Flow<Profile?>

    suspend fun loadProfile(): Profile

    suspend fun saveProfile(profile: Profile)

    /**
     * Returns the resulting Profile. The verification code, first name and email are required, and
     * the rest may be null.
     */
    suspend fun updateProfile(
        verificationCode: String,
        bonusCardNumber: String?,
        firstName: String,
        lastName: String?,
        email: String,
        bodId: String?,
        users1cId: String?,
        personalAccount: String?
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

    suspend fun checkEmail(email: String): Boolean

    suspend fun logout()

    suspend fun getPhoneNumber(): String?

    suspend fun getProfile(): Profile?

    suspend fun isProfileComplete(): Boolean

    suspend fun setEmail(email: String?)

    suspend fun hasEmail(): Boolean

    suspend fun hasSession(): Boolean

    suspend fun isVerified(): Boolean

    suspend fun isAuthorized(): Boolean

    suspend fun hasPhone(): Boolean

    suspend fun setPhone(phone: String)

    suspend fun clearSession()

    suspend fun clearEmail()

    suspend fun setCityId(cityId: Int)

    suspend fun hasCompany(): Boolean

    suspend fun getCompanyId(): Int?

    suspend fun setCompanyId(id: Int)

    /**
     * Unlike getCityId and getCompanyId, this is non-null, so callers have no null case to handle.
     */
    suspend fun getCity(): CityShort

    suspend fun saveCity(city: CityShort)

    suspend fun getCityId(): Int?

    suspend fun isSubscribed(): Boolean

    /**
     * Accepts null as well as true and false.
     */
    suspend fun setSubscribed(flag: Boolean?)

    suspend fun clearCache()

    suspend fun clearCompany()

    suspend fun clearCity()

    suspend fun clearPhone()

    suspend fun refreshProfile()

    suspend fun resetProfile()
}
