/*
 * On the view model's scope, sends permissionGrantedEvent when getProfileUseCase returns true and
 * permissionDeniedEvent otherwise, so exactly one event fires per call.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.viewholder.sendNull
import subdivisionlist.SubdivisionListViewModel
import validation3.NoParams

fun SubdivisionListViewModel.requestLocationPermission() {
    viewModelScope.launch {
        if (getProfileUseCase.execute(NoParams)) {
            permissionGrantedEvent.sendNull()
        } else {
            permissionDeniedEvent.sendNull()
        }
    }
}
