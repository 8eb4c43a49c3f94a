/*
 * The screen that PhotoPresenter.onClose closes, handing back the shown position.
 */
package ru.cynetro.petrovich.ui.photosfullscreen;

public interface PhotoView {
    void finishWithPosition(int position);
}
