package ru.cynetro.petrovich.onboarding.presentation.debug

import androidx.lifecycle.MutableLiveData
import app.usecases.ResettableAction
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage
import util.result.Result2
import ru.cynetro.petrovich.onboarding.presentation.debug.globalLocalLogout as wipeLocalData

/** The debug panel's view model: saving the panel's settings first wipes the local session. */
class DebugViewModel(
    val appDatabase: DatabaseStorage,
    val logoutUseCase: ResettableAction
) : BaseViewModel() {

    val loadableResult = MutableLiveData<Result2<Unit>>()

    fun globalLocalLogout() = launchLoadData(loadableResult, true) { wipeLocalData() }
}
