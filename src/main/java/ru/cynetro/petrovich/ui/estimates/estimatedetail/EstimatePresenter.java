/*
 * Drives the single-estimate screen through EstimateView. Each action calls EstimateRepository; on
 * success the returned estimate goes to show, which stores it in the estimate field and redraws
 * the screen, and on failure the error goes to showError. refresh, reload, changeTitle and
 * removeItem read the stored estimate, so an estimate must have been shown first. Removing a row
 * takes two calls: decreaseItem records the row in itemToRemove and asks the view to remove it,
 * then removeItem acts on that record. Deleting the last products waits in idsToDelete for a
 * dialog, and removeLastProduct then deletes them.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.EstimateItem;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeTordeTecParams;
import ru.cynetro.petrovich.data.remote.requestsparams.ProductOperation;
import ru.cynetro.petrovich.data.remote.requestsparams.TordeTecParams;
import ru.cynetro.petrovich.data.repository.EstimateRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity;
import rx.Observable;

/**
 * One estimate: loads it, changes its products' amounts, deletes products, renames it, puts it (or
 * the chosen products) in the cart, and fetches its file to print or to open.
 */
public class EstimatePresenter extends BasePresenter<EstimateView> {

    private final EstimateRepository estimateRepository;
    private final AnalyticsManager analyticsManager;

    /**
     * Set only by show and by a successful single-row delete; it stays null until the first
     * estimate arrives.
     */
    private Estimate estimate;
    /** The row whose amount would drop to nothing, waiting for the screen to remove it. */
    private EstimateItem itemToRemove;
    /** The products to delete once the user confirms that they are the estimate's last. */
    private List<String> idsToDelete = Collections.emptyList();

    @Inject
    public EstimatePresenter(EstimateRepository estimateRepository, AnalyticsManager analyticsManager) {
        this.estimateRepository = estimateRepository;
        this.analyticsManager = analyticsManager;
    }

