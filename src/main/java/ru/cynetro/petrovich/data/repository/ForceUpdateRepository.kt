/*
 * Asks the server whether the app must be updated and emits its isNeedUpdateApp flag, with
 * orDefault filling in a missing value.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.remote.PetrovichApiService
import app.numeric.orDefault

import rx.Observable

class ForceUpdateRepository(
    private val apiService: PetrovichApiService
) {

    fun isNeedForceUpdate(): Observable<Boolean> {
        return apiService.getForceUpdateData()
            .map { it.data.isNeedUpdateApp.orDefault() }
    }

}
