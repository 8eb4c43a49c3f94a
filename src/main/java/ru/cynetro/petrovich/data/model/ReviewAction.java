/*
 * Two review reactions; name() returns the lowercase like and dislike.
 */
package ru.cynetro.petrovich.data.model;

public enum ReviewAction {
    like, dislike
}
