/*
 * Calls the intro presenter makes to turn pages, set text, toggle back, and open login.
 */
package ru.cynetro.petrovich.ui.start.intro;

import androidx.annotation.StringRes;

public interface IntroView {
    void openLogin();

    void pulseText();

    void previousPage();

    void nextPage();

    void showPageText(@StringRes int textResId);

    void showBackButton();

    void hideBackButton();
}
