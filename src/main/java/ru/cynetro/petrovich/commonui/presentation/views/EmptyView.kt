/*
 * Shows an empty state: a title, a comment, an optional button and either a static image or a
 * Lottie animation. Construction inflates the layout into the view itself, hides the button,
 * applies default-margin padding and reads the EmptyView attributes, falling back to the
 * products-not-found texts. The image and animation ids are only stored; onVisibilityChanged
 * applies them when the view becomes visible, and a non-zero image id wins over the animation.
 */
package ru.cynetro.petrovich.commonui.presentation.views

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import databinding.EmptyBinding
import logging.ErrorLogger
import app.numeric.intOrDefault
import ru.cynetro.petrovich.commonui.R

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: EmptyBinding
    /**
     * Zero means no image, so the animation is shown instead; read only on visibility changes.
     */
    private var emptyImageRes: Int = 0
    /**
     * Lottie raw resource played when no image is set; setEmptyAnimation maps zero to the default
     * empty animation.
     */
    private var emptyAnimationRes: Int = 0

    init {
        // Passing this as root attaches the inflated layout, so the binding is made against this
        // view.
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this)
        binding = EmptyBinding.bind(this)
        binding.buttonEmpty.isVisible = false
        context.resources.getDimensionPixelSize(R.dimen.default_margin).also {
            setPadding(it, it, it, it)
        }
        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.EmptyView,
                DEFAULT_VALUE,
                DEFAULT_VALUE
            ).apply {
                try {
                    // Each index has a fallback: zero for the image and the button text, so
                    // neither is used unless its attribute is set.
                    emptyImageRes = getResourceId(3, DEFAULT_VALUE)
                    emptyAnimationRes = getResourceId(0, R.raw.empty)
                    setEmptyTitle(
                        getResourceId(4, R.string.products_not_found_title)
                    )
                    setEmptyButton(
                        getResourceId(1, DEFAULT_VALUE)
                    )
                    setEmptyComment(
                        getResourceId(2, R.string.products_not_found_comment)
                    )
                    val isLoop =
                        getBoolean(6, false)
                    setIsLoop(isLoop)
                    setTitleTopPadding(
                        getResourceId(5, R.dimen.empty_empty_title_top_padding)
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun setEmptyButton(@StringRes text: Int) {
        with(binding) {
            // A zero id hides the button instead of setting text, leaving any listener in place.
            if (text == 0) {
                buttonEmpty.isVisible = false
            } else {
                buttonEmpty.isVisible = true
                buttonEmpty.setText(text)
            }
        }
    }

    fun setEmptyButtonAction(@StringRes textResId: Int, onClickListener: () -> Unit) {
        with(binding) {
            if (textResId == 0) {
                buttonEmpty.isVisible = false
            } else {
                buttonEmpty.isVisible = true
                buttonEmpty.setText(textResId)
            }
            // The listener is set even when a zero id hides the button, so it still applies if the
            // button is shown later.
            buttonEmpty.setOnClickListener { onClickListener() }
        }
    }

    fun setEmptyButtonListener(onClickListener: () -> Unit) {
        binding.buttonEmpty.setOnClickListener { onClickListener() }
    }

    fun setEmptyTitle(title: Int) {
        binding.textEmptyTitle.setText(title)
    }

    fun setEmptyTitle(title: String) {
        binding.textEmptyTitle.text = title
    }

    fun setEmptyTitle(title: Spannable) {
        binding.textEmptyTitle.text = title
    }

    fun setEmptyComment(comment: Int) {
        binding.textEmptyComment.setText(comment)
    }

    fun setCommentVisibility(isVisible: Boolean) {
        binding.textEmptyComment.isVisible = isVisible
    }

    fun setTitleVisibility(isVisible: Boolean) {
        binding.textEmptyTitle.isVisible = isVisible
    }

    fun setEmptyComment(comment: String) {
        binding.textEmptyComment.text = comment
    }

    fun setEmptyComment(comment: Spannable) {
        binding.textEmptyComment.text = comment
    }

    fun setEmptyAnimation(@RawRes animationResId: Int) {
        emptyAnimationRes = if (animationResId == 0) R.raw.empty else animationResId
    }

    /**
     * A repeat count of zero plays the animation once.
     */
    fun setIsLoop(isLoop: Boolean) {
        binding.animationView.repeatCount = if (isLoop) LottieDrawable.INFINITE else 0
    }

    fun setEmptyImage(@DrawableRes image: Int?) {
        emptyImageRes = image.intOrDefault(DEFAULT_VALUE)
    }

    /**
     * Takes a dimension resource id, not pixels; only the title's top padding changes, and the
     * other sides keep their current values.
     */
    fun setTitleTopPadding(@DimenRes topPadding: Int) {
        with(binding.textEmptyTitle) {
            val paddingTop = resources.getDimensionPixelOffset(topPadding)
            setPadding(
                paddingLeft, paddingTop, paddingRight, paddingBottom
            )
        }
    }

    /**
     * The visibility argument belongs to changedView, which can be this view or an ancestor. GONE
     * stops the animation only when no image is set, logging any exception instead of throwing it;
     * INVISIBLE does nothing. VISIBLE shows the image if one is set, otherwise loads and plays
     * emptyAnimationRes, so setter changes appear the next time the view becomes visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        with(binding) {
            if (visibility == View.GONE && emptyImageRes == DEFAULT_VALUE) {
                try {
                    animationView.cancelAnimation()
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            } else if (visibility == View.VISIBLE) {
                if (emptyImageRes != DEFAULT_VALUE) {
                    animationView.apply {
                        isVisible = true
                        setImageResource(emptyImageRes)
                    }
                } else {
                    animationView.apply {
                        isVisible = true
                        setAnimation(emptyAnimationRes)
                        playAnimation()
                    }
                }
            }
        }
    }

    /**
     * Clones the constraints of all children, changes only the animation view's vertical bias (0
     * top, 1 bottom) and applies the set back.
     */
    fun setVerticalBiasOfAnimationView(@FloatRange(from = 0.0, to = 1.0) newBias: Float) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.getConstraint(binding.animationView.id).layout.verticalBias = newBias
        constraintSet.applyTo(this)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
