/*
 * Builds and filters the city picker list, then saves the chosen city. getData runs loadData,
 * which puts common cities first, then regional cities under one Letter header per first
 * character, keeps that list in fullData and publishes a copy filtered by the current query. A
 * collector on searchQuery refilters fullData once typing pauses. saveSelectedCity needs
 * selectedCity to be set first, through onCitySelected. It stores and validates the city only when
 * it differs from initialCity, and otherwise just navigates back.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cities.CitiesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewholder.SingleLiveEvent
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.eltatra.data.model.Cities
import ru.cynetro.petrovich.eltatra.data.model.City
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityAdapter.Item
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityAdapter.Item.City as City2
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityAdapter.Item.Letter
import ru.cynetro.petrovich.profile.domain.StoreCityUseCase
import validation3.NoParams
import validation3.HandleChangeCityUseCase

abstract class BaseSelectCityViewModel :
  BaseViewModel() {

  abstract val citiesUseCase: CitiesUseCase
  abstract val validateUseCase: HandleChangeCityUseCase
  abstract val storeCityUseCase: StoreCityUseCase
  protected val _citiesStatus = MutableLiveData<Result2<Cities>>()
  val citiesStatus: MutableLiveData<Result2<Cities>> = _citiesStatus
  private val _filteredData = MutableLiveData<List<Item>>()
  val filteredData: MutableLiveData<List<Item>> = _filteredData
  private val _isEmptyList = MutableLiveData<Boolean>(true)
  val isEmptyList: MutableLiveData<Boolean> = _isEmptyList
  private val _openPropertiesScreen = SingleLiveEvent<Result2<String>>()
  val openPropertiesScreen: SingleLiveEvent<Result2<String>> = _openPropertiesScreen

  var initialCity: City? = null
  var selectedCity: City? = null
  var fullData: List<Item> = emptyList()

  val searchQuery = MutableStateFlow("")

  /**
   * isSelected is fixed against selectedCity as it stands at load time.
   */
  open suspend fun loadData(): Cities {
    val cities = citiesUseCase.citiesRepository.getCities()
    val result = mutableListOf<Item>().apply {
      addAll(
        cities.commonCities.map { city ->
          City2(
            city,
            isCommon = true,
            isSelected = city == selectedCity
          )
        }
      )
      // Sorting before groupBy keeps headers in sorted order, because groupBy keeps first-seen key
      // order. For example, Orel, Barnaul and Omsk become "B", Barnaul, "O", Omsk, Orel.
      cities.regionalCities.sortedBy { city ->
        city.title
      }.groupBy { city ->
        city.title.first()
      }.forEach { entry ->
        add(Letter(entry.key.toString()))
        addAll(
          entry.value.map { city ->
            City2(
              city,
              isCommon = false,
              isSelected = city == selectedCity
            )
          }
        )
      }
    }
    fullData = result
    // The query is applied here because the search collector only fires when the query changes,
    // not when data arrives.
    _filteredData.value = filterByQuery(result, searchQuery.value)
    return cities
  }

  /**
   * A non-empty query drops every Letter header and keeps cities whose title starts with it,
   * ignoring case. For example, "om" keeps Omsk but not Tomsk.
   */
  private fun filterByQuery(items: List<Item>, query: String) = items.filter { item ->
    when (item) {
      is City2 -> query.isEmpty() || item.city.title.startsWith(query, ignoreCase = true)
      is Letter -> query.isEmpty()
    }
  }

  open fun onCitySelected(city: City) {
    selectedCity = city
  }

  fun saveSelectedCity() {
    // This throws IllegalStateException when no city was chosen.
    val city = selectedCity ?: error("Selected city can't be null!")

    if (city != initialCity) {
      // The store step runs before validation, and the city code becomes the result posted to
      // openPropertiesScreen.
      launchLoadData(_openPropertiesScreen, true) {
        storeCityUseCase.execute(StoreCityUseCase.Params(city.code, city.title))
        validateUseCase.execute(NoParams)
        city.code
      }
    } else {
      navigateBack(null, null)
    }
  }

  fun getData() {
    launchLoadData(_citiesStatus, true) {
      loadData()
    }
  }

  /**
   * The initial empty query also passes the 500 ms debounce, so isEmptyList is true whenever the
   * query is empty. distinctUntilChanged skips repeats of the same text.
   */
  init {
    // Filters the full list by the search query once typing pauses
    searchQuery
      .debounce(500L)
      .distinctUntilChanged()
      .onEach { query ->
        _isEmptyList.value = query.isEmpty()
        val items = filterByQuery(fullData, query)
        // Selection may have changed since loadData, so flags are recomputed on new item
        // objects.
        _filteredData.value = items.map { item ->
          if (item is City2) {
            City2(item.city, isCommon = item.isCommon, isSelected = item.city == selectedCity)
          } else {
            item
          }
        }
      }
      .launchIn(viewModelScope)
  }
}
