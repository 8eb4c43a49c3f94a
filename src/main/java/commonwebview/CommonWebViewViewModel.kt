package commonwebview

import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

/** CommonWebViewPlugin's view model: the app's user agent for its pages, and its navigation (a link opened in a browser tab). */
class CommonWebViewViewModel(
    val appInfoRepository: AppInfoRepository,
) : BaseViewModel()
