/*
 * Holds the state of the user's profile tab: the profile, the loyalty card, the list of estimates
 * and whether to prompt for a phone number. Profile and card load in parallel into separate
 * LiveData, and a mediator merges them into one screen status through combineResources. Loading
 * the card also updates the phone prompt flags in screenLiveData and may post a congratulations
 * loyalty type. The click handlers launch use cases whose results reach the UI as one-shot events.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.estimates.ui.EstimateNavigator
import app.throttle.Throttle
import app.usecases.RefreshProfileUseCase
import app.usecases2.LoyaltyStatusUseCase
import app.viewholder.SingleLiveEvent
import retrofit2.HttpException
import util.result.Result2
import validation3.NoParams
import vm.BaseOutDestinations
import vm.InDestinations
import kotlinx.coroutines.launch
import profile.model.ProfileNeedShowAddPhone
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.domain.GetListedEstimatesUseCase
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.domain.AddExistingCardUseCase
import ru.cynetro.petrovich.loyalty.domain.ChangeLoyaltyUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.domain.GetCombinedProfileUseCase
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.profile.domain.GetLoyaltyCongratulationsDialogTypeUseCase
import ru.cynetro.petrovich.profile.domain.SetLastKnownLoyaltyUseCase
import ru.cynetro.petrovich.profile.domain.SetUserOpenedProfileWithoutPincodeUseCase
import ru.cynetro.petrovich.profile.managers.GoogleWalletHelper
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesChangedType
import ru.cynetro.petrovich.profile.presentation.profiletab.base.ProfileBaseViewModel

class UserProfileViewModel(
  private val getCombinedProfileUseCase: GetCombinedProfileUseCase,
  private val getListedEstimatesUseCase: GetListedEstimatesUseCase,
  private val getLoyaltyCardDataUseCase: LoyaltyStatusUseCase,
  inDestinations: InDestinations,
  private val getLoyaltyCongratulationsDialogTypeUseCase: GetLoyaltyCongratulationsDialogTypeUseCase,
  private val setLastKnownLoyaltyUseCase: SetLastKnownLoyaltyUseCase,
  val userOutDestinations: EstimateNavigator,
  getUserOpenedProfileWithoutPincodeUseCase: RefreshProfileUseCase,
  setUserOpenedProfileWithoutPincodeUseCase: SetUserOpenedProfileWithoutPincodeUseCase,

  private val addExistingCardUseCase: AddExistingCardUseCase,
  private val changeLoyaltyUseCase: ChangeLoyaltyUseCase,
  private val sendPincodeUseCase: SendPincodeUseCase,
  private val googleWalletHelper: GoogleWalletHelper,
  baseOutDestinations: BaseOutDestinations,

  getLocalCityUseCase: GetLocalCityUseCase,
  getOrdersInProgressUseCase: GetOrdersInProgressUseCase,
  isUpdateOrdersUseCase: Throttle
) : ProfileBaseViewModel(inDestinations, baseOutDestinations, getLocalCityUseCase, getOrdersInProgressUseCase, isUpdateOrdersUseCase) {

  /**
   * Shared by loadProfile, refreshLoyalty and combineResources. It is set before a load starts,
   * read to build the loading status, and reset to false once the merged state is a success or a
   * failure.
   */
  private var isRefreshing = false

  private val profileLiveData = MutableLiveData<Result2<Profile>>()
  val profileState: LiveData<Result2<Profile>>
    get() = profileLiveData

  /**
   * The pair holds the card, or null when the card request returned 403, and whether the Google
   * Wallet API is available.
   */
  private val loyaltyLiveData = MutableLiveData<Result2<Pair<LoyaltyCardData?, Boolean>>>()
  val loyaltyState: LiveData<Result2<Pair<LoyaltyCardData?, Boolean>>>
    get() = loyaltyLiveData

  /**
   * Set only by the two sources added in init, so it changes whenever the profile or the card
   * state changes.
   */
  val loyaltyMediator = MediatorLiveData<Result2<Unit>>()

  private val estimatesLiveData = MutableLiveData<List<ListedEstimate>>()
  val estimatesState: LiveData<List<ListedEstimate>>
    get() = estimatesLiveData


  /**
   * Posts the loyalty type for the congratulations dialog once per load that yields one.
   */
  private val _loyaltyTypeEvent = SingleLiveEvent<LoyaltyType>()
  val loyaltyTypeState = _loyaltyTypeEvent as LiveData<LoyaltyType>

  private val _walletEvent = SingleLiveEvent<Unit>()
  val conflictEvent = SingleLiveEvent<Result2<Unit>>()
  val conflictState = conflictEvent as LiveData<Result2<Unit>>

  private val _addCardEvent = SingleLiveEvent<Result2<Unit>>()
  val addCardState = _addCardEvent


  private val _pincodeErrorEvent = SingleLiveEvent<Result2<Unit>>()
  val pincodeErrorState = _pincodeErrorEvent as LiveData<Result2<Unit>>

  private val _pincodeSuccessEvent = SingleLiveEvent<Result2<Unit>>()
  val pincodeSuccessState = _pincodeSuccessEvent as LiveData<Result2<Unit>>

  /**
   * Starts with both flags false, so no phone prompt shows until a load sets a flag.
   */
  private val screenLiveData = MutableLiveData<ProfileNeedShowAddPhone>(
    ProfileNeedShowAddPhone(
      isProfileEmptyPhone = false,
      isLoyaltyEmptyPhone = false
    )
  )
  val screenState: LiveData<ProfileNeedShowAddPhone>
    get() = screenLiveData

  // Объединяет состояния загрузки профиля и бонусной карты в одно состояние экрана
  private fun combineResources(profileData: Result2<*>?, loyaltyData: Result2<*>?): Result2<Unit> {
    // Both states must exist and must not be Partial; otherwise the merged state stays loading.
    if (profileData != null &&
      loyaltyData != null &&
      profileData !is Result2.Partial<*>?&&
      loyaltyData !is Result2.Partial<*>?
    ) {
      // A profile failure takes priority over a card failure. For example, profile Failure plus
      // card Success gives the profile's error. Only a success or a failure clears isRefreshing.
      return when {
        profileData is Result2.Failure<*> -> {
          isRefreshing = false
          Result2.error(profileData.error)
        }
        loyaltyData is Result2.Failure<*> -> {
          isRefreshing = false
          Result2.error(loyaltyData.error)
        }
        loyaltyData is Result2.Success<*>&& profileData is Result2.Success<*> -> {
          isRefreshing = false
          Result2.success(Unit)
        }
        else -> {
          // Reached when neither state is a failure and at least one is still loading.
          Result2.loading(isRefreshing = isRefreshing)
        }
      }
    }

    return Result2.loading(isRefreshing = isRefreshing)
  }



  /**
   * При ошибке загрузки бонусной карты, я отображаю кнопку "Войти по номеру телефона"
   * если вернулась ошибка является forbidden
   *
   * Ошибка Forbidden означает 403 ошибку и что нет номера телефона в профиле
   */
  private suspend fun loadLoyaltyInfo(): LoyaltyCardData? {
    // A 403 is handled here; any other HTTP error is rethrown to the launchLoadData block in
    // refreshLoyalty.
    try {
      val loyaltyCard = getLoyaltyCardDataUseCase.execute(NoParams)
      // карта загрузилась, поэтому скрываем кнопку "Войти по номеру телефона"
      val showAddPhoneState = screenLiveData.value ?: ProfileNeedShowAddPhone(
        isProfileEmptyPhone = false,
        isLoyaltyEmptyPhone = false
      )
      // Copies the current flags so that isProfileEmptyPhone, set from profile data, is kept.
      screenLiveData.value = showAddPhoneState.copy(isLoyaltyEmptyPhone = false)
      return loyaltyCard
    } catch (e: HttpException) {
      // A 403 means the profile has no phone number. The card becomes null, and the "Log in by
      // phone number" prompt is shown instead of an error.
      if (e.code() == 403) {
        val showAddPhoneState = screenLiveData.value ?: ProfileNeedShowAddPhone(
          isProfileEmptyPhone = false,
          isLoyaltyEmptyPhone = false
        )
        screenLiveData.value = showAddPhoneState.copy(isLoyaltyEmptyPhone = true)
        return null
      } else {
        throw  e
      }
    }
  }

  private fun getEstimates() {
    viewModelScope.launch {
      estimatesLiveData.postValue(getListedEstimatesUseCase.execute(GetListedEstimatesUseCase.Params(10)))
    }
  }

  init {
    // The profile source also sets isProfileEmptyPhone on success. A null profile or a blank phone
    // counts as empty.
    loyaltyMediator.addSource(profileLiveData) { profileData ->
      when (profileData) {
        is Result2.Success -> {
          val profileEntity = profileData.data
          val showAddPhoneState = screenLiveData.value ?: ProfileNeedShowAddPhone(
            isProfileEmptyPhone = false,
            isLoyaltyEmptyPhone = false
          )
          screenLiveData.value = showAddPhoneState.copy(
            isProfileEmptyPhone = profileEntity?.phone.isNullOrBlank()
          )
        }
        else -> Unit
      }
      // Reads the card's latest value, so whichever of the two loads finishes last produces the
      // final merged state.
      loyaltyMediator.value = combineResources(profileData, loyaltyState.value)
    }
    loyaltyMediator.addSource(loyaltyState) { loyaltyData ->
      loyaltyMediator.value = combineResources(profileState.value, loyaltyData)
    }
  }

  /**
   * Null unless the card state is a success holding a card.
   */
  internal fun currentLoyaltyCard(): LoyaltyCardData? = loyaltyLiveData.value?.valueOrNull?.first

  /**
   * Загружает профиль пользователя и данные бонусной карты.
   */
  fun loadProfile(force: Boolean = false, isRefreshing: Boolean = true) {
    // Stored before either load starts, so the loading status built meanwhile carries this flag.
    // refreshLoyalty then stores the same value again.
    this.isRefreshing = isRefreshing
    launchLoadDataInScope(profileLiveData, getCombinedProfileUseCase.loadData(GetCombinedProfileUseCase.Params(force)))
    refreshLoyalty(isRefreshing)
  }

  /** The loyalty card alone, again: after its screens (add, choose, PIN, barcode) report back, or a retry. */
  fun refreshLoyalty(isRefreshing: Boolean = false) {
    // Defaults to false, so a standalone refresh reports a plain load rather than a
    // pull-to-refresh.
    this.isRefreshing = isRefreshing
    launchLoadData(loyaltyLiveData, true) {
      // When there is no card (403), the result is (null, false), and the congratulations check
      // and the wallet check are skipped.
      val loyaltyCard = loadLoyaltyInfo() ?: return@launchLoadData null to false

      // A separate coroutine, so the card result is returned without waiting for the dialog type
      // lookup or the save of the last known loyalty.
      viewModelScope.launch {
        getLoyaltyCongratulationsDialogTypeUseCase.execute(loyaltyCard).loyaltyType?.let { loyaltyType ->
          _loyaltyTypeEvent.postValue(loyaltyType)
        }
        setLastKnownLoyaltyUseCase.execute(loyaltyCard)
      }
      loyaltyCard to googleWalletHelper.isWalletApiAvailable()
    }
  }

  fun onEstimatesChanged(estimatesChangedType: EstimatesChangedType) {
    // ONLY_ONE reloads in place. FULL first posts an empty list so the old items disappear while
    // the reload runs. Other values do nothing.
    when (estimatesChangedType) {
      EstimatesChangedType.ONLY_ONE -> {
        getEstimates()
      }
      EstimatesChangedType.FULL -> {
        estimatesLiveData.postValue(emptyList())
        getEstimates()
      }
      else -> {
        // ignore
      }
    }
  }

  // region OnClick events receiver

  fun onEnterPincodeClicked(success: Boolean) {
    // Both branches call the same use case. They differ only in which event receives the result.
    if (success) {
      launchLoadData(_pincodeSuccessEvent, true) {
        sendPincodeUseCase.execute(NoParams)
      }
    } else {
      launchLoadData(_pincodeErrorEvent, true) {
        sendPincodeUseCase.execute(NoParams)
      }
    }
  }


  fun onCouponsToggled(isChecked: Boolean) {
    // Redirects when the toggle is on, or when it is off but the card lists unavailable coupons.
    // For example, off with no card or an empty list means no navigation.
    val shouldRedirect = isChecked || currentLoyaltyCard()?.ub?.coupons?.unavailable.isNullOrEmpty().not()
    if (shouldRedirect) {
      navigate(userOutDestinations.openLogin(isChecked))
    }
  }

  // region LoyaltyCard

  internal fun changeLoyalty(newType: LoyaltyType) {
    // The outcome goes to addCardState, the same event used for card changes.
    launchLoadData(_addCardEvent, true) {
      changeLoyaltyUseCase.execute(newType)
    }
  }
  // endregion

  // region LoyaltyCard Conflict

  internal fun resolveExistingCardConflict() {
    // The result goes to conflictState so the UI can close or report the conflict.
    launchLoadData(conflictEvent, true) {
      addExistingCardUseCase.execute(NoParams)
    }
  }
  // endregion


  // region Google Wallet

  internal fun onAddToGoogleWalletClicked(loyaltyCardData: String, activity: Activity) {
    // Runs in viewModelScope with the caller's Activity. Failures are not mapped to any LiveData
    // here.
    viewModelScope.launch {
      googleWalletHelper.addLoyaltyCard(loyaltyCardData, activity)
    }
  }


  // endregion Google Wallet


}
