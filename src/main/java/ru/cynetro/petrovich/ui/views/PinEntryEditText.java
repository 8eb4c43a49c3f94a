package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import c.h.k.g_2;

import e.a.a.a.a;

import java.util.Locale;

/**
 * Draws each character centred in its own slot and rebuilds the slot rectangles on every size
 * change, laying slots right to left in RTL locales.
 */
public class PinEntryEditText extends a {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int textLength = text.length();
        // There is one width per typed character, so textWidths[i] is read only when i <
        // textLength.
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(text, 0, textLength, textWidths);

        // pivotX is the summed glyph width of m, used to centre m in empty slots.
        float pivotX = 0.0f;
        if (m != null) {
            float[] maskWidths = new float[m.length()];
            getPaint().getTextWidths(m, maskWidths);
            for (float maskWidth : maskWidths) {
                pivotX += maskWidth;
            }
        }

        // The first slot's left edge is subtracted from the drawable bounds so they start at zero.
        int start = t.length > 0 ? (int) t[0].left : 0;

        for (int i = 0; i < q; i++) {
            if (y != null) {
                h(i < textLength, i == textLength);

                // Each drawable is inset by 30% per side: a 100 px tall, 80 px wide slot gives 30
                // px top and bottom and 24 px left and right.
                int paddingTop = (int) (((int) t[i].bottom - (int) t[i].top) * 0.3);
                int paddingRight = (int) (((int) t[i].right - (int) t[i].left) * 0.3);
                y.setBounds((int) t[i].left + paddingRight - start, (int) t[i].top + paddingTop, (int) t[i].right - paddingRight - start, (int) t[i].bottom - paddingTop);
                y.draw(canvas);
            }

            // This is the slot centre. Each character is drawn half its own width to the left of
            // it, which centres it.
            float startX = t[i].left + p / 2;

            if (textLength > i) {
                if (G && i == textLength - 1) {
                    canvas.drawText(text, i, i + 1, startX - (textWidths[i] / 2.0f), u[i], w);
                } else {
                    canvas.drawText(text, i, i + 1, startX - (textWidths[i] / 2.0f), u[i], v);
                }
            } else if (m != null) {
                canvas.drawText(m, startX - (pivotX / 2.0f), u[i], x);
            }

            if (y == null) {
                g(i <= textLength);
                canvas.drawLine(t[i].left, t[i].top, t[i].right, t[i].bottom, F);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int availableWidth = getWidth() - c.h.m.a0.H(this) - c.h.m.a0.I(this);
        I = getTextColors();
        if (I != null) {
            this.w.setColor(I.getDefaultColor());
            this.v.setColor(I.getDefaultColor());
            this.x.setColor(getCurrentHintTextColor());
        }

        // With negative spacing the width splits into 2q-1 equal parts with gaps as wide as slots:
        // 700 px and q = 4 give 100 px. Otherwise (700 - 3*20)/4 = 160 px.
        float spacingWidth = o;
        if (spacingWidth < 0.0f) {
            p = (availableWidth) / (q * 2 - 1.0f);
        } else {
            p = (availableWidth - (spacingWidth * (q - 1))) / q;
        }

        t = new RectF[(int) q];
        u = new float[(int) q];

        int bottom = getHeight() - getPaddingBottom();
        int left = c.h.m.a0.I(this);

        int layoutDir = g_2.b(Locale.getDefault());
        boolean isRTL = layoutDir == 1;
        int offset = 1;

        // In RTL the first slot starts at the right edge, one slot width in, and each step moves
        // left.
        if (isRTL) {
            offset = -1;
            left = (int) (getWidth() - c.h.m.a0.I(this) - p);
        }

        for (int i = 0; i < q; i++) {
            t[i] = new RectF(left, bottom, left + p, bottom);

            if (y != null) {
                if (A) {
                    t[i].top = getPaddingTop();
                    t[i].right = left + t[i].height();
                } else {
                    t[i].top -= r * 2 + z.height();
                }
            }

            float spacingWidth1 = o;
            if (spacingWidth1 < 0.0f) {
                // With negative spacing each step is two slot widths: one slot plus an equal gap.
                left += offset * p * 2;
            } else {
                left += offset * (p + o);
            }

            u[i] = t[i].bottom - r;
        }
    }
}
