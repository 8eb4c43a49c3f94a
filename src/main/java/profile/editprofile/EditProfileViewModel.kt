/*
 * View model of the profile edit screen, which loads the profile, validates and saves form fields,
 * signs out and opens account deletion. Each action runs through BaseViewModel's launchLoadData
 * helpers, which push the outcome into one of three holders: profileResult keeps the latest load
 * result, while profileEvent and unitEvent carry save and logout results as events. Loading and
 * saving are done by the imported functions getProfile and validateFieldsAndUpdateProfile, renamed
 * on import to loadProfile and updateProfile so they do not clash with this class's members of the
 * same names.
 */
package profile.editprofile

import androidx.lifecycle.MutableLiveData
import app.format.PhoneParser
import app.usecases.ParamsFlowAction
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase
import ru.cynetro.petrovich.profile.domain.UpdateMobilePushUseCase
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.profile.domain.ValidateEditProfileFieldsUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2
import kotlinx.coroutines.flow.Flow
import validation3.NoParams
import ru.cynetro.petrovich.profile.presentation.editprofile.getProfile as loadProfile
import ru.cynetro.petrovich.profile.presentation.editprofile.validateFieldsAndUpdateProfile as updateProfile

class EditProfileViewModel(
    val getProfileFromApiUseCase: GetProfileFromApiUseCase,
    val validateEditProfileFieldsUseCase: ValidateEditProfileFieldsUseCase,
    val phoneHelper: PhoneParser,
    val updateMobilePushUseCase: UpdateMobilePushUseCase,
    val updateProfileUseCase: UpdateProfileUseCase,
    val inDestinations: EditProfileInDestinations,
    val outDestinations: EditProfileOutDestinations,
    private val logoutUseCase: ParamsFlowAction,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    val profileResult = MutableLiveData<Result2<Profile>>()
    /**
     * Each ...View property is the same object as its mutable holder, not a read-only copy, and
     * keeps the mutable type.
     */
    val profileResultView = profileResult

    val profileEvent = SingleLiveEvent<Result2<Profile>>()
    val profileEventView = profileEvent

    val unitEvent = SingleLiveEvent<Result2<Unit>>()
    val unitEventView = unitEvent

    /**
     * Public mutable state; nothing in this class reads or writes these two fields.
     */
    var profile: Profile? = null
    var pendingPhone: String? = null

    /**
     * Loads the profile into profileResult, a MutableLiveData that keeps the last value for
     * observers attaching later.
     */
    @Suppress("UNCHECKED_CAST")
    fun getProfile() = launchLoadData(profileResult, true) { loadProfile() }

    /** Saves what the form holds; the result closes the screen or shows each field's error. */
    @Suppress("UNCHECKED_CAST")
    fun validateFieldsAndUpdateProfile(
        firstName: String, lastName: String, login: String, phone: String, email: String, subscribe: Boolean
    ) = launchLoadData(profileEvent, true) {
        // The argument order differs from this method's own, with phone first here, so keep the
        // two lists in step when editing either.
        updateProfile(phone, firstName, lastName, login, email, subscribe)
    }

    /** Signs out on the server and here; the result leads to the guest's profile. */
    @Suppress("UNCHECKED_CAST")
    fun logout() = launchLoadDataInScope(unitEvent, logoutUseCase.observe(NoParams) as Flow<Result2<Unit>>)

    /**
     * Deletes nothing itself; it only navigates to whatever inDestinations.deleteProfileScreen()
     * returns.
     */
    fun deleteProfile() = navigate(inDestinations.deleteProfileScreen())
}
