/*
 * Shows one estimate's detail screen and acts as the presenter's view. onCreate reads an estimate
 * or its id from the intent extras, sets up the toolbar, tabs, product list and one action-mode
 * callback, then asks the presenter to load the estimate. The presenter's callbacks switch the
 * ViewFlipper between empty, content and error states, fill in the title and totals, and move the
 * app bar between collapsed and expanded. Adapter events, menu actions and dialog results are
 * mostly passed back to the presenter along with the cached estimate. Back presses also go to the
 * presenter, and the screen closes only through finishWithResult, which returns the estimate and
 * an update flag to the caller.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintManager;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.HashSet;

import javax.inject.Inject;

import com.tbruyelle.rxpermissions.RxPermissions;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.analytics.tracker.events.estimate.detail.AddToCartEvent;
import ru.cynetro.petrovich.analytics.tracker.events.estimate.detail.ChangeNameEvent;
import ru.cynetro.petrovich.analytics.tracker.events.estimate.detail.ShareEstimateEvent;
import ru.cynetro.petrovich.analytics.tracker.events.listtype.ListTypeEvent;
import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.EstimateItem;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.SubscriptionUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.cart.CartActivity;
import ru.cynetro.petrovich.ui.cart.DisableAppBarLayoutBehavior;
import ru.cynetro.petrovich.ui.catalogcategory.ItemSpacingDecoration;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.ui.estimates.createestimate.CreateEstimateActivity;
import ru.cynetro.petrovich.ui.estimates.estimatedetail.searchestimateproducts.SearchTordeTecActivity;
import ru.cynetro.petrovich.ui.print.PrintActivity;
import ru.cynetro.petrovich.ui.print.FilePrintAdapter;
import ru.cynetro.petrovich.ui.views.ErrorView;

import rx.Observer;
import rx.Subscription;

/**
 * Serves both as the presenter's view and as the listener for product, cart and adapter callbacks,
 * so list events arrive here and are passed to the presenter with the current estimate or its id.
 */
