/*
 * The estimate-creation screen as CreateEstimatePresenter drives it: a product's amount picker,
 * input locked while saving, then the new estimate, an OK result and a success dialog.
 */
package ru.cynetro.petrovich.ui.estimates.createestimate;

import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.Product;

public interface CreateEstimateView {
    void openEstimateScreen();

    void setEstimate(Estimate estimate);

    void disableInput();

    void showUnitPicker(Product product);

    void showSuccessDialog();

    void showProgress();

    void setResultOk();

    void showError(String message);

    void enableInput();

    void goBack();

    void hideProgress();

    void setEstimateName(String name);
}
