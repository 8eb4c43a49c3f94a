/*
 * Shows a title next to a Lottie icon that works as a toggle. isChecked rests the animation on its
 * first or last frame. isFavoriteEnabled shows or hides the icon and sets the title's end padding
 * to match. isLoading disables the icon. A click on the icon reports the opposite of isChecked to
 * the lambda given to setOnClickListener, so the caller must set isChecked itself to show the
 * result.
 */
package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ui.binding.LottieAnimationBinding
import ru.cynetro.petrovich.catalog.R

class TextWithAnimatedImageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs
) {
    /**
     * Receives the requested new checked value; by default the value is ignored.
     */
    private var onImageClickListener: (Boolean) -> Unit = {}
    private var hasInternet: () -> Boolean = { true }

    var isChecked: Boolean = false
        set(value) {
            field = value
            updateAnimation()
        }

    var isFavoriteEnabled: Boolean = false
        set(value) {
            field = value
            updateImageVisibility()
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            // A disabled view does not run its click listener, so clicks on the icon are dropped
            // while loading.
            binding.lottieAnimationView.isEnabled = !value
        }

    private val binding: LottieAnimationBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_text_with_animated_image, this)
        binding = LottieAnimationBinding.bind(this)
        // Applies isFavoriteEnabled = false at creation, so the image starts hidden and the text has no
        // end padding.
        updateImageVisibility()
    }

    fun setHasInternet(hasInternet: () -> Boolean) {
        this.hasInternet = hasInternet
    }

    /**
     * This overload takes a Kotlin lambda rather than a View.OnClickListener. It only serves the
     * icon's clicks, which updateImageVisibility wires up.
     */
    fun setOnClickListener(listener: (Boolean) -> Unit) {
        onImageClickListener = listener
    }

    fun setTitle(title: String) {
        binding.textView.text = title
    }

    fun updateAnimation() {
        with(binding.lottieAnimationView) {
            // While an animation plays, this call changes nothing, so a running animation is not
            // cut short. The new isChecked is applied on the next call made when nothing is
            // animating.
            if (!isAnimating) {
                // Checked sets max frame 30 and progress 1, so the icon rests at frame 30.
                // Unchecked sets max frame 0 and progress 0, so it rests at frame 0.
                setProgress(
                    when (isChecked) {
                        true -> {
                            setMaxFrame(MAX_IMAGE_ANIMATION_FRAME)
                            1F
                        }
                        false -> {
                            setMaxFrame(MIN_IMAGE_ANIMATION_FRAME)
                            0F
                        }
                    }
                )
            }
        }
    }

    fun updateImageVisibility() {
        with(binding) {
            when (isFavoriteEnabled) {
                true -> {
                    lottieAnimationView.isVisible = true
                    // The listener is set again each time the icon is enabled. It reads isChecked
                    // at click time, not at the time it was set.
                    lottieAnimationView.setOnClickListener {
                        // Clicks are dropped while hasInternet returns false. By default it
                        // returns true. The checked state is not changed here.
                        if (hasInternet()) {
                            onImageClickListener(isChecked.not())
                        }
                    }
                    textView.setPadding(
                        textView.paddingLeft,
                        textView.paddingTop,
                        resources.getDimensionPixelOffset(R.dimen.view_wishlist_image_padding_end),
                        textView.paddingBottom
                    )
                }
                false -> {
                    textView.setPadding(
                        textView.paddingLeft,
                        textView.paddingTop,
                        NONE,
                        textView.paddingBottom
                    )
                    // The icon's click listener stays attached, but the icon is hidden.
                    lottieAnimationView.isVisible = false
                }
            }
        }
    }

    companion object {
        const val NONE = 0
        const val MIN_IMAGE_ANIMATION_FRAME = 0
        const val MAX_IMAGE_ANIMATION_FRAME = 30
    }
}
