/*
 * loadSupportPhone reads the call center's number from the preferences and shows its row only when
 * the number is not empty. sendErrorReport checks the text before any request, then brackets the
 * data manager's send with progress. On success it thanks the user and closes the screen; on
 * failure it shows the error's message.
 */
package ru.cynetro.petrovich.ui.errorreport;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.remote.requestsparams.ErrorReportParams;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/** Sends the user's error report to support, and shows the call center's number to call instead. */
public class ErrorReportPresenter extends BasePresenter<ErrorReportView> {

    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;

    @Inject
    public ErrorReportPresenter(DataManager dataManager, PreferencesHelper preferencesHelper) {
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * The view must be attached, since it is used here without a null check. A null or empty
     * number hides the phone row.
     */
    public void loadSupportPhone() {
        String phone = preferencesHelper.getCallCenterNumber();
        if (TextUtils.isEmpty(phone)) view.hideSupportPhone();
        else view.showSupportPhone(phone);
    }

    /** An empty text is not sent; a sent report closes the screen. */
    public void sendErrorReport(String subject, String text) {
        // Text of only whitespace counts as empty and nothing is sent. The text must not be null,
        // and the subject goes out as given.
        if (TextUtils.isEmpty(text.trim())) {
            view.showEmptyTextError();
            return;
        }
        view.showProgress();
        subscribe(dataManager.sendErrorReport(new ErrorReportParams(subject, text)), sent -> {
            if (view == null) return;
            view.hideProgress();
            view.showSuccessMessage();
            view.close();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showError(errorMessage(error));
        });
    }
}
