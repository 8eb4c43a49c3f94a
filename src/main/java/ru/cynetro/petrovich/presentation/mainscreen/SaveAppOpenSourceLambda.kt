/*
 * Records how the app was opened by writing the given AppOpenSource into the store's mutable
 * open-source value when invoked.
 */
package ru.cynetro.petrovich.presentation.mainscreen

import deeplink2.DeeplinkViewModel
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource

/**
 * Body of the coroutine launched by MainActivityViewModel.saveAppOpenSource.
 */
internal class SaveAppOpenSourceLambda(
  private val store: DeeplinkViewModel,
  private val appOpenSource: AppOpenSource) {
  fun invokeSuspend() {
    store.mutableOpenSource.value = appOpenSource
  }
}
