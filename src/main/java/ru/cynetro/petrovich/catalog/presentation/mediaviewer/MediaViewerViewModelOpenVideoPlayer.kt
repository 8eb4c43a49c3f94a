/*
 * Runs in the view model's scope and resolves the video's URL through the use case before
 * navigating with a play-video intent.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer

import androidx.lifecycle.viewModelScope
import app.intents.IntentFactory
import app.mediaviewer.nav.MediaViewerViewModel
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.catalog.domain.GetVideoUrlUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Video

/**
 * Открывает проигрыватель видео
 */
fun MediaViewerViewModel.openVideoPlayer(video: Video) = viewModelScope.launch {
    val url = getVideoUrlUseCase.execute(GetVideoUrlUseCase.GetVideoUrlParams(video))
    // When the URL is empty, nothing else happens.
    if (url.isNotEmpty()) navigate(IntentFactory.playVideo(url))
}
