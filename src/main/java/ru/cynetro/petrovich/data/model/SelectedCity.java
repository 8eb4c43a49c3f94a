/*
 * Holds the id of a selected city; the resolvers in this package read and write the
 * package-private id directly as the "_id" column.
 */
package ru.cynetro.petrovich.data.model;

public class SelectedCity {
    String id;

    public SelectedCity() {
    }

    public SelectedCity(String id) {
        this.id = id;
    }
}
