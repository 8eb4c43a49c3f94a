package ru.cynetro.petrovich.ui.info.services;

/** The services list as its presenter sees it. */
public interface InfoServicesView {
    void onBackClicked();
}
