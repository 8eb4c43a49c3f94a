/*
 * Names each reason a PIN code can be requested, and maps each one to a fixed string tag; for
 * example, PHONE_EDIT gives "edit".
 */
package ru.cynetro.petrovich.data.remote;

public enum PincodeType {

    AUTHORIZATION("auth"),
    REGISTRATION("registration"),
    PHONE_EDIT("edit"),
    BINDING("binding"),
    BUY_COUPON("buy_coupon");

    private String value;

    PincodeType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
