/*
 * Holds one favorite flag set at construction; it has no getter or setter.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

public class ChangeFavoritesParams {

    private boolean isFavorite;

    public ChangeFavoritesParams(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
