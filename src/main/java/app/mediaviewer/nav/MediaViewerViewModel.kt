/*
 * View model that exposes a GetVideoUrlUseCase publicly and keeps an IntentNavigator private, with
 * no members of its own.
 */
package app.mediaviewer.nav

import ru.cynetro.petrovich.catalog.domain.GetVideoUrlUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class MediaViewerViewModel(
    val getVideoUrlUseCase: GetVideoUrlUseCase,
    private val inDestinations: IntentNavigator
) : BaseViewModel()