    public void trackEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }

    /**
     * A network failure (IOException) shows the no-internet notice and then the error state as
     * well; any other failure shows only the error state.
     */
    public void loadEstimate(String estimateId) {
        view.showProgress();
        subscribe(estimateRepository.getEstimate(estimateId), loaded -> {
            view.hideProgress();
            show(loaded);
        }, error -> {
            view.hideProgress();
            if (error instanceof IOException) view.showNoInternet();
            view.showErrorState();
        });
    }

    /** Loads the estimate anew, as after its copy was made. */
    public void reload() {
        // Flags the list screen for updating, then loads with the progress shown, using the id of
        // the estimate shown now.
        view.markNeedUpdateList();
        loadEstimate(estimate.getId());
    }

    /** Loads the estimate anew without the progress, and shows it as it is now. */
    public void refresh() {
        // Unlike loadEstimate, a failure here leaves the current content on screen and only
        // reports the error.
        subscribe(estimateRepository.getEstimate(estimate.getId()), this::show, this::showError);
    }

    /** The estimate as the product search left it. */
    public void updateEstimate(Estimate updated) {
        view.markNeedUpdateList();
        show(updated);
    }

    /**
     * No products switches the screen to its empty state, and any products switch it to content;
     * the product list and the summary info are both drawn from this same estimate.
     */
    private void show(Estimate loaded) {
        estimate = loaded;
        if (loaded.getProducts().isEmpty()) {
            view.showEmpty();
        } else {
            view.showContent();
        }
        view.showEstimate(loaded);
        view.showEstimateInfo(loaded);
    }

    private void showError(Throwable error) {
        if (error instanceof IOException) {
            view.showNoInternet();
        } else {
            // Any failure other than IOException is shown as the text that errorMessage gives for
            // it.
            view.showError(errorMessage(error));
        }
    }

    public void onBack() {
        view.finishWithResult();
    }

    /** No ids puts the whole estimate in the cart and opens it; chosen ids put those products there. */
    public void addToCart(String estimateId, Set<String> ids) {
        view.showProgress();
        // The ids are copied into a list for the request, so an empty set sends an empty list.
        subscribe(estimateRepository.createCartByEstimate(estimateId, new TordeTecParams(new ArrayList<>(ids))), cart -> {
            view.hideProgress();
            if (ids.isEmpty()) {
                view.openCart();
            } else {
                // Chosen products leave selection mode, and the message counts them: 3 ids give 3.
                view.finishSelectionMode();
                view.showAddedToCartMessage(ids.size());
            }
        }, error -> {
            view.hideProgress();
            showError(error);
        });
    }

    public void addProduct() {
        view.openProductSearch();
    }

    public void startChangeName(String title) {
        view.startEditTitle(title != null ? title : "");
    }

    public void changeTitle(String estimateId, String title) {
        // The title is trimmed first, so "  Kitchen " is compared and saved as "Kitchen"; blank
        // input gets a message and no request.
        String newTitle = title.trim();
        if (newTitle.isEmpty()) {
            view.showMessage(R.string.error_empty_field);
        } else if (newTitle.equals(estimate.getTitle())) {
            // An unchanged title only closes the editing mode, with no request.
            view.dismissTitleActionMode();
        } else {
            view.showProgress();
            subscribe(estimateRepository.updateEstimateName(estimateId, newTitle), renamed -> {
                view.hideProgress();
                view.dismissTitleActionMode();
                // If the returned estimate has no title, the trimmed title the user typed is shown
                // instead.
                view.onTitleChanged(renamed.getTitle() != null ? renamed.getTitle() : newTitle);
                view.markNeedUpdateList();
            }, error -> {
                view.hideProgress();
                showError(error);
            });
        }
    }

    /**
     * Printing and opening share loadFile: printing hands the view the File, opening hands it the
     * file's path.
     */
    public void printEstimate(boolean granted, String link, String fileName) {
        loadFile(granted, link, fileName, file -> view.printFile(file));
    }

    public void downloadFile(boolean granted, String link, String fileName) {
        loadFile(granted, link, fileName, file -> view.openFile(file.getPath()));
    }

    /** Without the storage permission the screen explains why it needs it; a file that can't be saved is an error. */
    private void loadFile(boolean granted, String link, String fileName, rx.functions.Action1<File> onLoaded) {
        if (!granted) {
            view.showStorageRationale();
            return;
        }
        view.showProgress();
        // loadFile takes the link as an Observable, so the single link is wrapped with
        // Observable.just.
        subscribe(estimateRepository.loadFile(Observable.just(link), fileName), file -> {
            view.hideProgress();
            // A null file gets the same error dialog as a failed request.
            if (file == null) {
                view.showErrorDialog(R.string.estimate_file_load_error);
            } else {
                onLoaded.call(file);
            }
        }, error -> {
            view.hideProgress();
            view.showErrorDialog(R.string.estimate_file_load_error);
        });
    }

    public void shareEstimate(String link) {
        view.shareText(link);
    }

    public void downloadXls() {
        view.requestStorageAndDownload();
    }

    public void createCopy() {
        view.openCopyEstimate();
    }

    /**
     * OPERATION_SET replaces the amount outright: typing 2.5 sends 2.5, whatever the row held
     * before.
     */
    public void changeQuantity(Estimate estimate, EstimateItem item, float quantity, int position) {
        ChangeTordeTecParams params = new ChangeTordeTecParams(item.getEstimateItemId(), ProductOperation.OPERATION_SET);
        params.setAmount(quantity);
        update(estimate.getId(), item, params, position);
    }

    public void increaseItem(String estimateId, EstimateItem item, int position) {
        update(estimateId, item, new ChangeTordeTecParams(item.getEstimateItemId(), ProductOperation.OPERATION_INC), position);
    }

    /** The last unit of a product isn't taken away here: the screen removes the product's row. */
    public void decreaseItem(Estimate estimate, EstimateItem item, int position) {
        // An amount of 1 or less, such as 1 or 0.5, takes the removal path; an amount of 2 is sent
        // as OPERATION_DEC.
        if (item.getAmount() <= 1) {
            itemToRemove = item;
            view.removeItemAt(position);
        } else {
            update(estimate.getId(), item, new ChangeTordeTecParams(item.getEstimateItemId(), ProductOperation.OPERATION_DEC), position);
        }
    }

    /**
     * Set, increase and decrease share this step. On success the list is marked for updating and
     * the estimate redrawn; on failure the error is shown and the screen is asked to refresh its
     * products.
     */
    private void update(String estimateId, EstimateItem item, ChangeTordeTecParams params, int position) {
        subscribe(estimateRepository.updateTordeTec(estimateId, params), updated -> {
            view.markNeedUpdateList();
            show(updated);
            // The item is the row as it was before the change, so an amount of 0 means the product
            // has just gone in, and the view is told it was added at that position.
            if (item.getAmount() == 0) view.onProductAdded(item.getProduct(), position);
        }, error -> {
            showError(error);
            view.refreshProducts();
        });
    }

    /** Removes the product of the row; the estimate's last product is removed only once the user confirms. */
    public void removeItem(int position) {
        // Does nothing unless decreaseItem has recorded a row; the record is cleared at once, so a
        // second call can't act on the same row.
        if (itemToRemove == null) return;
        EstimateItem item = itemToRemove;
        itemToRemove = null;
        // With one product left, nothing is deleted yet: its id waits in idsToDelete, and the
        // dialog asks about 1 product.
        if (estimate.getProducts().size() <= 1) {
            idsToDelete = Collections.singletonList(item.getEstimateItemId());
            view.showDeleteLastProductDialog(1);
            return;
        }
        // At least two products were there, so the stored estimate and the list are updated
        // directly, without the empty-state switch or info redraw that show does.
        subscribe(estimateRepository.deleteProductsFromEstimate(estimate.getId(), Collections.singletonList(item.getEstimateItemId())), updated -> {
            view.markNeedUpdateList();
            view.onProductRemoved(item.getProduct(), position);
            estimate = updated;
            view.showEstimate(updated);
        }, error -> {
            showError(error);
            view.refreshEstimate();
        });
    }

    /** The user confirmed deleting the estimate's last products. */
    public void removeLastProduct(String estimateId) {
        // Deletes the ids that the last deleteSelected or removeItem parked.
        delete(estimateId, idsToDelete);
    }

    public void deleteSelected(String estimateId, Set<String> selectedIds, int productsCount) {
        // Selecting at least productsCount products goes through the dialog: 3 of 3 asks about 3,
        // while 2 of 3 are deleted at once.
        if (selectedIds.isEmpty()) {
            view.showMessage(R.string.estimates_no_item_selected_error);
        } else if (selectedIds.size() >= productsCount) {
            idsToDelete = new ArrayList<>(selectedIds);
            view.showDeleteLastProductDialog(selectedIds.size());
        } else {
            delete(estimateId, new ArrayList<>(selectedIds));
        }
    }

    private void delete(String estimateId, List<String> ids) {
        view.showProgress();
        subscribe(estimateRepository.deleteProductsFromEstimate(estimateId, ids), updated -> {
            view.hideProgress();
            view.finishSelectionMode();
            view.markNeedUpdateList();
            show(updated);
            // The plural message counts the ids sent, so 2 ids report 2.
            view.showQuantityMessage(R.plurals.estimate_products_deleted, ids.size());
        }, error -> {
            view.hideProgress();
            showError(error);
            view.refreshEstimate();
        });
    }

    public void onSpecialTerm(SpecialTermAndService specialTermAndService) {
        view.showServiceInfo(specialTermAndService);
    }

    public void onSupplyDays(int supplyDays) {
        view.showMessage(R.string.supply_days_message);
    }

    public void onPromoClick(Promo promo) {
        view.showPromoDialog(promo);
    }

    /** An inactive product has no card to open. */
    public void openProduct(Context context, Product product) {
        // An inactive product shows a dialog; any other opens its card by title and code.
        if (product.isInactive()) {
            view.showInactiveProductDialog();
        } else {
            view.startIntent(ProductV2Activity.newIntent(context, product.getTitle(), product.getCode()));
        }
    }
}
