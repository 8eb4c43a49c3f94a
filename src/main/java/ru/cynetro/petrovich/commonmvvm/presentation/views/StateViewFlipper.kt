package ru.cynetro.petrovich.commonmvvm.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.updatePadding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.error.BaseError
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.commonmvvm.R
import util.result.Result2

/**
 * Flips between the content declared in the layout (its first child), a progress view and an
 * error view with a retry button; a placeholder added later is shown by [showPlaceholder].
 */
class StateViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    enum class State(val displayedChild: Int) {
        DATA(0),
        LOADING(1),
        ERROR(2),
    }

    /** States whose child stays shown under a placeholder. */
    val visibleStates: MutableSet<State> = mutableSetOf()

    var state: State = State.DATA
        private set

    private var retryMethod: (() -> Unit)? = null

    private val errorText = TextView(context).apply { gravity = Gravity.CENTER }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 0) addView(View(context))
        addView(FrameLayout(context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(errorText)
            addView(MaterialButton(context).apply {
                setText(R.string.state_retry)
                setOnClickListener { retryMethod?.invoke() }
            })
        }, 2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        displayedChild = State.DATA.displayedChild
    }

    fun setRetryMethod(method: () -> Unit) {
        retryMethod = method
    }

    /**
     * Success shows the content and Failure the error. A Partial shows the progress view unless the
     * swipe indicator already shows that a reload runs over the content.
     */
    @JvmOverloads
    fun setStateFromResult(result: Result2<*>, swipeRefreshLayout: SwipeRefreshLayout? = null) {
        when (result) {
            is Result2.Success -> showContent()
            is Result2.Failure -> setStateError(result.trace)
            is Result2.Partial -> if (swipeRefreshLayout?.isRefreshing != true) showLoading()
        }
        if (result !is Result2.Partial) swipeRefreshLayout?.isRefreshing = false
    }

    fun showContent() = changeState(State.DATA)

    fun showLoading() = changeState(State.LOADING)

    fun setStateError(error: BaseError?) {
        errorText.text = error?.message ?: context.getString(R.string.error_default_title)
        changeState(State.ERROR)
    }

    /** Keeps the progress and error views clear of [padding] pixels at the bottom. */
    fun setBottomPadding(padding: Int) {
        for (index in State.LOADING.displayedChild until childCount) {
            getChildAt(index).updatePadding(bottom = padding)
        }
    }

    /** Shows the last added child, the placeholder. */
    fun showPlaceholder() {
        displayedChild = childCount - 1
    }

    private fun changeState(newState: State) {
        state = newState
        if (displayedChild != newState.displayedChild) displayedChild = newState.displayedChild
    }
}
