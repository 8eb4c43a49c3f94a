/*
 * A RecyclerView with a tappable letter column at its right edge. The letters come from the
 * adapter's counts map and are rebuilt on the first draw after the adapter or its data changes. A
 * touch on the column maps its y to a letter, looks up that letter's position in the same map and
 * scrolls there. The view exposes its selection, origin and size as public state, which
 * AlphabetPointerItemDecoration reads to paint the column and the overlay.
 */
package ru.cynetro.petrovich.commonui.presentation.views.alphabetpointer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.counter.StringIntCountsProvider as AlphabetPointerDataProvider
import ru.cynetro.petrovich.commonui.R
import java.util.Locale
import kotlin.math.floor

class AlphabetPointerRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    /**
     * False until onDraw has built letters and sx; the observer and setAdapter reset it.
     */
    private var lettersReady = false
    var letters: List<String> = listOf()
        private set
    /**
     * sx and sy are the left edge and top of the column; sy stays 0 unless a caller sets it.
     */
    var sx = 0f
    var sy = 0f
    var selectedLetter: String? = null
    var showLetter = false
    var letterSize = 0f

    // Any change of the adapter's data has the letters worked out again on the next draw.
    private val lettersObserver = object : AdapterDataObserver() {
        override fun onChanged() { lettersReady = false }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { lettersReady = false }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { lettersReady = false }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { lettersReady = false }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { lettersReady = false }
    }

    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.AlphabetPointerRecyclerView,
                0,
                0
            )
        // Read from the letterSize attribute, 0 if absent; it serves as both the text size and the
        // row height.
        letterSize = attributes.getDimension(
            R.styleable.AlphabetPointerRecyclerView_letterSize,
            0f
        )
        attributes.recycle()
    }

    /**
     * The letter list and sx are worked out on draw, because width is known only after layout,
     * and again after the adapter's data changes. The adapter must implement
     * AlphabetPointerDataProvider, or the cast throws.
     */
    override fun onDraw(c: Canvas) {
        if (!lettersReady) {
            val provider = adapter as AlphabetPointerDataProvider
            // The letters follow the map's key order, and uppercase() here uses the root locale.
            letters = provider.getCounts().keys
                .map {
                    it.uppercase()
                }
                .toList()
            // Left edge of the column: with width 1080, paddingEnd 0 and letterSize 40, sx is
            // 1040.
            sx = this.width - paddingEnd - letterSize
            lettersReady = true
        }
        super.onDraw(c)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is unregistered first, so its later changes stop invalidating the
        // letters.
        this.adapter?.unregisterAdapterDataObserver(lettersObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(lettersObserver)
        lettersReady = false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        return when (event.action) {
            // Claiming a down on the column sends the rest of the gesture to onTouchEvent instead
            // of letting the list scroll.
            MotionEvent.ACTION_DOWN -> if (isTouchOnLetters(touchX, touchY)) {
                true
            } else super.onInterceptTouchEvent(event)
            else -> super.onInterceptTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!isTouchOnLetters(touchX, touchY) || letters.isEmpty()) {
                    return super.onTouchEvent(event)
                }

                // The row comes from y alone, clamped into range: with letterSize 40, touchY 130
                // gives row 3, and a touch just above the column gives 0.
                var actIndex = floor(touchY / letterSize).toInt()
                if (actIndex < 0) actIndex = 0
                if (actIndex >= letters.size) {
                    actIndex = letters.size - 1
                }
                selectedLetter = letters[actIndex]
                showLetter = true
                val provider = adapter as AlphabetPointerDataProvider
                // Letters missing from the map scroll to position 0.
                val position = provider.getCounts()
                    .getOrDefault(letters[actIndex].uppercase(Locale.getDefault()), 0)
                // Any fling in progress is stopped first, so it does not carry the list away from
                // the jump.
                stopScroll()
                stopNestedScroll()
                (layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves act only while a selection is showing, which a down on the column starts.
                if (!showLetter || !isTouchOnLetters(touchX, touchY)) return super.onTouchEvent(event)

                var actIndex = floor(touchY / letterSize).toInt()
                if (actIndex < 0) actIndex = 0
                if (actIndex >= letters.size) actIndex = letters.size - 1
                selectedLetter = letters[actIndex]
                showLetter = true

                val provider = adapter as AlphabetPointerDataProvider
                val position = provider.getCounts()
                    .getOrDefault(letters[actIndex].uppercase(Locale.getDefault()), 0)

                stopScroll()
                stopNestedScroll()
                (layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // The selection is cleared now; showLetter stays true for 100 ms, and the posted
                // block then clears it and redraws.
                selectedLetter = null
                this.postDelayed(
                    {
                        showLetter = false
                        invalidate()
                    },
                    100
                )

                return if (!isTouchOnLetters(touchX, touchY)) {
                    super.onTouchEvent(event)
                } else true
            }
            MotionEvent.ACTION_CANCEL -> {
                selectedLetter = null
                showLetter = false
                invalidate()
                return super.onTouchEvent(event)
            }
        }
        // Handled downs and moves, and any action not matched above, are consumed.
        return true
    }

    // Whether the point lies on the letter column, allowing a small tap margin
    @Suppress("MagicNumber")
    fun isTouchOnLetters(touchX: Float, touchY: Float): Boolean {
        // Example: with sy 0, 26 letters and letterSize 40, y must lie within -10 to 1050 and x
        // within sx - 10 to sx + 40.
        val tapOffset = 10f
        return (touchX <= sx + letterSize) && (touchX >= sx - tapOffset) &&
            (touchY <= (sy + letters.size * letterSize + tapOffset)) && (touchY >= sy - tapOffset)
    }
}
