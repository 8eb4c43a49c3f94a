package ru.cynetro.petrovich.ui.base;

/** The view of a presenter that shows nothing of its own beyond attaching. */
public interface BaseView {
}
