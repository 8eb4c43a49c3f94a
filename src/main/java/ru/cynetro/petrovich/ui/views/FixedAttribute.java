package ru.cynetro.petrovich.ui.views;

/** The side of a RatioFrameLayout that keeps its measured size: 0 width, 1 height. */
public enum FixedAttribute {
    WIDTH, HEIGHT;

    public static FixedAttribute fromValue(int value) {
        return value == 1 ? HEIGHT : WIDTH;
    }
}
