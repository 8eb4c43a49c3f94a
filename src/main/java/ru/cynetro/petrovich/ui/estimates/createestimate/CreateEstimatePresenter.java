package ru.cynetro.petrovich.ui.estimates.createestimate;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.repository.EstimateRepository;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import rx.Observable;

/**
 * A new estimate: empty, with a product in the amount picked, or a copy of another estimate; an
 * empty name gives way to the screen's default title. Once made, the success dialog leads to the
 * estimate or back.
 */
public class CreateEstimatePresenter extends BasePresenter<CreateEstimateView> {

    private final EstimateRepository estimateRepository;

    @Inject
    public CreateEstimatePresenter(EstimateRepository estimateRepository) {
        this.estimateRepository = estimateRepository;
    }

    /** The product's amount is asked first. */
    public void createFromProduct(Product product) {
        if (view != null) view.showUnitPicker(product);
    }

    public void createFromProductWithUnits(String name, String defaultTitle, String productId, float units) {
        save(estimateRepository.createEstimateFromProduct(title(name, defaultTitle), productId, units));
    }

    public void createEstimate(String name, String defaultTitle) {
        save(estimateRepository.createEstimate(title(name, defaultTitle)));
    }

    public void copyEstimate(String estimateId, String name, String defaultTitle) {
        save(estimateRepository.createEstimateCopy(estimateId, title(name, defaultTitle)));
    }

    private static String title(String name, String defaultTitle) {
        return name == null || name.trim().isEmpty() ? defaultTitle : name.trim();
    }

    private void save(Observable<Estimate> request) {
        if (view == null) return;
        view.disableInput();
        view.showProgress();
        subscribe(request, estimate -> {
            if (view == null) return;
            view.hideProgress();
            view.setEstimate(estimate);
            view.setResultOk();
            view.showSuccessDialog();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.enableInput();
            view.showError(errorMessage(error));
        });
    }

    /** The success dialog's "to the estimate". */
    public void confirm() {
        if (view != null) view.openEstimateScreen();
    }

    public void cancel() {
        if (view != null) view.goBack();
    }
}
