/*
 * Drives the cart screen from a FullCart fetched from the server. loadCart first reads the stored
 * local order parameters to learn the company, then asks for the cart with either the company's
 * Itn (company buyer) or the points to spend (any other buyer). onCart renders each returned cart.
 * Row changes, deletes and group selection send the same Itn-or-points pair through innOf and
 * pointsOf, so the fields cart, company and points are state that these requests share. Load
 * failures go to onLoadError; a row change restores its row; the other actions' failures go to
 * onActionError.
 */
package ru.cynetro.petrovich.ui.cart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.Company;
import ru.cynetro.petrovich.data.model.LocalOrderParams;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartGroup;
import ru.cynetro.petrovich.data.model.cart.CartGroupId;
import ru.cynetro.petrovich.data.model.cart.CartItem;
import ru.cynetro.petrovich.data.model.cart.FullCart;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.user.UserType;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeCartParams;
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteProductsParams;
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams;
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams;
import ru.cynetro.petrovich.data.remote.requestsparams.cart.SelectCartGroupsParams;
import ru.cynetro.petrovich.data.repository.CartRepository;
import ru.cynetro.petrovich.data.repository.CheckoutRepository;
import ru.cynetro.petrovich.data.repository.LoyaltyRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.util.PriceFormatter;
import rx.Observable;

/**
 * The cart screen: the full cart of an individual (points to spend, club card) or of a company
 * (the order's company), its rows' amounts, deletes and favorites, the cart shared, printed or
 * saved as an estimate, and the way to checkout.
 */
public class CartPresenter extends BasePresenter<CartView> {

    private final Context context;
    private final CartRepository cartRepository;
    private final CheckoutRepository checkoutRepository;
    private final LoyaltyRepository loyaltyRepository;
    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;
    private final AnalyticsManager analyticsManager;

    /**
     * The last cart the server returned, null until the first load succeeds; loadCart and
     * onLoadError use that null to tell a first load from a reload.
     */
    private FullCart cart;
    /**
     * Replaced on every loadCart from the local order parameters, even with null; read by
     * cartParams, innOf and the checkout's company check.
     */
    private Company company;
    /**
     * Points to spend, sent only for a non-company buyer; set by applyPrice and cleared when the
     * club card is removed.
     */
    private Float points;
    /**
     * Makes onCart open the company picker once while a company cart has no company; reset as soon
     * as the cart is not a company cart or a company is set.
     */
    private boolean companyAsked;

    /**
     * Built by ScreenComponent, which resolves each parameter by type; its Context binding is the
     * application.
     */
    @Inject
    public CartPresenter(Context context, CartRepository cartRepository, CheckoutRepository checkoutRepository,
                         LoyaltyRepository loyaltyRepository, DataManager dataManager, PreferencesHelper preferencesHelper,
                         AnalyticsManager analyticsManager) {
        this.context = context;
        this.cartRepository = cartRepository;
        this.checkoutRepository = checkoutRepository;
        this.loyaltyRepository = loyaltyRepository;
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        this.analyticsManager = analyticsManager;
    }

    /** The cart of the given buyer (null: the server's choice), with the order's company. */
    public void loadCart(UserType userType) {
        // The view is used without a null check, so loadCart must run while the view is attached;
        // the full loader shows only before the first cart, and a reload keeps the current cart on
        // screen.
        if (cart == null) view.showLoading();
        view.disableMoreMenu();
        // defer calls getLocalOrderParams only on subscription, so the read happens on the io
        // scheduler that subscribe applies, not on the caller's thread.
        Observable<LocalOrderParams> params = Observable.defer(checkoutRepository::getLocalOrderParams);
        subscribe(params.flatMap(local -> {
            // The company must be set before cartParams runs on the next line, because a company
            // buyer's params carry its Itn.
            company = local != null ? local.getCompany() : null;
            return cartRepository.getFullCartFromServer(userType, cartParams(userType));
        }), this::onCart, this::onLoadError);
    }

