/*
 * Edit text that opts out of autofill and adds an input filter that drops, in one piece, any
 * inserted text holding a surrogate or other-symbol character.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * {@link AppCompatEditText} that reports no autofill type and rejects surrogate and other-symbol characters.
 */
public class AutofillCrashFreeEditText extends AppCompatEditText {

    public AutofillCrashFreeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        installFilter();
    }

    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_NONE;
    }

    /**
     * The new filter is appended after those the superclass already set up, so they keep working
     * and this one runs last.
     */
    private void installFilter() {
        final InputFilter[] oldFilters = getFilters();
        final InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[oldFilters.length] = new InvalidCharFilter();
        setFilters(newFilters);
    }

    private class InvalidCharFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // One matching char returns "", which rejects the whole insertion (pasting "ab" plus
            // an emoji inserts nothing); returning null keeps the source as typed.
            for (int i = start; i < end; i++) {
                final int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
                    return "";
            }
            return null;
        }
    }
}
