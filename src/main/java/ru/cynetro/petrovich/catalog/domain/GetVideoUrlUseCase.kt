/*
 * Picks the video URL whose size key is the width closest to the device screen width. The result
 * is the first URL under that size after normalizeSiteUrl, or an empty string when no size fits.
 * The work runs on the Default dispatcher.
 */
package ru.cynetro.petrovich.catalog.domain

import app.catalog.ui.ScreenSizeHolder
import app.numeric.normalizeSiteUrl
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import kotlin.math.abs

class GetVideoUrlUseCase(
    private val videoHelper: ScreenSizeHolder,
) : UseCaseUnary<GetVideoUrlUseCase.GetVideoUrlParams, String>() {

    override suspend fun execute(params: GetVideoUrlParams): String = withContext(Dispatchers.Default) {
        val screenWidth = videoHelper.screenSizeHelper.screenRectPx.width()
        // Size keys that do not parse as integers are dropped. If none remain, closestWidth is
        // null and the result is "".
        val availableWidths = params.video.sizes.keys.mapNotNull { it.toIntOrNull() }
        // The available width closest to the screen width
        val closestWidth = availableWidths.minByOrNull { abs(screenWidth - it) }
        return@withContext closestWidth?.let { size ->
            val urlsBySize = params.video.sizes[size.toString()]
            // A matching width with no URL entries also yields "".
            if (urlsBySize.isNullOrEmpty()) return@let ""
            normalizeSiteUrl(urlsBySize.entries.first().value.firstOrNull())
        }.orEmpty()
    }

    data class GetVideoUrlParams(
        val video: Video
    ) {
        override fun toString(): String = "Params(video=$video)"
    }
}