    private FullCartParams cartParams(UserType userType) {
        // For example, a company buyer with a chosen company sends its Itn and no points, and
        // without one sends neither; any other type, null included, sends no Itn and the stored
        // points.
        if (userType == UserType.UR) return new FullCartParams(company != null ? company.getItn() : null, null);
        return new FullCartParams(null, points);
    }

    private void onCart(FullCart fullCart) {
        // The cart is stored before the view check, so a response that arrives after detach still
        // updates the state later requests read.
        cart = fullCart;
        if (view == null) return;
        view.hideProgress();
        view.enableMoreMenu();
        if (preferencesHelper.isHasUserToken()) {
            // Tab 1 is the company cart and tab 0 the other; a user without a token sees no tabs.
            view.showUserTypeTabs(fullCart.getUserType() == UserType.UR ? 1 : 0);
        } else {
            view.hideUserTypeTabs();
        }
        // An empty cart returns before showCart, so companyAsked keeps its previous value.
        if (fullCart.getCartItemsFromAllGroups().isEmpty()) {
            view.showEmptyCart();
            view.hideCartActions();
            return;
        }
        view.showCart(fullCart, company);
        view.showCartActions();
        // A company's cart asks for its company once; afterwards the checkout reminds of it.
        if (fullCart.getUserType() != UserType.UR || company != null) {
            companyAsked = false;
        } else if (!companyAsked) {
            companyAsked = true;
            view.openCompany(null);
        }
    }

    private void onLoadError(Throwable error) {
        if (view == null) return;
        view.hideProgress();
        view.hideCardNumberProgress();
        view.enableMoreMenu();
        // With no cart yet the whole screen shows the error state; otherwise the shown cart stays
        // and only a message appears.
        if (cart == null) view.showError(); else view.showMessage(errorMessage(error));
    }

    /** Saving as an estimate needs a signed-in user; print and barcode stay as the screen sets them. */
    public void updateMenuState() {
        if (preferencesHelper.isHasUserToken()) view.showSaveEstimateAction(); else view.hideSaveEstimateAction();
    }

    public void openCatalog() {
        view.openCatalog();
    }

    public void saveEstimate(int itemsCount) {
        if (itemsCount == 0) view.showEmptyCartAlert(); else view.openCreateEstimate();
    }

    /** The cart as text: the title, then a line a product with its amount and sum, then the total. */
    public void shareCart(int itemsCount, String title) {
        if (itemsCount == 0 || cart == null) {
            view.showEmptyCartAlert();
            return;
        }
        // The title comes first, then one line for each of cartLines, joined by newlines.
        StringBuilder text = new StringBuilder(title);
        for (String line : cartLines()) text.append('\n').append(line);
        view.shareText(text.toString());
    }

    /** Asked first (confirm), then the cart's barcode fetched and shown. */
    public void generateBarcode(int itemsCount, boolean confirm) {
        if (itemsCount == 0) {
            view.showEmptyCartAlert();
        } else if (confirm) {
            view.showGenerateBarcodeConfirmation();
        } else {
            view.showProgress();
            subscribe(cartRepository.getCartBarcode(), barcode -> {
                if (view == null) return;
                view.hideProgress();
                view.showMessage(String.valueOf(barcode));
            }, this::onActionError);
        }
    }

