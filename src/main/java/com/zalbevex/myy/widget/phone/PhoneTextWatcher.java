/*
 * On each edit, afterTextChanged strips the spaces, counts the digits before the cursor, writes
 * the regrouped text back, and puts the cursor after the same count of digits, then validates the
 * bare number. The formatting flag stops the watcher from reacting to its own rewrite.
 */
package com.zalbevex.myy.widget.phone;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Shows a phone number field as "xxx xxxx xxxx": after each edit the digits are regrouped with
 * spaces (the cursor stays after the same digit) and the callback gets the bare number and
 * whether it is valid.
 */
public class PhoneTextWatcher implements TextWatcher {

    private TextChangeCallback callback;
    /**
     * True only while afterTextChanged replaces the text, so the nested afterTextChanged fired by
     * that replace returns at once.
     */
    private boolean formatting;

    public void setTextChangedCallback(TextChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        // With no selection (-1) or one past the text, the cursor is taken to be at the end.
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only spaces are dropped; any other character is kept, and isPhoneNumberValid then
            // rejects the number.
            if (c != ' ') {
                digits.append(c);
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        String formatted = format(digits);
        // Text already in shape is left alone: no replace and no cursor move.
        if (!formatted.equals(text)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            int position = positionAfterDigits(formatted, digitsBeforeCursor);
            if (position <= s.length()) {
                Selection.setSelection(s, position);
            }
        }
        String number = digits.toString();
        if (callback != null) {
            callback.afterTextChanged(number, isPhoneNumberValid(number));
        }
    }

    private static String format(CharSequence digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: 13812345678 becomes 138 1234 5678, with a space before the 4th and the 8th
            // digit.
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /**
     * Example: 4 digits before the cursor in 138 1234 5678 are counted up to index 4, so the
     * cursor goes to 5, right after the fourth digit.
     */
    private static int positionAfterDigits(String formatted, int digitCount) {
        // With no digit before the cursor, it goes to the very start.
        if (digitCount == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ') {
                seen++;
                if (seen == digitCount) {
                    return i + 1;
                }
            }
        }
        return formatted.length();
    }

    private static boolean isPhoneNumberValid(String number) {
        if (number.length() != 11 || number.charAt(0) != '1') {
            return false;
        }
        for (int i = 0; i < number.length(); i++) {
            if (!Character.isDigit(number.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
