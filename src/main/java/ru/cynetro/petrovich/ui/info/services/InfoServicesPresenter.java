package ru.cynetro.petrovich.ui.info.services;

import javax.inject.Inject;

import ru.cynetro.petrovich.ui.base.BasePresenter;

/** The services list's presenter: the toolbar's back arrow leaves the screen. */
public class InfoServicesPresenter extends BasePresenter<InfoServicesView> {

    @Inject
    public InfoServicesPresenter() {
    }

    public void onNavigationBackClicked() {
        if (view != null) view.onBackClicked();
    }
}
