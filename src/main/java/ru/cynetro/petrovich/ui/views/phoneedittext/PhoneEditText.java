/*
 * Keeps the field's text shaped as the template "+7 --- --- -- --", where each dash is an empty
 * digit slot and "+7" and the spaces are fixed. setFormattedText fills the template through
 * format, installs a PrefixLockFilter and, on its first call, a TextWatcher. beforeTextChanged
 * records where an edit lands and how far the cursor should move, afterTextChanged rebuilds the
 * text from that point against the template, and onSelectionChanged keeps the cursor out of the
 * prefix and not past the first empty slot. ignoreChanges is shared by these steps so their own
 * setText calls are not handled as edits.
 */
package ru.cynetro.petrovich.ui.views.phoneedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneEditText extends AppCompatEditText {

    /**
     * Indices 0 to 2 hold "+7 " and never take digits, and every later space is a separator,
     * giving ten digit slots in sixteen characters.
     */
    private static final String TEMPLATE = "+7 --- --- -- --";
    private static final String prefix = "7";
    /**
     * These bound the range onSelectionChanged treats as prefix: a selection lying within 0..2 is
     * moved to index 3.
     */
    private int minStart = 0;
    private int prefixEnd = 2;
    /**
     * Text before the current edit, put back when afterTextChanged has nothing to rebuild.
     */
    String previousText;
    /**
     * Index where the rebuild starts, or -1 when the edit began past the template.
     */
    int cursorPos;
    boolean ignoreChanges = true;
    boolean skipSeparator = false;
    /**
     * Distance past cursorPos at which the cursor is placed after the rebuild.
     */
    int cursorOffset = 0;
    private boolean watcherAdded = false;

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {}

    /**
     * Null or empty input gives the bare template. Otherwise, everything but digits and dots is
     * dropped, one leading 7 is dropped, and the rest fills the slots left to right, with extra
     * characters ignored and missing ones left as dashes. For example "89161234567" keeps its
     * leading 8 and gives "+7 891 612 34 56", losing the final 7.
     */
    public static String format(String str) {
        if (TextUtils.isEmpty(str)) {
            return TEMPLATE;
        }

        StringBuilder formattedValue = new StringBuilder();
        String valueWithNumbers = stripFormatting(str);
        int curVal = 0;
        int valueLength = valueWithNumbers.length();
        // Only one leading 7 is removed, so "79161234567" becomes "9161234567", which fills all
        // ten slots exactly.
        if (valueLength > 0 && valueWithNumbers.charAt(0) == prefix.charAt(0)) {
            valueWithNumbers = valueWithNumbers.substring(1);
        }
        formattedValue.append(TEMPLATE.subSequence(0, 3));
        for (int j = 3; j < TEMPLATE.length(); j++) {
            if (TEMPLATE.charAt(j) == ' ') {
                formattedValue.append(' ');
                continue;
            }
            if (curVal < valueWithNumbers.length()) {
                formattedValue.append(valueWithNumbers.charAt(curVal++));
            } else {
                formattedValue.append(TEMPLATE.charAt(j));
            }

        }
        return formattedValue.toString();
    }

    private static String stripFormatting(String s) {
        s = s.trim();
        // A literal "+7" is removed only at the very start, after trimming, and every character
        // that is not a digit or a dot is then removed, spaces and dashes included.
        s = s.replaceFirst("^(\\+" + prefix + "){1}", "");
        s = s.replaceAll("[^\\d.]", "");
        return s;
    }

    public void resetText() {
        setFormattedText(null);
    }

    public void setFormattedText(String str) {
        // A watcher from an earlier call must not take this text for a user edit.
        ignoreChanges = false;
        setText(format(str));
        ignoreChanges = true;
        // The cursor goes to index 16, which onSelectionChanged pulls back to the first dash when
        // a slot is still empty.
        setSelection(getText().length());
        // A new filter array is set on every call; afterTextChanged reaches it as getFilters()[0],
        // so it must stay the first filter.
        setFilters(new InputFilter[]{new PrefixLockFilter("^(\\+" + prefix + "){1}")});

        // The watcher is added on the first call only; its state is shared, so a second one
        // would process each edit again.
        if (watcherAdded) {
            return;
        }
        watcherAdded = true;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The flag is true for user edits and false while afterTextChanged or
                // setFormattedText rewrites the text, so that rewrite is not processed again.
                if (ignoreChanges) {
                    previousText = s.toString();
                    if (start < TEMPLATE.length()) {
                        cursorOffset = 0;
                        int from = start;
                        // A start below 3 falls inside "+7 ", so digits are placed from index 3
                        // and the cursor shifts by the gap, for example start 1 adds 2.
                        if (start < 3) {
                            cursorOffset += 3 - start;
                            from = 3;
                        }
                        // Count template separators covered by the inserted text
                        for (int i = from, j = from + after; i < j; i++) {
                            if (i < TEMPLATE.length() && TEMPLATE.charAt(i) == ' ') {
                                // Extending j keeps the scan as long as the digits it must cover:
                                // typing 3 digits at index 5 crosses the space at 6, so the scan
                                // runs to 9, cursorOffset ends at 1 + 3 = 4, and the cursor lands
                                // at 9.
                                j++;
                                cursorOffset++;
                            }
                        }
                        // A single character typed at a separator index rebuilds from one position
                        // earlier. For start 6, cursorPos is 5 and cursorOffset is 1 + 2 = 3, so
                        // the cursor lands at 8, just after the new digit now at 7.
                        if (after == 1 && count == 0 && TEMPLATE.charAt(start) == ' ') {
                            skipSeparator = false;
                            cursorPos = start - 1;
                            cursorOffset += after + 1;
                        } else if (after == 0 && count == 1 && TEMPLATE.charAt(start) == ' ') {
                            // Deleting a separator removes the digit before it instead
                            skipSeparator = true;
                            cursorPos = start - 1;
                        } else {
                            skipSeparator = false;
                            cursorPos = start;
                            cursorOffset += after;
                        }
                    } else {
                        // Edits at or past the template length are not rebuilt, and
                        // afterTextChanged then restores previousText.
                        cursorPos = -1;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ignoreChanges) {
                    ignoreChanges = false;
                    StringBuilder sb = new StringBuilder();
                    if (cursorPos != -1) {
                        String text = getText().toString();
                        if (skipSeparator) {
                            // Removes the digit left of the deleted separator, so deleting the
                            // space at 6 in "+7 916 1..." removes the 6 at index 5.
                            text = text.substring(0, cursorPos) + text.substring(cursorPos + 1);
                        }
                        // Text before cursorPos is kept as typed; from there, spaces are removed
                        // and the characters are poured into the slots, with leftover slots filled
                        // by dashes and overflow dropped.
                        sb.append(text.subSequence(0, cursorPos));
                        text = text.substring(cursorPos).replace(" ", "");
                        int j = 0;
                        for (int i = cursorPos; i < TEMPLATE.length(); i++) {
                            if (TEMPLATE.charAt(i) == ' ') {
                                sb.append(' ');
                            } else if (i < 3 || j >= text.length()) {
                                sb.append(TEMPLATE.charAt(i));
                            } else {
                                sb.append(text.charAt(j++));
                            }
                        }
                    }

                    // The prefix filter is switched off while the text is replaced programmatically
                    if (!TextUtils.isEmpty(sb)) {
                        ((PrefixLockFilter) getFilters()[0]).setLocked(false);
                        setText(sb);
                        ((PrefixLockFilter) getFilters()[0]).setLocked(true);
                        // Clamped to 16, so a cursor computed past the end lands on the last
                        // position.
                        setSelection(
                            cursorPos + cursorOffset < TEMPLATE.length() ? cursorPos + cursorOffset : TEMPLATE.length()
                        );
                    } else {
                        // Nothing was rebuilt, so the pre-edit text comes back and the cursor
                        // keeps its place, capped at 16.
                        int selectionStart = getSelectionStart();
                        final int selectionEnd = selectionStart <= TEMPLATE.length() ? selectionStart : TEMPLATE.length();
                        ((PrefixLockFilter) getFilters()[0]).setLocked(false);
                        setText(previousText);
                        ((PrefixLockFilter) getFilters()[0]).setLocked(true);
                        setSelection(selectionEnd);
                    }
                    ignoreChanges = true;
                }
            }
        });
    }

    public String getRawText() {
        // Only spaces are removed, so "+7 916 --- -- --" gives "+7916-------" with the plus and
        // the dashes kept.
        return getText().toString().replaceAll(" ", "");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (!TextUtils.isEmpty(getText())) {
            // A caret or selection wholly inside "+7" (0..2) jumps to index 3, the first digit
            // slot.
            if (selStart >= minStart && selEnd <= prefixEnd) {
                setSelection(prefixEnd + 1, prefixEnd + 1);
            } else if (selEnd == TEMPLATE.length() && selStart <= prefixEnd) {
                setSelection(0, TEMPLATE.length());
            } else if (selStart <= prefixEnd) {
                // Any other selection that starts in the prefix is trimmed to begin at 3.
                setSelection(3, selEnd);
            } else {
                // The first dash is the first empty slot, and the caret may not start beyond it;
                // with no dash left, the limit is 16.
                int right = getText().toString().indexOf("-");
                if (right < 0) {
                    right = TEMPLATE.length();
                }
                if (selStart >= right) {
                    setSelection(right);
                } else {
                    super.onSelectionChanged(selStart, selEnd);
                }
            }
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public int getAutofillType() {
        // Reporting AUTOFILL_TYPE_NONE means the framework offers no autofill for this field.
        return AUTOFILL_TYPE_NONE;
    }
}