public class EstimateActivity extends BaseActivity implements EstimateView, ProductViewHolder.ProductClickListener,
        EstimateAdapter.Listener, ProductViewHolder.EstimateCartListener {

    /**
     * Injected through getActivityComponent() in injectDependencies. onCreate attaches this
     * activity as its view, and onDestroy detaches it after super.onDestroy().
     */
    @Inject
    EstimatePresenter presenter;
    @Inject
    EstimateAdapter adapter;
    /**
     * Used to request storage permissions before printing, and before downloading on API levels
     * below 30.
     */
    @Inject
    RxPermissions permissions;

    @BindView(R.id.appBarLayoutEstimate)
    AppBarLayout appBarLayoutEstimate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayoutEstimate)
    TabLayout tabLayoutEstimate;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.linearLayoutTotalContainer)
    LinearLayout linearLayoutTotalContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewAmount)
    TextView textViewAmount;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.viewError)
    ErrorView viewError;

    /**
     * Custom view of the rename action mode. startEditTitle sets it and onDestroyActionMode sets
     * it back to null, so it is non-null only while a rename is in progress.
     */
    EditText editTextTitle;
    /**
     * One callback serves both action modes and branches on actionModeType, so that field must be
     * set before toolbar.startActionMode is called.
     */
    ActionMode.Callback actionModeCallback;
    /**
     * Set only during selection mode and cleared when that mode is destroyed; setSelectedCount
     * depends on it being non-null.
     */
    TextView textViewSelectedCount;
    /**
     * Holds either "actionModeChangeName" or "actionModeSelect", and is null until the first
     * action mode starts.
     */
    String actionModeType;
    ActionMode selectActionMode;
    ActionMode changeNameActionMode;
    /**
     * Created in onCreate, so showProgress and hideProgress can only be used after onCreate has
     * run.
     */
    Dialog progressDialog;
    /**
     * Starts as the parcelable extra if one was passed, and each showEstimate replaces it. Menu,
     * dialog and action-mode handlers read it directly, so they assume an estimate has been
     * loaded.
     */
    Estimate estimate;
    /**
     * Id used for the first load, for retries and for some presenter calls.
     */
    String estimateId;


    /**
     * Holds the latest permission request. requestStorageAndDownload unsubscribes the previous
     * request before replacing it, and onDestroy unsubscribes whatever is left.
     */
    private Subscription permissionSubscription;
    private AlertDialog inactiveProductDialog;
    /**
     * Only ever changes from false to true, through markNeedUpdateList. finishWithResult reports
     * it to the caller as an extra.
     */
    private boolean needUpdateList = false;
    /**
     * Makes the list-type tracking in showEstimate happen only on the first showEstimate call.
     */
    private boolean firstLoad = true;

    /**
     * A tab whose getPosition() is 0 selects products, 1 selects categories, and any other value leaves the
     * list type unchanged.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                adapter.setListType(EstimateListType.TYPE_PRODUCTS);
                trackViewType(EstimateListType.TYPE_PRODUCTS);
            } else if (tab.getPosition() == 1) {
                adapter.setListType(EstimateListType.TYPE_CATEGORIES);
                trackViewType(EstimateListType.TYPE_CATEGORIES);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Expands the bar and sets dragging to enabled. The tabs are shown only if dragging was
     * already enabled before the call. Starting from a collapsed, non-draggable bar, the first
     * call only re-enables dragging and a second call shows the tabs. The cast assumes the
     * behavior, if any, is a DisableAppBarLayoutBehavior.
     */
    private void expandAppBar() {
        appBarLayoutEstimate.setExpanded(true);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayoutEstimate.getLayoutParams();
        if (params.getBehavior() != null) {
            if (((DisableAppBarLayoutBehavior) params.getBehavior()).getDraggable()) {
                tabLayoutEstimate.setVisibility(View.VISIBLE);
            }
            ((DisableAppBarLayoutBehavior) params.getBehavior()).setDraggable(true);
        }
    }

    /**
     * Collapses the bar and disables dragging. The tabs are hidden only if dragging was enabled,
     * so calling this again leaves their visibility unchanged.
     */
    private void collapseAppBar() {
        appBarLayoutEstimate.setExpanded(false);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayoutEstimate.getLayoutParams();
        if (params.getBehavior() != null) {
            if (((DisableAppBarLayoutBehavior) params.getBehavior()).getDraggable()) {
                tabLayoutEstimate.setVisibility(View.GONE);
            }
            ((DisableAppBarLayoutBehavior) params.getBehavior()).setDraggable(false);
        }
    }

    /**
     * Passes only the id. The title stays unset until the loaded estimate arrives through
     * showEstimate.
     */
    public static Intent newIntentWithId(Context context, String estimateId) {
        Intent intent = new Intent(context, EstimateActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.extraEstimateId", estimateId);
        return intent;
    }

    /**
     * Passes the whole estimate as a Parcelable so onCreate can show its title before loading
     * finishes.
     */
    public static Intent newIntentWithEstimate(Context context, Estimate estimate) {
        Intent intent = new Intent(context, EstimateActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.extraEstimate", estimate);
        return intent;
    }

    /**
     * If both extras are present, the parcelable estimate wins and its id is used. If neither is
     * present, estimateId stays null and is passed to loadEstimate as null.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.extraEstimate")) {
            estimate = getIntent().getParcelableExtra("ru.cynetro.petrovich.EXTRA.extraEstimate");
            estimateId = estimate.getId();
        } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.extraEstimateId")) {
            estimateId = getIntent().getStringExtra("ru.cynetro.petrovich.EXTRA.extraEstimateId");
        }
    }

    /**
     * findItem returns null when the menu was cleared by showEmpty or showErrorState and not
     * inflated again, hence the null checks. Adding products and renaming are shown only to the
     * owner.
     */
    private void updateMenuVisibility(Estimate estimate) {
        MenuItem addProductItem = toolbar.getMenu().findItem(R.id.action_add_product);
        if (addProductItem != null) {
            addProductItem.setVisible(estimate.isOwner());
        }
        MenuItem changeNameItem = toolbar.getMenu().findItem(R.id.action_change_name);
        if (changeNameItem != null) {
            changeNameItem.setVisible(estimate.isOwner());
        }
    }

    /**
     * A non-null, non-empty category list expands the bar so the categories tab can appear. A null
     * or empty list collapses it.
     */
    private void updateAppBarForCategories(Estimate estimate) {
        if ((estimate.getCategories() != null && !estimate.getCategories().isEmpty())) {
            expandAppBar();
        } else {
            collapseAppBar();
        }
    }

    private void onBackClicked(View view) {
        presenter.onBack();
    }

    /**
     * Wraps the title in guillemets, so "Kitchen" becomes «Kitchen».
     */
    private void setToolbarTitle(String title) {
        title = '\u00AB' + title + '\u00BB';
        toolbar.setTitle(title);
    }

    /**
     * Returns true for each handled item id and false for any other, so unknown items are left to
     * the toolbar. Adding the whole estimate to the cart passes an empty id set, whereas the
     * selection-mode action passes the selected ids.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_add_to_cart) {
            presenter.trackEvent(new AddToCartEvent());
            presenter.addToCart(estimate.getId(), new HashSet<>());
            return true;
        } else if (itemId == R.id.action_add_product) {
            presenter.addProduct();
            return true;
        } else if (itemId == R.id.action_change_name) {
            presenter.trackEvent(new ChangeNameEvent());
            presenter.startChangeName(estimate.getTitle());
            return true;
        } else if (itemId == R.id.action_print) {
            // Storage permissions are requested on every print. Granted or not, the result goes to
            // printEstimate together with the print link and a file name built from the title.
            // onCompleted and onError do nothing, so a failed request produces no print.
            permissionSubscription = permissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onNext(final Boolean granted) {
                            presenter.printEstimate(granted, estimate.getLinkToPrint(), getString(R.string.estimate_file_name, estimate.getTitle()));
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
            return true;
        } else if (itemId == R.id.action_share_estimate) {
            presenter.trackEvent(new ShareEstimateEvent());
            presenter.shareEstimate(estimate.getLinkToShare());
            return true;
        } else if (itemId == R.id.action_download_xls) {
            presenter.downloadXls();
            return true;
        } else if (itemId == R.id.action_create_copy) {
            presenter.createCopy();
            return true;
        }
        return false;
    }

    /**
     * Retries with the same id that was read from the intent.
     */
    private void onRetryClicked(View view) {
        presenter.loadEstimate(estimateId);
    }

    /**
     * Called from the amount dialog with the value the user entered. The list position is passed
     * along so the presenter can refer to the row.
     */
    private void onProductQuantityChosen(EstimateItem item, int position, float quantity) {
        presenter.changeQuantity(estimate, item, quantity, position);
    }

    /**
     * Receives the permission result and passes the granted flag to downloadFile unchanged.
     */
    private void downloadEstimateFile(Boolean granted) {
        presenter.downloadFile(granted, estimate.getLinkToFile(), getString(R.string.estimate_file_name, estimate.getTitle()));
    }

    /**
     * Positive removes the last product and negative only dismisses. Any other button is ignored.
     */
    private void onDeleteLastProductDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.removeLastProduct(estimate.getId());
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
    }

    /**
     * Opens this app's details page in Settings so the user can grant storage access. If no
     * activity handles that, it falls back to the general application settings list. Request code
     * 101 is not matched in onActivityResult, so coming back does nothing there.
     */
    private void openAppSettings(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
            startActivityForResult(intent, 101);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), 101);
        }
    }

    /**
     * Pressing Done on the keyboard saves the title the same way as the action mode's Done item,
     * and returns true only for IME_ACTION_DONE.
     */
    private boolean onTitleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this);
            presenter.changeTitle(estimate.getId(), editTextTitle.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Skipped when the estimate or its product list has not been loaded. The event carries the
     * product count and the type's tracking name.
     */
    private void trackViewType(EstimateListType listType) {
        if (estimate != null && estimate.getProducts() != null) {
            presenter.trackEvent(new ListTypeEvent(estimate.getProducts().size(), listType.getTrackingName()));
        }
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showServiceInfo(SpecialTermAndService serviceInfo) {
        DialogUtils.createServiceDialog(this, serviceInfo).show();
    }

    /**
     * From API 19 (KitKat) the system print service prints the file under its own name through
     * FilePrintAdapter. Older devices open PrintActivity instead.
     */
    @Override
    public void printFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            printManager.print(file.getName(), new FilePrintAdapter(file), null);
        } else {
            startActivity(PrintActivity.createViewIntent(this, file));
        }
    }

    @Override
    public void onSpecialTermClick(SpecialTermAndService specialTermAndService) {
        presenter.onSpecialTerm(specialTermAndService);
    }

    /**
     * From API 30 the download starts with granted set to true and no runtime request. Below that,
     * any earlier permission subscription is cancelled, permissions are requested, and the result
     * goes to downloadEstimateFile.
     */
    @Override
    public void requestStorageAndDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            presenter.downloadFile(true, estimate.getLinkToFile(), getString(R.string.estimate_file_name, estimate.getTitle()));
        } else {
            SubscriptionUtils.unsubscribe(permissionSubscription);
            permissionSubscription = permissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(this::downloadEstimateFile);
        }
    }

    @Override
    public void onProductClick(Product product) {
        presenter.openProduct(this, product);
    }

    /**
     * The dialog is built once and reused on later calls, and onDestroy dismisses it.
     */
    @Override
    public void showInactiveProductDialog() {
        if (inactiveProductDialog == null) {
            inactiveProductDialog = DialogUtils.createTitleDialog(this, getString(R.string.product_inactive_dialog_title));
        }
        inactiveProductDialog.show();
    }

    /**
     * Also updates the cached estimate, so later menu actions, copies and finishWithResult use the
     * new title.
     */
    @Override
    public void onTitleChanged(String title) {
        setToolbarTitle(title);
        estimate.setTitle(title);
    }

    @Override
    public void onProductAdded(Product product, int position) {
        adapter.addProduct(product, position);
    }

    @Override
    public void refreshEstimate() {
        presenter.refresh();
    }

    @Override
    public void refreshProducts() {
        adapter.reload();
    }

    /**
     * actionModeType is set first because onCreateActionMode reads it during startActionMode. The
     * edit text is inflated without a parent, because it becomes the action mode's custom view.
     * The text is set after the animation starts, and the cursor goes to the end: a 7-character
     * title puts the selection at 7.
     */
    @Override
    public void startEditTitle(String title) {
        actionModeType = "actionModeChangeName";
        changeNameActionMode = toolbar.startActionMode(actionModeCallback);
        LayoutInflater inflater = LayoutInflater.from(this);
        editTextTitle = (EditText) inflater.inflate(R.layout.view_edit_estimate_title_action_mode, null);
        editTextTitle.setOnEditorActionListener(this::onTitleEditorAction);
        editTextTitle.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        changeNameActionMode.setCustomView(editTextTitle);
        Animation aIn = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top);
        aIn.setStartOffset(100);
        editTextTitle.startAnimation(aIn);
        editTextTitle.setText(title);
        editTextTitle.setSelection(title.length());
    }

    /**
     * Request code 2 is handled in onActivityResult by reloading on RESULT_OK.
     */
    @Override
    public void openCopyEstimate() {
        startActivityForResult(CreateEstimateActivity.createCopyIntent(this, estimate), 2);
    }

    /**
     * Request code 1 is handled in onActivityResult by reading the updatedEstimate extra.
     */
    @Override
    public void openProductSearch() {
        startActivityForResult(SearchTordeTecActivity.Companion.newIntent(this, estimate), 1);
    }

    @Override
    public void openCart() {
        startActivity(CartActivity.createIntent(this, true, AnalyticsScreen.ESTIMATE_ITEM));
    }

    @Override
    public void markNeedUpdateList() {
        needUpdateList = true;
    }

    /**
     * Mirrors startEditTitle: the mode type is set before the action mode starts. The counter
     * starts from the ids the adapter already has selected, and the adapter is switched into
     * selection mode last.
     */
    @Override
    public void startSelectionMode() {
        actionModeType = "actionModeSelect";
        selectActionMode = toolbar.startActionMode(actionModeCallback);
        LayoutInflater inflater = LayoutInflater.from(this);
        textViewSelectedCount = (TextView) inflater.inflate(R.layout.view_delete_items_action_mode, null);
        selectActionMode.setCustomView(textViewSelectedCount);
        textViewSelectedCount.setText(getString(R.string.action_mode_title, adapter.getSelectedIds().size()));
        Animation aIn = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top);
        aIn.setStartOffset(100);
        textViewSelectedCount.startAnimation(aIn);
        adapter.setSelectionMode(true);
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Sends the text as plain text through a chooser titled with the share_to string.
     */
    @Override
    public void shareText(String text) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, getResources().getText(R.string.share_to)));
    }

    /**
     * The dialog accepts fractional amounts when the product's unit is float. For those products
     * the keyboard is forced visible, but only when the dialog has a window.
     */
    @Override
    public void onAmountInput(EstimateItem item, float curQuantity, int position) {
        Dialog dialog = DialogUtils.createAmountDialog(this, curQuantity, item.getProduct().isUnitFloat(), (quantity) -> onProductQuantityChosen(item, position, quantity));
        if (dialog.getWindow() != null && item.getProduct().isUnitFloat()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    /**
     * Decrease passes the whole cached estimate, while increase below passes only estimateId.
     */
    @Override
    public void onItemDecrease(EstimateItem item, int position) {
        presenter.decreaseItem(estimate, item, position);
    }

    @Override
    public void onItemIncrease(EstimateItem item, int position) {
        presenter.increaseItem(estimateId, item, position);
    }

    @Override
    public void removeItemAt(int position) {
        presenter.removeItem(position);
    }

    @Override
    public void onSupplyDaysClick(int supplyDays) {
        presenter.onSupplyDays(supplyDays);
    }

    @Override
    public void onPromoClick(Promo promo) {
        presenter.onPromoClick(promo);
    }

    @Override
    public void showErrorDialog(int message) {
        DialogUtils.createMessageDialog(this, message).show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showMessage(int message) {
        ViewUtils.showSnackbar(toolbar, getString(message));
    }

    /**
     * number is used both to choose the plural form and as the format argument, so 3 picks the
     * form for 3 and inserts "3".
     */
    @Override
    public void showQuantityMessage(int quantityMessage, int number) {
        ViewUtils.showSnackbar(toolbar, getResources().getQuantityString(quantityMessage, number, number));
    }

    /**
     * number only chooses the plural form; no format arguments are passed.
     */
    @Override
    public void showAddedToCartMessage(int number) {
        ViewUtils.showSnackbar(toolbar, getResources().getQuantityString(R.plurals.estimate_add_product_to_cart, number));
    }

    @Override
    public void dismissTitleActionMode() {
        if (changeNameActionMode != null) changeNameActionMode.finish();
    }

    /**
     * Builds a content URI through the FileProvider authority and takes the MIME type from the
     * extension, so a path ending in ".pdf" gives "pdf" and then "application/pdf". The viewer is
     * granted read access to the URI. If no app can open the file, the error is logged and a
     * snackbar shows the file name.
     */
    @Override
    public void openFile(String path) {
        Uri contentUri = FileProvider.getUriForFile(this, "ru.cynetro.petrovich.fileprovider", new File(path));
        String extensionFromPdfUrl = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(contentUri));
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromPdfUrl);
        Intent intent = new ShareCompat.IntentBuilder(this).setStream(contentUri).setType(mimeType).getIntent()
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(contentUri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.e(e);
            String pathName = new File(path).getName();
            ViewUtils.showSnackbar(toolbar, getString(R.string.order_open_document_error, pathName));
        }
    }

    /**
     * The settings snackbar appears only when shouldShowRequestPermissionRationale returns false.
     * In that case the system dialog will not explain the permission again, so the user is sent to
     * the app's settings.
     */
    @Override
    public void showStorageRationale() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(EstimateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(toolbar, getString(R.string.download_storage_permission_rationale), Snackbar.LENGTH_LONG)
                    .setAction(R.string.app_settings, this::openAppSettings)
                    .show();
        }
    }

    /**
     * Caches the estimate before anything else reads it, then shows the product count with its
     * plural form and the total, which is 0 when totals is null. The product list is assumed to be
     * non-null here.
     */
    @Override
    public void showEstimate(Estimate estimate) {
        setToolbarTitle(estimate.getTitle());
        this.estimate = estimate;
        textViewAmount.setText(getResources().getQuantityString(R.plurals.bottom_cart_item_plural, estimate.getProducts().size(), estimate.getProducts().size()));
        float total = estimate.getTotals() != null ? estimate.getTotals().getSum() : 0;
        textViewTotalPrice.setText(PriceFormatter.format(total));
        updateAppBarForCategories(estimate);
        updateMenuVisibility(estimate);

        if (firstLoad) {
            trackViewType(adapter.getListType());
            firstLoad = false;
        }
    }

    /**
     * Passes the estimate only to the adapter; the toolbar and totals are not changed.
     */
    @Override
    public void showEstimateInfo(Estimate estimate) {
        adapter.setEstimate(estimate);
    }

    @Override
    public void finishSelectionMode() {
        if (selectActionMode != null) selectActionMode.finish();
    }

    /**
     * Only valid while selection mode is active, because textViewSelectedCount is null otherwise.
     */
    @Override
    public void setSelectedCount(int selected) {
        textViewSelectedCount.setText(getString(R.string.action_mode_title, selected));
    }

    @Override
    public void showPromoDialog(Promo promo) {
        DialogUtils.createPromoDialog(this, promo).show();
    }

    /**
     * The menu is cleared before being inflated again so items are not duplicated. Inflating again
     * makes the owner-only items visible, and updateMenuVisibility then hides them for non-owners.
     * Child 1 is the content page. The remaining steps run only when switching to it: show totals,
     * expand, and re-enable dragging. Unlike expandAppBar, this hides the tabs when dragging was
     * enabled.
     */
    @Override
    public void showContent() {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_estimate_detail);
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
            linearLayoutTotalContainer.setVisibility(View.VISIBLE);
            appBarLayoutEstimate.setExpanded(true);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayoutEstimate.getLayoutParams();
            if (params.getBehavior() != null) {
                if (((DisableAppBarLayoutBehavior) params.getBehavior()).getDraggable()) {
                    tabLayoutEstimate.setVisibility(View.GONE);
                }
                ((DisableAppBarLayoutBehavior) params.getBehavior()).setDraggable(true);
            }
        }
    }

    @Override
    public void onProductRemoved(Product product, int position) {
        adapter.removeProduct(product, position);
    }

    @Override
    public void showError(String error) {
        ViewUtils.showSnackbar(toolbar, error);
    }

    /**
     * Child 0 is the empty page. The menu is cleared so no estimate actions can run, and the
     * totals and bar change only when switching to it.
     */
    @Override
    public void showEmpty() {
        toolbar.getMenu().clear();
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
            linearLayoutTotalContainer.setVisibility(View.GONE);
            collapseAppBar();
        }
    }

    /**
     * Child 2 is the error page, whose retry button onCreate connects to onRetryClicked. The menu
     * is cleared because the estimate may not be loaded.
     */
    @Override
    public void showErrorState() {
        toolbar.getMenu().clear();
        if (viewFlipper.getDisplayedChild() != 2) {
            viewFlipper.setDisplayedChild(2);
            linearLayoutTotalContainer.setVisibility(View.GONE);
            collapseAppBar();
        }
    }

    @Override
    public void showNoInternet() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.error_internet));
    }

    /**
     * Only RESULT_OK is acted on. Code 1 comes from product search and passes on the updated
     * estimate when the extra is present. Code 2 comes from the copy screen and reloads. Any other
     * code, including 101 from settings, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null && data.getExtras().containsKey("ru.cynetro.petrovich.EXTRA.updatedEstimate")) {
                presenter.updateEstimate(data.getParcelableExtra("ru.cynetro.petrovich.EXTRA.updatedEstimate"));
            } else if (requestCode == 2) {
                presenter.reload();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The amount chooses the plural form of the title and the message. The click goes to
     * onDeleteLastProductDialogClick.
     */
    @Override
    public void showDeleteLastProductDialog(int amount) {
        DialogUtils.createConfirmDialog(this,
                getResources().getQuantityString(R.plurals.estimate_delete_last_product_dialog_title, amount),
                getResources().getQuantityString(R.plurals.estimate_delete_last_product_dialog_message, amount),
                getString(R.string.estimate_delete_last_product_dialog_positive_btn_text),
                getString(R.string.estimate_delete_last_product_dialog_negative_btn_text),
                this::onDeleteLastProductDialogClick
        ).show();
    }

    /**
     * Always returns RESULT_OK. The estimate extra is added only if one is cached, and
     * isNeedUpdList only after markNeedUpdateList was called.
     */
    @Override
    public void finishWithResult() {
        Intent data = new Intent();
        if (estimate != null) {
            data.putExtra("ru.cynetro.petrovich.EXTRA.extraEstimate", estimate);
        }
        if (needUpdateList) {
            data.putExtra("ru.cynetro.petrovich.EXTRA.isNeedUpdList", true);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Does not call super, so Back never finishes the activity directly. It closes only when
     * finishWithResult is called.
     */
    @Override
    public void onBackPressed() {
        presenter.onBack();
    }

    /**
     * Order matters here. Views are bound before anything touches them, the view is attached
     * before loading, and extras are read before the title is set and loadEstimate is called. The
     * action-mode callback exists before any load result can start a mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate);
        ButterKnife.bind(this);
        presenter.attachView(this);

        readIntentExtras();

        tabLayoutEstimate.addOnTabSelectedListener(tabSelectedListener);
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        if (estimate != null) {
            setToolbarTitle(estimate.getTitle());
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);

        adapter.setProductClickListener(this);
        adapter.setEstimateCartListener(this);
        adapter.setAdapterListener(this);

        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(this, 1);
        itemSpacingDecoration.setColor(Color.WHITE);
        recyclerView.addItemDecoration(itemSpacingDecoration);

        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                // For non-owners, selection mode hides the delete action and keeps add to cart.
                if (actionModeType.equals("actionModeChangeName")) {
                    inflater.inflate(R.menu.menu_done, menu);
                } else if (actionModeType.equals("actionModeSelect")) {
                    inflater.inflate(R.menu.menu_edit_estimate_mode, menu);
                    if (!estimate.isOwner()) {
                        mode.getMenu().findItem(R.id.action_delete_items).setVisible(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false means the menu is not updated after creation.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (actionModeType.equals("actionModeChangeName") && item.getItemId() == R.id.action_done) {
                    presenter.changeTitle(estimate.getId(), editTextTitle.getText().toString());
                } else if (actionModeType.equals("actionModeSelect") && item.getItemId() == R.id.action_delete_items) {
                    presenter.deleteSelected(estimate.getId(), adapter.getSelectedIds(), estimate.getProducts().size());
                } else if (actionModeType.equals("actionModeSelect") && item.getItemId() == R.id.action_add_to_cart) {
                    presenter.addToCart(estimateId, adapter.getSelectedIds());
                }
                // Returns false even when an item is handled, so the action mode stays open until
                // finishSelectionMode or dismissTitleActionMode ends it.
                return false;
            }

            // Clears the references for the mode being closed, which keeps setSelectedCount and
            // the title editor from using stale views. Ending selection also takes the adapter out
            // of selection mode.
            @Override
            public void onDestroyActionMode(ActionMode mode) {
                if (actionModeType.equals("actionModeChangeName")) {
                    changeNameActionMode = null;
                    editTextTitle = null;
                } else if (actionModeType.equals("actionModeSelect")) {
                    selectActionMode = null;
                    textViewSelectedCount = null;
                    adapter.setSelectionMode(false);
                }
            }
        };

        presenter.loadEstimate(estimateId);

        toolbar.setNavigationOnClickListener(this::onBackClicked);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
        viewError.setErrorButtonRetry(this::onRetryClicked);
    }

    /**
     * Dismisses the reused dialog so it does not outlive its window, and cancels the pending
     * permission request so its callback does not run after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (inactiveProductDialog != null) {
            inactiveProductDialog.dismiss();
        }
        SubscriptionUtils.unsubscribe(permissionSubscription);
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Runs on every start, so returning from cart, search or settings records the screen again,
     * with the source screen from getSourceScreen().
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.ESTIMATE_ITEM, getSourceScreen()));
    }

    @Override
    public void onProductAdd(Product product, int position) {

    }


}
