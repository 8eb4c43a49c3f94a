package ru.cynetro.petrovich.ui.views.phoneedittext;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps the phone prefix: while locked, an edit whose result no longer starts with the prefix
 * pattern is refused (the old text stays).
 */
public class PrefixLockFilter implements InputFilter {

    private final Pattern prefix;
    private boolean locked = true;

    public PrefixLockFilter(String prefixRegex) {
        prefix = Pattern.compile(prefixRegex);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!locked) return null;
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (prefix.matcher(result).lookingAt()) return null;
        return dest.subSequence(dstart, dend);
    }
}
