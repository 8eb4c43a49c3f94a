/*
 * Carries user profile fields for an update request, with Gson @SerializedName annotations fixing
 * each field's JSON key.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class UpdateUserParams {

    @SerializedName("cardNumber")
    String cardNumber;

    @SerializedName("email")
    String email;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("login")
    String login;

    @SerializedName("password")
    String password;

    /**
     * Held as secondName in Java but written to JSON as lastName.
     */
    @SerializedName("lastName")
    String secondName;

    @SerializedName("phone")
    String phone;

    @SerializedName("pincode")
    String pincode;

    /**
     * Parameters follow the order cardNumber, email, firstName, secondName, login, password,
     * phone, pincode, which differs from the field order, so callers passing positionally must
     * match this list.
     */
    public UpdateUserParams(String cardNumber, String email, String firstName, String secondName, String login, String password, String phone, String pincode) {
        this.cardNumber = cardNumber;
        this.email = email;
        this.firstName = firstName;
        this.login = login;
        this.password = password;
        this.secondName = secondName;
        this.phone = phone;
        this.pincode = pincode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getSecondName() {
        return secondName;
    }

    /**
     * Sets only the card number and second name, and every other field stays null.
     */
    public UpdateUserParams(String cardNumber, String secondName) {
        this.cardNumber = cardNumber;
        this.secondName = secondName;
    }
}
