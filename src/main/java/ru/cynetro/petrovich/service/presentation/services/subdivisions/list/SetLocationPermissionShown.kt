/*
 * Suspends while setLocationPermissionShowUseCase runs with no parameters, so it must be called
 * from a coroutine.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.list

import subdivisionlist.SubdivisionListViewModel
import validation3.NoParams

suspend fun SubdivisionListViewModel.setLocationPermissionShown() {
    setLocationPermissionShowUseCase.execute(NoParams)
}
