/*
 * Click handler for one city row that reports the tapped city to the adapter's callback.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.base

import android.view.View
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityAdapter.Item.City as City2

class CityClickHandler(
  private val adapter: SelectCityAdapter,
  private val item: City2
) : (View) -> Unit {
  override fun invoke(view: View) {
    // Only the onboarding mode marks the selection in the adapter, while the callback runs in
    // every mode.
    if (adapter.mode == SelectCityMode.FROM_ONBOARDING)
      adapter.setSelectedCity(item.city)
    adapter.onCitySelected?.invoke(item.city)
  }
}
