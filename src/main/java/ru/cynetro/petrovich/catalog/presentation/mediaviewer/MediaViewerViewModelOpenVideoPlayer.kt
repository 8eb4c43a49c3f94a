package ru.cynetro.petrovich.catalog.presentation.mediaviewer

import app.intents.IntentFactory
import ru.cynetro.petrovich.catalog.domain.GetVideoUrlUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Video

/**
 * Открывает проигрыватель видео
 */
suspend fun MediaViewerViewModel.openVideoPlayer(video: Video) {
    val url = getVideoUrlUseCase.execute(GetVideoUrlUseCase.GetVideoUrlParams(video))
    // An empty URL means there is nothing to play, so no navigation happens.
    if (url.isNotEmpty()) navigate(IntentFactory.playVideo(url))
}
