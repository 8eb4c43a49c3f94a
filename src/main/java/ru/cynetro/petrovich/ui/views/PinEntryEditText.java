/*
 * Pin input that replaces the library's drawing and slot layout. onSizeChanged fills one rectangle
 * and one baseline per slot from the width, spacing and locale direction and recolors the paints;
 * onDraw then draws, per slot, a background or an underline, plus either the typed character
 * centered in the slot or the mask.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

public class PinEntryEditText extends com.alimuzaffar.lib.pin.PinEntryEditText {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        // Each typed glyph is measured so it can be centered by subtracting half its width from
        // the slot center.
        getPaint().getTextWidths(text, 0, textLength, textWidths);

        // pivotX is the summed glyph width of mMask, used to centre mMask in empty slots.
        float pivotX = 0.0f;
        if (mMask != null) {
            float[] maskWidths = new float[mMask.length()];
            getPaint().getTextWidths(mMask, maskWidths);
            for (float maskWidth : maskWidths) {
                pivotX += maskWidth;
            }
        }

        int start = mLineCoords.length > 0 ? (int) mLineCoords[0].left : 0;

        for (int i = 0; i < mNumChars; i++) {
            if (mPinBackground != null) {
                updateDrawableState(i < textLength, i == textLength);

                // Insets the background by 30% of slot height top and bottom and 30% of width on
                // each side, e.g. a 100 by 100 slot leaves a 40 by 40 box.
                int paddingTop = (int) (((int) mLineCoords[i].bottom - (int) mLineCoords[i].top) * 0.3);
                int paddingRight = (int) (((int) mLineCoords[i].right - (int) mLineCoords[i].left) * 0.3);
                mPinBackground.setBounds((int) mLineCoords[i].left + paddingRight - start, (int) mLineCoords[i].top + paddingTop, (int) mLineCoords[i].right - paddingRight - start, (int) mLineCoords[i].bottom - paddingTop);
                mPinBackground.draw(canvas);
            }

            float startX = mLineCoords[i].left + mCharSize / 2;

            if (textLength > i) {
                if (mAnimate && i == textLength - 1) {
                    canvas.drawText(text, i, i + 1, startX - (textWidths[i] / 2.0f), mCharBottom[i], mLastCharPaint);
                } else {
                    canvas.drawText(text, i, i + 1, startX - (textWidths[i] / 2.0f), mCharBottom[i], mCharPaint);
                }
            } else if (mMask != null) {
                canvas.drawText(mMask, startX - (pivotX / 2.0f), mCharBottom[i], mSingleCharPaint);
            }

            // Underlines appear only without a background; updateColorForLines gets true for
            // filled slots and the first empty one.
            if (mPinBackground == null) {
                updateColorForLines(i <= textLength);
                canvas.drawLine(mLineCoords[i].left, mLineCoords[i].top, mLineCoords[i].right, mLineCoords[i].bottom, mLinesPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int availableWidth = getWidth() - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(this);
        // Recolored on each size change: typed characters use the default text color, the mask
        // uses the current hint color.
        mOriginalTextColors = getTextColors();
        if (mOriginalTextColors != null) {
            this.mLastCharPaint.setColor(mOriginalTextColors.getDefaultColor());
            this.mCharPaint.setColor(mOriginalTextColors.getDefaultColor());
            this.mSingleCharPaint.setColor(getCurrentHintTextColor());
        }

        float spacingWidth = mSpace;
        // Negative spacing makes gaps as wide as slots, e.g. 700 px and 4 slots gives 700 / 7 =
        // 100 px; with 20 px spacing it is (700 - 60) / 4 = 160 px.
        if (spacingWidth < 0.0f) {
            mCharSize = (availableWidth) / (mNumChars * 2 - 1.0f);
        } else {
            mCharSize = (availableWidth - (spacingWidth * (mNumChars - 1))) / mNumChars;
        }

        mLineCoords = new RectF[(int) mNumChars];
        mCharBottom = new float[(int) mNumChars];

        int bottom = getHeight() - getPaddingBottom();
        int left = ViewCompat.getPaddingStart(this);

        // Direction comes from the default locale, not the view; right-to-left starts at the right
        // edge and steps leftwards.
        int layoutDir = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        boolean isRTL = layoutDir == 1;
        int offset = 1;

        if (isRTL) {
            offset = -1;
            left = (int) (getWidth() - ViewCompat.getPaddingStart(this) - mCharSize);
        }

        for (int i = 0; i < mNumChars; i++) {
            mLineCoords[i] = new RectF(left, bottom, left + mCharSize, bottom);

            if (mPinBackground != null) {
                // With a background, square digits run from top padding with width equal to
                // height; otherwise the box rises by twice the bottom padding plus text height.
                if (mIsDigitSquare) {
                    mLineCoords[i].top = getPaddingTop();
                    mLineCoords[i].right = left + mLineCoords[i].height();
                } else {
                    mLineCoords[i].top -= mTextBottomPadding * 2 + mTextHeight.height();
                }
            }

            float spacingWidth1 = mSpace;
            if (spacingWidth1 < 0.0f) {
                left += offset * mCharSize * 2;
            } else {
                left += offset * (mCharSize + mSpace);
            }

            mCharBottom[i] = mLineCoords[i].bottom - mTextBottomPadding;
        }
    }
}
