/*
 * Presenter for the barcode screen whose only action closes it, and only while a view is attached.
 */
package ru.cynetro.petrovich.ui.profile.personalbarcode;

import javax.inject.Inject;

import ru.cynetro.petrovich.ui.base.BasePresenter;

public class PersonalBarcodePresenter extends BasePresenter<PersonalBarcodeView> {

    @Inject
    public PersonalBarcodePresenter() {
    }

    public void onCloseClicked() {
        if (view != null) view.closeScreen();
    }
}
