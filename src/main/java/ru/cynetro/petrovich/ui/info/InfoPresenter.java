package ru.cynetro.petrovich.ui.info;

import javax.inject.Inject;

import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.base.BaseView;

/** The info menu's presenter: its rows are fixed, so it only holds the screen while it lives. */
public class InfoPresenter extends BasePresenter<BaseView> {

    @Inject
    public InfoPresenter() {
    }
}
