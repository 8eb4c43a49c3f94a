/*
 * Returns the phone of the city from getLocalCityUseCase, or null when that city is null.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.list

import subdivisionlist.SubdivisionListViewModel
import validation3.NoParams

suspend fun SubdivisionListViewModel.loadLocalCityPhone(): String? =
    getLocalCityUseCase.execute(NoParams).city?.phone
