/*
 * Pairs a message type code with a personal offer so Gson can serialize them together, with the
 * offer under the key extras.
 */
package ru.cynetro.petrovich.data.model.chatbot;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.PersonalOfferForSending;

/**
 * класс-обёртка для отправки сообщения с типом (для доп значений в `extras`)
 */

public class ServiceMessage {

    private int type;
    /**
     * The JSON key is extras rather than the field name, so renaming the field does not change the
     * output.
     */
    @SerializedName("extras")
    private PersonalOfferForSending personalOfferForSending;

    public ServiceMessage(int type, PersonalOfferForSending offer) {
        this.type = type;
        this.personalOfferForSending = offer;
    }

    public PersonalOfferForSending getPersonalOfferForSending() {
        return personalOfferForSending;
    }

    public int getType() {
        return type;
    }
}
