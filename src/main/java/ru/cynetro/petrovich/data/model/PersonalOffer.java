/*
 * Holds one offer id, which the StorIO resolvers read and write directly.
 */
package ru.cynetro.petrovich.data.model;

public class PersonalOffer {

    String id;

    public String getId() {
        return id;
    }

    public PersonalOffer() {
    }

    public PersonalOffer(String id) {
        this.id = id;
    }
}