    /** The cart written as a PDF file under the given name and handed to printing. */
    public void printCart(boolean granted, int itemsCount, String fileName) {
        if (!granted) {
            view.showStoragePermissionRationale();
            return;
        }
        if (itemsCount == 0 || cart == null) {
            view.showEmptyCartAlert();
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add(context.getString(R.string.cart_title));
        lines.addAll(cartLines());
        // The extension is appended only when missing: "cart" becomes "cart.pdf", "cart.pdf" stays
        // as it is.
        String name = fileName.endsWith(".pdf") ? fileName : fileName + ".pdf";
        // Drawing and writing run inside fromCallable, so they happen on the io scheduler; the
        // file goes to the app's cache directory, and an existing file of that name is
        // overwritten.
        subscribe(Observable.fromCallable(() -> writePdf(new File(context.getCacheDir(), name), lines)),
                file -> { if (view != null) view.printFile(file); }, this::onActionError);
    }

    private List<String> cartLines() {
        List<String> lines = new ArrayList<>();
        for (CartItem item : cart.getCartItemsFromAllGroups()) {
            Product product = item.getProduct();
            // Rows without a product are skipped; a row without totals counts as a sum of 0.
            if (product == null) continue;
            float sum = item.getTotals() != null ? item.getTotals().getSum() : 0f;
            // Each line reads as the title, the code in parentheses, a colon, the amount, the unit
            // title (empty when null), a comma, then the formatted sum.
            lines.add(product.getTitle() + " (" + product.getCode() + "): " + item.getAmount() + " "
                    + (product.getUnitTitle() != null ? product.getUnitTitle() : "") + ", " + PriceFormatter.formatPrice(sum));
        }
        // The closing line is the cart totals' price, not a sum of the rows, and is left out when
        // the cart has no totals.
        if (cart.getTotals() != null) lines.add(PriceFormatter.formatPrice(cart.getTotals().getPrice()));
        return lines;
    }

    private static File writePdf(File file, List<String> lines) throws IOException {
        PdfDocument document = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(10f);
        // At 70 lines a page, 150 lines make three pages of 70, 70 and 10; lines start at y 48 and
        // are 11 apart, so a page's 70th line sits at 48 + 69 × 11 = 807 on the 842-high page.
        int perPage = 70;
        for (int page = 0; page * perPage < lines.size(); page++) {
            // Page numbers passed to the builder start at 1.
            PdfDocument.Page pdfPage = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, page + 1).create());
            for (int i = 0; i < perPage && page * perPage + i < lines.size(); i++) {
                pdfPage.getCanvas().drawText(lines.get(page * perPage + i), 36f, 48f + i * 11f, paint);
            }
            document.finishPage(pdfPage);
        }
        // close sits in finally, so the document is released even when the write fails; the
        // IOException then reaches onActionError.
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } finally {
            document.close();
        }
        return file;
    }

    /** Asked first (confirm), then the cart cleared on the server and here. */
    public void clearCart(boolean confirm) {
        // The first call only asks; the confirmed dialog calls back with confirm false to clear.
        if (confirm) {
            view.showClearCartConfirmation();
            return;
        }
        view.showProgress();
        // On success the empty state is shown directly, without reloading the cart.
        subscribe(cartRepository.clearCart(), result -> {
            if (view == null) return;
            view.hideProgress();
            view.showEmptyCart();
            view.hideCartActions();
        }, this::onActionError);
    }

    public void trackEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }

    /** Favorites need a signed-in user. */
    public void onDeleteModeStarted() {
        if (!preferencesHelper.isHasUserToken()) view.hideAddToFavoritesAction();
    }

    /** The marked rows deleted; the missed products among them leave the missed list too. */
    public void deleteProducts(List<String> ids, List<Product> missedProducts) {
        // An empty selection sends no request.
        if (ids.isEmpty()) return;
        // The buyer type comes from the last cart, null before any load.
        UserType userType = cart != null ? cart.getUserType() : null;
        view.showProgress();
        // The ids are copied into a new list, so later changes to the caller's list leave the
        // request's params as they were.
        subscribe(cartRepository.deleteProducts(userType, new DeleteProductsParams(new ArrayList<>(ids), innOf(userType), pointsOf(userType))), fullCart -> {
            if (view == null) return;
            view.finishDeleteMode();
            if (missedProducts != null) for (Product product : missedProducts) view.removeProduct(product);
            // The server answers with the full cart, which is rendered through onCart as after a
            // load.
            onCart(fullCart);
        }, this::onActionError);
    }

    /** A group's delete: the whole cart goes when no group stays. */
    public void deleteGroups(List<String> removeIds, ArrayList<CartGroupId> groupIds, int groupsCount) {
        // For example, with groupsCount 1 or no group ids the delete becomes clearing the whole
        // cart, starting with its confirmation; with more groups only the given row ids are
        // deleted, and the group ids are not sent.
        if (groupIds.isEmpty() || groupsCount <= 1) {
            clearCart(true);
        } else {
            deleteProducts(removeIds, null);
        }
    }

    /** Asked first (not confirmed), then the marked rows' products (all rows when none is marked) added to favorites. */
    public void addToFavorites(List<CartItem> selectedItems, List<CartItem> items, boolean confirmed) {
        if (!confirmed) {
            view.showAddToFavoritesConfirmation();
            return;
        }
        List<String> codes = new ArrayList<>();
        // With nothing marked, every row's product is added; rows without a product are skipped.
        for (CartItem item : selectedItems.isEmpty() ? items : selectedItems) {
            if (item.getProduct() != null) codes.add(item.getProduct().getCode());
        }
        view.showProgress();
        subscribe(dataManager.addFavorites(new MultiplyChangeFavoritesParams(codes)), result -> {
            if (view == null) return;
            view.hideProgress();
            view.finishDeleteMode();
            view.onFavoritesAdded();
        }, this::onActionError);
    }

    /** To checkout: a ticked group, a company for a company's cart, and no inactive products. */
    public void checkout(FullCart fullCart, int displayedChild) {
        // Acts only when displayedChild is 2; otherwise the tap does nothing.
        if (fullCart == null || displayedChild != 2) return;
        boolean anySelected = false;
        if (fullCart.getGroups() != null) {
            for (CartGroup group : fullCart.getGroups()) {
                // A group counts as ticked unless isSelected is exactly FALSE, so a null flag
                // counts as ticked.
                if (!Boolean.FALSE.equals(group.isSelected())) anySelected = true;
            }
        }
        // Only the first failing check is reported, in this order: no ticked group, no company for
        // a company cart, inactive products, then the server's ordering flag.
        if (!anySelected) {
            view.showGroupNotSelected();
        } else if (fullCart.getUserType() == UserType.UR && company == null) {
            view.showNoCompanyError();
        } else if (!fullCart.getInactiveProducts().isEmpty()) {
            // The inactive products' titles go into one message, one title per line.
            StringBuilder titles = new StringBuilder();
            for (CartItem item : fullCart.getInactiveProducts()) {
                if (item.getProduct() == null) continue;
                if (titles.length() > 0) titles.append('\n');
                titles.append(item.getProduct().getTitle());
            }
            view.showInactiveItemsError(titles.toString());
        } else if (!fullCart.isAvailableOrdering()) {
            view.showMessage(fullCart.getOrderingErrorMessage());
        } else if (fullCart.getGroups().size() > 1) {
            selectGroupsAndCheckout(fullCart);
        } else {
            view.openCheckout(cartParams(fullCart.getUserType()));
        }
    }

    /** The ticked groups (and their products) are told to the server, which orders only them. */
    private void selectGroupsAndCheckout(FullCart fullCart) {
        UserType userType = fullCart.getUserType();
        List<String> productIds = new ArrayList<>();
        List<CartGroupId> groupIds = new ArrayList<>();
        for (CartGroup group : fullCart.getGroups()) {
            // The same rule as in checkout: only an exact FALSE leaves a group out.
            if (Boolean.FALSE.equals(group.isSelected())) continue;
            groupIds.add(group.getId());
            for (CartItem item : group.getItems()) {
                if (item.getProduct() != null) productIds.add(item.getProduct().getCode());
            }
        }
        view.showProgress();
        subscribe(cartRepository.selectCartGroups(userType, new SelectCartGroupsParams(productIds, groupIds, innOf(userType), pointsOf(userType))), selected -> {
            if (view == null) return;
            view.hideProgress();
            view.openCheckout(cartParams(userType));
        }, this::onActionError);
    }

    /** Up to two promos fit the dialog; more open their list. */
    public void showAvailablePromos(List<Promo> promos) {
        // Two promos open the dialog, three open the list.
        if (promos.size() <= 2) view.showAvailablePromosDialog(promos); else view.openAvailablePromos(promos);
    }

    public void addToCart(Product product, AnalyticsScreen sourceScreen, float amount) {
        change(product, ChangeCartParams.OPERATION_INC, amount);
    }

    public void decreaseAmount(Product product, float amount) {
        change(product, ChangeCartParams.OPERATION_DEC, amount);
    }

    /** The product's units in the cart become newAmount. */
    public void changeAmount(Product product, float newAmount, float oldAmount, AnalyticsScreen sourceScreen) {
        // An unchanged amount sends nothing; otherwise the amount is set outright, not as a
        // difference.
        if (newAmount != oldAmount) change(product, ChangeCartParams.OPERATION_SET, newAmount);
    }

    private void change(Product product, String operation, float amount) {
        UserType userType = cart != null ? cart.getUserType() : null;
        ChangeCartParams params = new ChangeCartParams();
        params.setProductId(product.getCode());
        params.setOperation(operation);
        params.setAmount(amount);
        params.setInn(innOf(userType));
        params.setPoints(pointsOf(userType));
        // A successful change renders the returned cart; on failure the row is redrawn from its
        // product and the message shown, and the cart is not reloaded.
        subscribe(cartRepository.changeFullCart(userType, params), this::onCart, error -> {
            if (view == null) return;
            view.updateProduct(product);
            view.showMessage(errorMessage(error));
        });
    }

    /** Points to spend on an individual's order. */
    public void applyPrice(UserType userType, float closestPrice) {
        // The stored points are sent on this reload and later ones only when userType is not the
        // company type, as cartParams decides.
        points = closestPrice;
        loadCart(userType);
    }

    /** A club card's number put on the user; its PIN confirms it. */
    public void applyClubCard(UserType userType, String barcode) {
        // An empty barcode sends nothing.
        if (barcode.isEmpty()) return;
        view.showCardNumberProgress();
        subscribe(loyaltyRepository.addLoyaltyCard(barcode), user -> {
            if (view == null) return;
            view.hideCardNumberProgress();
            // Adding the card only leads to the PIN input; the cart reloads after applyPin
            // succeeds.
            view.showClubCardPinInput();
        }, this::onActionError);
    }

    public void requestPin() {
        subscribe(loyaltyRepository.requestCardPinCode(), result -> {
            if (view != null) view.showPinRequestSuccess();
        }, this::onActionError);
    }

    /** The PIN checked; the confirmed card then shows in the reloaded cart. */
    public void applyPin(String pin) {
        if (pin.isEmpty()) return;
        view.showCardNumberProgress();
        subscribe(loyaltyRepository.checkCardPinCode(pin), user -> {
            if (view == null) return;
            view.hideCardNumberProgress();
            if (user.getCard() != null) view.showClubCardNumber(user.getCard().getNumber());
            // The reload keeps the last cart's buyer type, or passes null, leaving the choice to
            // the server, when no cart has loaded.
            loadCart(cart != null ? cart.getUserType() : null);
        }, this::onActionError);
    }

    public void removeClubCard(UserType userType) {
        view.showCardNumberProgress();
        subscribe(loyaltyRepository.deleteLoyaltyCard(), user -> {
            if (view == null) return;
            view.hideCardNumberProgress();
            view.resetClubCard();
            // The points are dropped before the reload, so the new request sends none.
            points = null;
            loadCart(userType);
        }, this::onActionError);
    }

    public void showClubCardInfo() {
        view.showMessage(context.getString(R.string.cart_club_card_info));
    }

    private String innOf(UserType userType) {
        // The Itn goes only with a company buyer that has a chosen company.
        return userType == UserType.UR && company != null ? company.getItn() : null;
    }

    private Float pointsOf(UserType userType) {
        // Points go with every type but the company one, a null type included.
        return userType == UserType.UR ? null : points;
    }

    /**
     * Both progress indicators are hidden, since an action may have shown either the screen's or
     * the card number's.
     */
    private void onActionError(Throwable error) {
        if (view == null) return;
        view.hideProgress();
        view.hideCardNumberProgress();
        view.showMessage(errorMessage(error));
    }
}
