/*
 * Wraps one promo key fixed at construction, with no getter or setter.
 */
package ru.cynetro.petrovich.data.model;

public class PersonalOfferForSending {

    private String promoKey;

    public PersonalOfferForSending(String promoKey) {
        this.promoKey = promoKey;
    }
}
