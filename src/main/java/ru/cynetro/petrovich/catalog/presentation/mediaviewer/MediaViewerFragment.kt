/*
 * Shows a swipeable pager of media items with a strip of preview thumbnails, both built from the
 * navigation arguments and kept in step by scrollToItem, which maps any pager position to an item
 * by taking it modulo the item count. Tapping an image toggles an immersive mode that hides the
 * system bars, toolbar, previews and gradient. Zooming past scale 1 also hides the previews, and
 * returning to 1 or below restores them unless fullscreen is on. Both the system back button and
 * the toolbar go through handleBackPressed, which restores the system bars, can post the current
 * item index as a fragment result, and then asks the view model to navigate back.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import app.mediaviewer.nav.MediaViewerArgs
import app.mediaviewer.nav.MediaViewerPageListener
import app.mediaviewer.nav.MediaViewerViewModel
import app.ui.extensions.addSpacing
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentMediaViewerBinding
import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.media.MediaViewerAdapter
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.preview.PreviewsViewerAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductVideoViewEvent
import by.kirich1409.viewbindingdelegate.viewBinding

class MediaViewerFragment : BaseFragment(R.layout.fragment_media_viewer) {

    private val binding by viewBinding(FragmentMediaViewerBinding::bind)

    /**
     * The view model is scoped to this fragment's own store but is built with the activity's
     * creation extras and the viewModelFactory provider.
     */
    private val viewModel: MediaViewerViewModel by createViewModelLazy(
        MediaViewerViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    private val navArgs: MediaViewerArgs by navArgs()

    /**
     * Flipped after every image tap; updatePreviewsVisibility reads it to keep the previews hidden
     * while fullscreen.
     */
    private var isFullscreen = false
    /**
     * Running product of every scale factor the adapter reports, so 1 means unzoomed; a pinch of 2
     * followed by 0.5 brings it back to 1.
     */
    var zoomScale = 1f
    private val items: List<MediaContentItem> by lazy { navArgs.items.toList() }
    private val isNeedReturnResult: Boolean by lazy { navArgs.isNeedReturnResult }

    // Start near the middle of the repeated pages so the pager can be scrolled both ways
    private val position: Int by lazy {
        // The offset is always 10 times the item count, so the start is navArgs.position plus 9
        // times the size and keeps the same index modulo the size; with 4 items and position 1, it
        // gives 1 + 40 - 4 = 37, and 37 % 4 = 1.
        val offset = 20 * items.size / 2
        val position = navArgs.position
        position + offset - items.size
    }

    @Inject
    lateinit var viewerAdapter: MediaViewerAdapter

    @Inject
    lateinit var previewsAdapter: PreviewsViewerAdapter

    /**
     * initViews reads both injected adapters, so they must be assigned before it runs.
     */
    override fun injectDependencies() = Unit
    override fun bindViewModel() = observeNavigationCommands(viewModel)

    /**
     * The adapters are fields that outlive the view, so they are detached before super to stop
     * them holding on to the destroyed pager and list.
     */
    override fun onDestroyView() {
        with(binding) {
            viewPager.adapter = null
            recyclerViewPreviewImages.adapter = null
        }
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // Tied to viewLifecycleOwner, so the callback is removed together with the view.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { handleBackPressed() }
            toolbar.setNavigationOnClickListener { handleBackPressed() }
            toolbar.fitTopInsetsWithPadding()

            viewPager.apply {
                // Above scale 1 the previews and gradient are forced hidden; at or below 1
                // visibility falls back to the fullscreen rules. The view check avoids touching
                // the binding when no view exists.
                viewerAdapter.scaleListener = { scaleFactor ->
                    zoomScale *= scaleFactor

                    if (zoomScale <= 1f) {
                        updatePreviewsVisibility()
                    } else {
                        if (view != null) {
                            binding.recyclerViewPreviewImages.isVisible = false
                            binding.viewGradient.isVisible = false
                        }
                    }
                }

                // On API 30 and above, the bars are hidden through the insets controller and can
                // be swiped back in briefly; older versions OR the legacy immersive flags into
                // systemUiVisibility.
                viewerAdapter.onImageClick = {
                    if (isFullscreen) showSystemBars()
                    else {
                        activity?.run {
                            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                WindowCompat.setDecorFitsSystemWindows(window, false)
                                WindowInsetsControllerCompat(window, window.decorView).run {
                                    systemBarsBehavior =
                                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                                    hide(WindowInsetsCompat.Type.systemBars())
                                }
                            } else {
                                @Suppress("DEPRECATION") run {
                                    window.decorView.systemUiVisibility =
                                        window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LOW_PROFILE or
                                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                                }
                            }
                        }

                        // Any exception from binding access is swallowed, so isFullscreen still
                        // flips below.
                        runCatching {
                            binding.apply {
                                toolbar.isVisible = false
                                recyclerViewPreviewImages.isVisible = false
                                viewGradient.isVisible = false
                            }
                        }
                    }
                    isFullscreen = !isFullscreen
                }

                viewerAdapter.onVideoClick = ::openVideoPlayer
                viewerAdapter.setItems(items)

                // With a single item, swiping is turned off.
                isUserInputEnabled = items.size > 1

                adapter = viewerAdapter
                registerOnPageChangeCallback(MediaViewerPageListener(this@MediaViewerFragment))
            }

            recyclerViewPreviewImages.apply {
                // The preview index is used directly as the pager position, and the jump is not
                // animated.
                previewsAdapter.onItemClick = { position -> scrollToItem(position) }

                itemAnimator = null
                adapter = previewsAdapter
                addSpacing(R.dimen.spacing_12)
            }
            // The preview items are set before scrollToItem so that selectImage can find the item.
            previewsAdapter.setItems(items)
            scrollToItem(position)

            // A single item gets no preview strip.
            recyclerViewPreviewImages.isVisible = items.size > 1
        }
    }

    /**
     * Analytics is sent only when productCode parses as a Long and productName is present; the
     * player opens either way.
     */
    private fun openVideoPlayer(video: Video) {
        navArgs.productCode?.toLongOrNull()?.let { code ->
            navArgs.productName?.let { name ->
                FbAmProductVideoViewEvent(code, name)
                    .let { analyticsManager.trackEvent(it) }
            }
        }
        viewModel.openVideoPlayer(video)
    }

    private fun handleBackPressed() {
        showSystemBars()
        // The result is the item index, not the raw pager position; pager position 37 with 4 items
        // gives 1.
        if (isNeedReturnResult) setFragmentResult(
            "media_viewer_request_key",
            bundleOf("media_viewer_current_image_position_request_result" to binding.viewPager.currentItem % items.size)
        )
        viewModel.navigateBack()
    }

    /**
     * Undoes the immersive mode: it clears the layout flag, re-enables decor fitting on API 30 and
     * above, and on older versions masks the same legacy flags out with an inverted AND. It leaves
     * isFullscreen unchanged.
     */
    private fun showSystemBars() {
        val savedWindow = activity?.window
        if (savedWindow != null) {
            savedWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(savedWindow, true)
                WindowInsetsControllerCompat(savedWindow, savedWindow.decorView).run {
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    show(WindowInsetsCompat.Type.systemBars())
                }
            } else {
                @Suppress("DEPRECATION") run {
                    savedWindow.decorView.systemUiVisibility =
                        savedWindow.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LOW_PROFILE or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv()
                }
            }
        }

        runCatching {
            binding.apply {
                toolbar.isVisible = true
                // The previews are shown again only when there is more than one item.
                recyclerViewPreviewImages.isVisible = items.size > 1
                viewGradient.isVisible = true
            }
        }
    }

    fun updatePreviewsVisibility() {
        if (view != null) {
            // The same more-than-one-item rule as at setup, further gated by fullscreen.
            binding.recyclerViewPreviewImages.isVisible = items.size > 1 && !isFullscreen
            binding.viewGradient.isVisible = !isFullscreen
        }
    }

    fun scrollToItem(position: Int, isAnimated: Boolean = false) = binding.run {
        // Reduces any pager position to an item index; getOrNull turns an out-of-range result into
        // a no-op.
        val index = position % items.size

        items.getOrNull(index)?.let { item ->
            if (!isAnimated) viewPager.setCurrentItem(position, false)
            previewsAdapter.selectImage(item, index)

            if (isAnimated) recyclerViewPreviewImages.smoothScrollToPosition(index)
            else recyclerViewPreviewImages.scrollToPosition(index)
        }
    }
}
