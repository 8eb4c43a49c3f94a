/*
 * Builds the profile view model for a guest and passes every dependency except one straight to
 * ProfileBaseViewModel, adding no logic of its own. The guest destinations object is kept as a
 * public property.
 */
package guestprofile

import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.profile.presentation.profiletab.base.ProfileBaseViewModel
import app.throttle.Throttle
import vm.BaseInDestinations
import vm.BaseOutDestinations

class GuestProfileViewModel(
  val guestProfileOutDestinations: GuestProfileDestinations,
  inDestinations: BaseInDestinations,
  outDestinations: BaseOutDestinations,
  getLocalCityUseCase: GetLocalCityUseCase,
  getOrdersInProgressUseCase: GetOrdersInProgressUseCase,
  isUpdateOrdersUseCase: Throttle
) : ProfileBaseViewModel(inDestinations, outDestinations, getLocalCityUseCase, getOrdersInProgressUseCase, isUpdateOrdersUseCase)
