package ru.cynetro.petrovich.ui.errorreport;

/** The error report screen as its presenter sees it. */
public interface ErrorReportView {
    void showEmptyTextError();

    void showProgress();

    void hideProgress();

    void close();

    void showSupportPhone(String phone);

    void showError(String message);

    void showSuccessMessage();

    void hideSupportPhone();
}
