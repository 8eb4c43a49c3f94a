package ru.cynetro.petrovich.ui.start.intro;

import androidx.annotation.StringRes;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The intro's pages: each page's text (pulsed when the user turned to it), "back" from the second
 * page on; "forward" on the last page and "skip" end the intro, which is then not shown again, at the login.
 */
public class IntroPresenter extends BasePresenter<IntroView> {

    private final DataManager dataManager;

    @Inject
    public IntroPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void onPageChanged(int position, @StringRes int textResId, boolean byUser) {
        if (view == null) return;
        view.showPageText(textResId);
        if (byUser) view.pulseText();
        if (position == 0) view.hideBackButton(); else view.showBackButton();
    }

    public void onForwardClick(int position, int count) {
        if (view == null) return;
        if (position >= count - 1) finishIntro(); else view.nextPage();
    }

    public void onBackClick() {
        if (view != null) view.previousPage();
    }

    public void onSkipClick() {
        if (view != null) finishIntro();
    }

    private void finishIntro() {
        dataManager.setIntroShown(true);
        view.openLogin();
    }
}
