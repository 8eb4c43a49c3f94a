package ru.cynetro.petrovich.ui.pinentry;

/** Keeps the last code entered and the phone it was sent to, so a repeated request for that phone takes it again. */
public class PinEntryHelper {

    private String phone;
    private String pinCode = "";

    public void savePinCode(String pinCode, String phone) {
        this.pinCode = pinCode;
        this.phone = phone;
    }

    /** The code saved for this phone, or "" for any other. */
    public String getPinCode(String phone) {
        return phone != null && phone.equals(this.phone) ? pinCode : "";
    }

    public void clear() {
        phone = null;
        pinCode = "";
    }
}
