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

class EditProfileViewModel(
    private val getProfileFromApiUseCase: GetProfileFromApiUseCase,
    private val validateEditProfileFieldsUseCase: ValidateEditProfileFieldsUseCase,
    private val phoneHelper: PhoneParser,
    private val updateMobilePushUseCase: UpdateMobilePushUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    val inDestinations: EditProfileInDestinations,
    val outDestinations: EditProfileOutDestinations,
    private val logoutUseCase: ParamsFlowAction,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    val profileResult = MutableLiveData<Result2<Profile>?>()
    /**
     * The same object as profileResult, not a read-only copy; values set through either are seen
     * by both.
     */
    val profileResultView = profileResult

    val profileEvent = SingleLiveEvent<Result2<Profile>?>()
    val profileEventView = profileEvent

    /**
     * Carries only success or failure of an action; the payload is Unit.
     */
    val unitEvent = SingleLiveEvent<Result2<Unit>>()
    val unitEventView = unitEvent

    /**
     * Plain mutable fields, not LiveData; changing profile or pendingPhone notifies no observer.
     */
    var profile: Profile? = null
    var pendingPhone: String? = null

}
