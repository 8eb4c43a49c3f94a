/*
 * Draws an alphabet index over an AlphabetPointerRecyclerView. onDrawOver reads the parent's
 * letter size, origin, letter list and selection. While a letter is selected, it dims the whole
 * view and paints that letter large in the middle. On every pass it also paints the letter column
 * on top.
 */
package ru.cynetro.petrovich.commonui.presentation.views.alphabetpointer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonui.R

@Suppress("MagicNumber")
class AlphabetPointerItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {
    private val textSizeRes = R.dimen.alphabet_pointer_middle_size
    /**
     * Lazily built, so the dimension lookup runs on the first draw rather than at construction.
     */
    private val middleLetterPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            textSize = context.resources.getDimension(textSizeRes)
            isAntiAlias = true
            isFakeBoldText = true
        }
    }
    private val overlayPaint: Paint by lazy {
        Paint().apply {
            color = Color.BLACK
            alpha = 100
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This cast throws ClassCastException if the decoration is attached to any other
        // RecyclerView type.
        parent as AlphabetPointerRecyclerView
        var letterSize: Float
        var sx: Float
        var sy: Float
        var lettersList: List<String>
        var selectedLetter: String?
        var showLetter: Boolean
        with(parent) {
            letterSize = this.letterSize
            sx = this.sx
            sy = this.sy
            lettersList = this.letters
            selectedLetter = this.selectedLetter
            showLetter = this.showLetter
        }
        // ItemDecoration.onDrawOver paints after the child views, so the overlay and letters sit
        // above the items.
        if (showLetter && selectedLetter?.isBlank() == false) {
            selectedLetter?.let {
                canvas.drawRect(
                    0f,
                    0f,
                    parent.width.toFloat(),
                    parent.height.toFloat(),
                    overlayPaint
                )
                // The baseline x assumes the glyph is about textSize wide. The y is the middle
                // minus the midpoint of descent and ascent (ascent is negative), which centers the
                // glyph's box vertically.
                canvas.drawText(
                    it,
                    (canvas.width.toFloat() - middleLetterPaint.textSize) / 2,
                    canvas.height / 2 - ((middleLetterPaint.descent() + middleLetterPaint.ascent()) / 2),
                    middleLetterPaint
                )
            }
        }
        // One paint is reused for every letter, so each branch below sets color, alpha and
        // boldness afresh.
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textSize = letterSize

        for ((index, letter) in lettersList.withIndex()) {
            if (showLetter && letter == selectedLetter) {
                paint.color = Color.WHITE
                paint.alpha = 255
                paint.isFakeBoldText = true

                // Baselines step down one text size per letter below sy: with letterSize 30 and sy
                // 0, index 2 sits at y 90.
                canvas.drawText(
                    "${letter}",
                    sx - (paint.textSize / 3),
                    sy + (index + 1) * paint.textSize,
                    paint
                )
                // A bullet one text size to the left marks the selected letter, which is itself
                // nudged left by a third of the size.
                canvas.drawText(
                    "\u2022",
                    sx - paint.textSize,
                    sy + (index + 1) * paint.textSize,
                    paint
                )
            } else {
                paint.color = Color.LTGRAY
                paint.alpha = 200
                paint.isFakeBoldText = false

                canvas.drawText(
                    "${letter}",
                    sx,
                    sy + (index + 1) * paint.textSize,
                    paint
                )
            }
        }
    }
}
