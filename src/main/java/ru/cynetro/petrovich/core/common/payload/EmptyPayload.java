package ru.cynetro.petrovich.core.common.payload;

/** What a screen event carries when it carries nothing beyond the screen. */
public class EmptyPayload {
}
