package com.zalbevex.myy.widget.phone;

/**
 * Told by {@link PhoneTextWatcher} after each edit of a phone number field.
 */
public interface TextChangeCallback {
    /**
     * @param s                  the number without the spaces the field shows
     * @param isPhoneNumberValid whether it is a mainland mobile number: 11 digits starting with 1
     */
    void afterTextChanged(String s, boolean isPhoneNumberValid);
}
