/*
 * Drives one screen that shows either a catalog category (screen mode 0) or the favorites list
 * (screen mode 6), with child categories, quick filters, a paged product list, breadcrumbs, sort
 * and filter menu items, multi-select through an action mode, and cart amount controls.
 * setupContent attaches both presenters, reads the intent extras, wires views and listeners, and
 * then asks the presenter to load. From then on the presenter calls back into the view methods
 * here, such as showChildCategories, showProducts, showLoadingState and showErrorState. The list
 * is a ConcatAdapter of the filter adapter, the category/product adapter and the paging footer
 * adapter, and its spacing decoration is rebuilt with a new header count whenever the rows in
 * front of the products change. In favorites mode a broadcast receiver records favorite additions
 * and removals, and onStart hands those flags to the presenter and then resets them.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.ecommerce.events.ProductCodesEvent;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.analytics.screens.events.catalog.listing.FiltersOpenedEvent;
import ru.cynetro.petrovich.analytics.screens.events.catalog.listing.SortChangedEvent;
import ru.cynetro.petrovich.analytics.screens.events.catalog.listing.SortMenuOpenedEvent;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.data.model.filter.CategoryTopFilter;
import ru.cynetro.petrovich.data.model.filter.Filter;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.cart.CartListener;
import ru.cynetro.petrovich.ui.cart.CartPresenter2;
import ru.cynetro.petrovich.ui.catalog.CatalogActivity;
import ru.cynetro.petrovich.ui.catalogcategory.filters.FilterAdapter;
import ru.cynetro.petrovich.ui.filter.FiltersActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.utils.paging.PagingFooterAdapter;
import ru.cynetro.petrovich.utils.paging.PagingFooterState;

public class CatalogCategoryActivity extends BaseNavigationActivity implements CatalogCategoryView, ProductViewHolder.ProductClickListener, SubcategoryViewHolder.CategoryClickListener, ProductViewHolder.CartEventListener, CatalogCategoryAdapter.CatalogSelectionListener, CatalogCategoryAdapter.HiddenCategoriesListener, AnalyticsTracker, CatalogCategoryListener, CartListener {

	/**
	 * Carries only screen mode 6 and no category, so category stays null on this screen and filter
	 * opening is skipped.
	 */
	public static Intent newFavoritesIntent(Context context) {
		Intent intent = new Intent(context, CatalogCategoryActivity.class);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.screenMode", 6);
		return intent;
	}

	/**
	 * Every factory sets the screen-mode extra, because readIntentExtras throws when it is absent.
	 */
	public static Intent newCategoryIntent(Context context, Category category, AnalyticsScreen sourceScreen) {
		Intent intent = new Intent(context, CatalogCategoryActivity.class);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.category", category);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.screenMode", 0);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", sourceScreen);
		return intent;
	}

	/**
	 * The filter list travels as an extra, and readIntentExtras hands it to presenter.setFilters
	 * before the first load.
	 */
	public static Intent newFilteredCategoryIntent(Context context, Category category, ArrayList<Filter> appliedFilters, AnalyticsScreen sourceScreen) {
		Intent intent = new Intent(context, CatalogCategoryActivity.class);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.category", category);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.filter", appliedFilters);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.screenMode", 0);
		intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", sourceScreen);
		return intent;
	}

	/**
	 * Picks the analytics screen passed with cart changes; any mode other than 0 or 6 gives null.
	 */
	private AnalyticsScreen sourceScreenForMode() {
		final int mode = screenMode;
		switch (mode) {
			case 0:
				return AnalyticsScreen.CATALOG;
			case 6:
				return AnalyticsScreen.FAVORITE;
		}
		return null;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_catalog_category;
	}

	@Override
	public int getSelectedMenuId() {
		return -1;
	}

	@Override
	protected int getQsgLayoutId() {
		return R.layout.view_catalog_qsg_suggestions;
	}

	@BindView(R.id.appBarLayoutCatalog)
	AppBarLayout appBarLayoutCatalog;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.viewError)
	ErrorView viewErrorCategories;
	@BindView(R.id.viewProgress)
	View viewProgressCategories;
	@BindView(R.id.viewEmpty)
	View viewEmpty;
	@BindView(R.id.viewEmptyFilter)
	View viewEmptyFilter;
	@BindView(R.id.linearLayoutBreadcrumbs)
	LinearLayout linearLayoutBreadcrumbs;
	@BindView(R.id.recyclerViewBreadcrumbs)
	RecyclerView recyclerViewBreadcrumbs;
	@BindView(R.id.textViewCatalogTitle)
	TextView textViewCatalogTitle;
	@BindView(R.id.layoutPriceSuggestion)
	ViewGroup layoutPriceSuggestion;
	@BindView(R.id.viewSuggestion)
	ViewGroup layoutSuggestion;
	@BindView(R.id.textViewProductUnit)
	TextView textViewProductUnit;
	@BindView(R.id.textViewProductUnitAlt)
	TextView textViewProductUnitAlt;
	@BindView(R.id.textViewProductPrice)
	TextView textViewProductPrice;
	@BindView(R.id.textViewProductPriceByCard)
	TextView textViewProductPriceByCard;
	@BindView(R.id.imageViewCatalogTitleIcon)
	AppCompatImageView imageViewCatalogTitleIcon;
	@BindView(R.id.linearLayoutCatalogTitleContainer)
	LinearLayout linearLayoutCatalogTitleContainer;
	@BindView(R.id.textViewNoCardSuggestion)
	TextView textViewNoCardSuggestion;
	@BindView(R.id.textViewCardSuggestion)
	TextView textViewCardSuggestion;
	@BindView(R.id.dividerNoCard)
	View dividerNoCard;
	@BindView(R.id.dividerCard)
	View dividerCard;
	@BindView(R.id.buttonSuggestionOk)
	Button buttonSuggestionOk;
	@BindView(R.id.viewUnitHolder)
	ViewGroup unitViewHolder;
	@BindView(R.id.textViewResetFilters)
	AppCompatTextView textViewResetFilters;

	@Inject CatalogCategoryPresenter presenter;
	@Inject CartPresenter2 cartPresenter2;
	@Inject CatalogCategoryAdapter adapter;
	@Inject FilterAdapter filterAdapter;
	/**
	 * Starts empty rather than null so that header counting can call isEmpty before the presenter
	 * supplies filters; showTopFilters later replaces the reference.
	 */
	private List<CategoryTopFilter> topFilters = new ArrayList<>();
	@Inject PagingFooterAdapter promoAdapter;
	@Inject BreadcrumbsAdapter breadcrumbsAdapter;
	/**
	 * Non-null only between startActionMode and finishActionMode; actionModeTitleView follows the
	 * same lifetime.
	 */
	ActionMode actionMode;
	ActionMode.Callback actionModeCallback;
	TextView actionModeTitleView;

	private MenuItem filterMenuItem;
	private MenuItem sortMenuItem;
	private MenuItem sortPopularMenuItem;
	private MenuItem sortTitleAscMenuItem;
	private MenuItem sortTitleDescMenuItem;
	private MenuItem sortPriceAscMenuItem;
	private MenuItem sortPriceDescMenuItem;

	/**
	 * Read once from the intent extras; 0 is the catalog and 6 is favorites, and most branches in
	 * this class switch on it.
	 */
	private int screenMode;
	/**
	 * Null means the default "popular" order; otherwise it holds one of the sort keys set in
	 * sortMenuListener and is passed to every load and reload.
	 */
	private String sortOrder;

	/**
	 * Kept so that showCatalogContent can restore the categories after showProductSuggestion has
	 * cleared them from the adapter.
	 */
	private List<Category> childCategories;

	/**
	 * Null in favorites mode; setCurrentCategory replaces it with the presenter's copy.
	 */
	private Category category;

	private BroadcastReceiver favoriteReceiver;

	/**
	 * Written by favoriteReceiver and consumed then reset in onStart; removedFavoriteIds exists
	 * only in mode 6.
	 */
	private boolean favoritesChanged;
	private List<String> removedFavoriteIds;
	ProgressDialog progressDialog3;

	@Override
	protected void injectDependencies() {
		getAppComponent().inject(this);
	}

	@Override
	protected void setupContent(Bundle savedInstanceState) {
		// Presenters are attached before any step below calls into them, including the setFilters
		// call inside readIntentExtras.
		presenter.attachView(this);
		cartPresenter2.attachView(this);

		// Must run before setupRecyclerView, configureToolbar and registerFavoriteReceiver,
		// because all of them read screenMode and the adapter gets its view mode here.
		readIntentExtras();

		progressDialog3 = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

		viewErrorCategories.setErrorButtonRetry(this::onRetryClick);
        promoAdapter.setOnRetryClickListener(this::onPagingRetry);

		textViewResetFilters.setOnClickListener(this::onResetFiltersClick);
		if (buttonSuggestionOk != null) {
			buttonSuggestionOk.setOnClickListener(this::onSuggestionOkClick);
		}

		if (screenMode == 0) {
			navigationSource = AnalyticsScreen.CATALOG;
		}

		// The menu items and adapter listeners have to exist before loadCategory, since presenter
		// callbacks such as showFilterMenu use them.
		setupRecyclerView();
		configureToolbar();

		registerFavoriteReceiver();

		presenter.loadCategory(recyclerView, category, sortOrder, screenMode);
		cartPresenter2.loadCart();
	}

	/**
	 * Only one spacing decoration is attached at a time; each rebuild removes the previous one
	 * first so that spacing does not stack.
	 */
	private ItemSpacingDecoration itemDecoration;

	/**
	 * Rebinds the breadcrumb list each time with a fresh layout manager and makes the breadcrumb
	 * panel close itself when tapped.
	 */
	@Override
	public void setCurrentCategory(Category category) {
		this.category = category;
		breadcrumbsAdapter.setCategory(category);
		breadcrumbsAdapter.setListener(this);
		recyclerViewBreadcrumbs.setLayoutManager(new LinearLayoutManager(this));
		recyclerViewBreadcrumbs.setAdapter(breadcrumbsAdapter);
		linearLayoutBreadcrumbs.setOnClickListener(this::onBreadcrumbsClick);
	}

	@Override
	public void showFilterMenu() {
		filterMenuItem.setVisible(true);
		sortMenuItem.setVisible(true);
	}

	@Override
	public void hideFilterMenu() {
		sortMenuItem.setVisible(false);
		filterMenuItem.setVisible(false);
	}

	/**
	 * When nothing sits below this screen in the task it opens the home screen instead of just
	 * closing; otherwise a first back closes open breadcrumbs and a later back finishes.
	 */
	@Override
	public void handleBack() {
		if (isTaskRoot()) {
			startActivity(MainActivity.createIntent(this));
			finish();
		} else {
			if (linearLayoutBreadcrumbs.getVisibility() == View.VISIBLE) {
				hideBreadcrumbs();
			} else {
				finish();
			}
		}
	}

	/**
	 * Also stores the children on the current category and in childCategories, so that they can be
	 * shown again after the suggestion overlay.
	 */
	@Override
	public void showChildCategories(List<Category> childCategories, int displayLimit) {
		adapter.setCategories(childCategories, displayLimit);
		this.childCategories = childCategories;
		if (category != null) {
			category.setChildren(childCategories);
		}
		showOnlyView(recyclerView);
	}

	/**
	 * Appends one page of products and switches to the list or to one of the two empty views.
	 */
	@Override
	public void showProducts(List<Product> products, boolean isFiltered) {
		// The decoration is rebuilt only for the first page, while the adapter still holds no
		// products. For example, 3 categories plus 1 header row give 4, the non-zero count adds 1
		// to make 5, and quick filters add 1 more, so the first 6 rows are treated as headers;
		// with no categories and no filters the count is 0.
		if (adapter.getProducts().size() == 0) {
			if (itemDecoration != null) {
				recyclerView.removeItemDecoration(itemDecoration);
			}
			itemDecoration = new ItemSpacingDecoration(this, 1);
			int itemCount = adapter.getCategoryCount() + adapter.getCategoryHeaderCount();
			if (itemCount != 0) {
				itemCount++;
			}
			if (!topFilters.isEmpty()) {
				itemCount++;
			}
			itemDecoration.setHeaderCount(itemCount);
			recyclerView.addItemDecoration(itemDecoration);
		}
		// Product codes are tracked only for the first page and only in catalog mode.
		if (adapter.getProducts().isEmpty() && screenMode == 0) {
			ArrayList<String> codes = new ArrayList<>();
			for (Product p : products) {
				codes.add(p.getCode());
			}
			presenter.trackEvent(new ProductCodesEvent(codes));
		}
		adapter.addProducts(products);
		showOnlyView(recyclerView);
		// The empty views are checked after showOnlyView has hidden them; a filtered empty result
		// shows its own view and collapses the app bar.
		if (adapter.getItemCount() == 0 && !isFiltered) {
			viewEmpty.setVisibility(View.VISIBLE);
		} else if (adapter.getItemCount() == 0 && isFiltered) {
			viewEmptyFilter.setVisibility(View.VISIBLE);
			appBarLayoutCatalog.setExpanded(false);
		}
	}

	@Override
	public void updateCartItems(List<CartItemDb> items) {
		adapter.setCartItems(items);
	}

	@Override
	public void onSmallCartUpdated(SmallCart smallCart) {

	}

	@Override
	public void showProgress() {
		showOnlyView(viewProgressCategories);
	}

	/**
	 * When the adapter holds categories but no products yet, the inline adapter progress keeps the
	 * categories visible. When loadWholeScreen is false, the full-screen progress view is shown in
	 * every case.
	 */
	@Override
	public void showLoadingState(boolean loadWholeScreen) {
		if (adapter.getProducts().size() == 0 && adapter.getCategoryCount() != 0) {
			adapter.setProgressVisible(true);
		} else {
			showOnlyView(viewProgressCategories);
		}
		if (!loadWholeScreen) {
			showOnlyView(viewProgressCategories);
		}
	}

	/**
	 * The list, error, progress and both empty views are kept mutually exclusive by hiding all
	 * five before showing one.
	 */
	private void showOnlyView(View viewForShow) {
		hideAllStates();
		viewForShow.setVisibility(View.VISIBLE);
	}

	public void hideAllStates() {
		recyclerView.setVisibility(View.GONE);
		viewErrorCategories.setVisibility(View.GONE);
		viewProgressCategories.setVisibility(View.GONE);
		viewEmpty.setVisibility(View.GONE);
		viewEmptyFilter.setVisibility(View.GONE);

	}

	@Override
	public void showErrorState() {
		showOnlyView(viewErrorCategories);
	}

	@Override
	public void hideLoadingState() {
		adapter.setProgressVisible(false);
		showOnlyView(recyclerView);
	}

	/**
	 * Only reveals the empty view; it does not hide whichever state view is already showing.
	 */
	@Override
	public void showEmptyState() {
		viewEmpty.setVisibility(View.VISIBLE);
	}


	/**
	 * Runs only while the suggestion layout is not yet visible, so repeated calls do nothing. It
	 * switches the list to products only (no filter adapter, categories cleared), fills the
	 * overlay with unit and price texts, and locks the drawer closed.
	 */
	@Override
	public void showProductSuggestion(Product product) {
		if (layoutSuggestion != null &&
			layoutSuggestion.getVisibility() != View.VISIBLE) {
			linearLayoutCatalogTitleContainer.setClickable(false);
			hideBreadcrumbs();
			adapter.clearCategories();
			recyclerView.setAdapter(new ConcatAdapter(adapter, promoAdapter));
			layoutSuggestion.setVisibility(View.VISIBLE);
			textViewProductUnit.setText(product.getUnitTitle());
			// Products with an alternate unit show both unit titles and the alternate prices.
			// Otherwise the single unit label gets unlimited lines, bottom-start gravity and, when
			// a full unit title exists, the "price for" text.
			if (product.isHasAlternateUnit()) {
				textViewProductUnitAlt.setText(product.getUnitTitleAlt());
			} else {
				textViewProductUnitAlt.setVisibility(View.GONE);
				textViewProductUnit.setMaxLines(Integer.MAX_VALUE);
				textViewProductUnit.setGravity(Gravity.BOTTOM | Gravity.START);
				if (product.getUnitTitleFull() != null) {
					textViewProductUnit.setText(getString(R.string.product_price_for) + " " + product.getUnitTitleFull().getVinit());
				}
			}
			if (product.isHasAlternateUnit()) {
				PriceFormatter.setFormattedPrice(textViewProductPriceByCard, product.getPriceAlt().getGold());
				PriceFormatter.setFormattedPrice(textViewProductPrice, product.getPriceAlt().getRetail());
			} else {
				PriceFormatter.setFormattedPrice(textViewProductPriceByCard, product.getPrice().getGold());
				PriceFormatter.setFormattedPrice(textViewProductPrice, product.getPrice().getRetail());
			}
			// Waits for the next pre-draw so that the list has laid out its first row, whose price
			// block anchors the overlay. Returning false cancels that frame, and the listener
			// removes itself after one run whenever layoutPriceSuggestion is present.
			recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					if (layoutPriceSuggestion != null) {
						View viewProductPricePosition = recyclerView.getChildAt(0);
						if (viewProductPricePosition != null) {
							viewProductPricePosition = viewProductPricePosition.findViewById(R.id.viewProductPriceAndCartBlock);
							layoutPriceSuggestion.setX(viewProductPricePosition.getX() - ViewUtils.dpToPx(4));
							layoutPriceSuggestion.setY(viewProductPricePosition.getY() + toolbar.getMeasuredHeight());
							// The space left below the overlay's top is split by fixed ratios. For
							// example, a measured height of 600, a Y of 200 and a unit holder of
							// 100 give 300, so the top margins become 125 (300 / 2.4) and 230 (300
							// / 1.3, truncated).
							int layoutHeight = (int)(layoutPriceSuggestion.getMeasuredHeight() - layoutPriceSuggestion.getY() - unitViewHolder.getMeasuredHeight());
							((RelativeLayout.LayoutParams)textViewNoCardSuggestion.getLayoutParams()).topMargin = (int)(layoutHeight / 2.4f);
							((RelativeLayout.LayoutParams)textViewCardSuggestion.getLayoutParams()).topMargin = (int)(layoutHeight / 1.3f);
							textViewNoCardSuggestion.requestLayout();
							textViewCardSuggestion.requestLayout();
							// Each of the four fades lasts 300 ms: the card divider starts at
							// once, the card text at 200 ms, the no-card divider at 300 ms and the
							// no-card text at 500 ms.
							dividerCard.setAlpha(0f);
							dividerCard.animate().alpha(1f).setDuration(300).start();
							dividerNoCard.setAlpha(0f);
							dividerNoCard.animate().alpha(1f).setDuration(300).setStartDelay(300).start();
							textViewNoCardSuggestion.setAlpha(0f);
							textViewNoCardSuggestion.animate().alpha(1f).setDuration(300).setStartDelay(500);
							textViewCardSuggestion.setAlpha(0f);
							textViewCardSuggestion.animate().alpha(1f).setDuration(300).setStartDelay(200);
						}
						recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
					}
					return false;
				}
			});
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
	}

	/**
	 * Reverses showProductSuggestion. It restores the three-part adapter, the quick filters and
	 * the saved categories (using a display limit of 0 when there is no category), rebuilds the
	 * decoration with the same header count rule as showProducts, and re-enables the title toggle
	 * and the drawer.
	 */
	@Override
	public void showCatalogContent() {
		if (layoutSuggestion != null) {
			layoutSuggestion.setVisibility(View.GONE);
		}
		recyclerView.setAdapter(new ConcatAdapter(filterAdapter, adapter, promoAdapter));
		filterAdapter.setFilters(topFilters);
		adapter.setCategories(childCategories, category != null ? category.getDisplayLimit() : 0);
		if (itemDecoration != null)
			recyclerView.removeItemDecoration(itemDecoration);

		itemDecoration = new ItemSpacingDecoration(this, 1);
		int itemCount = adapter.getCategoryCount() + adapter.getCategoryHeaderCount();
		if (itemCount != 0) {
			itemCount++;
		}
		if (!topFilters.isEmpty()) {
			itemCount++;
		}
		itemDecoration.setHeaderCount(itemCount);
		recyclerView.addItemDecoration(itemDecoration);
		linearLayoutCatalogTitleContainer.setClickable(true);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	@Override
	public void openCatalogRoot() {
		hideBreadcrumbs();
		startActivity(CatalogActivity.createIntent(this, AnalyticsScreen.CATALOG));
	}

	/**
	 * The presenter receives the screen mode, the chosen crumb and the full breadcrumb list.
	 */
	@Override
	public void onCategorySelected(Category category) {
		presenter.onBreadcrumbSelected(screenMode, category, breadcrumbsAdapter.getItems());
	}

	@Override
	public void openCategory(Category category) {
		hideBreadcrumbs();
		startActivity(CatalogCategoryActivity.newCategoryIntent(CatalogCategoryActivity.this, category, AnalyticsScreen.CATALOG));
	}

	/**
	 * Request code 100 is matched in onActivityResult. In favorites mode there is no category, so
	 * no filter screen opens, but the event is still tracked.
	 */
	@Override
	public void openFilters(ArrayList<Filter> appliedFilters) {
		if (category != null) {
			Intent intent = FiltersActivity.FiltersIntentFactory.createCatalogIntent(this, category, appliedFilters);
			startActivityForResult(intent, 100);
		}
		presenter.trackEvent(new FiltersOpenedEvent());
	}

	/**
	 * The presenter is told about the product before the product screen starts.
	 */
	@Override
	public void openProduct(Product product) {
		presenter.onProductOpened(product, screenMode, category);
		startActivity(ProductV2Activity.newIntent(this, product.getTitle(), product.getCode()));
	}

	@Override
	public void refreshProduct(Product product) {
		adapter.setProductFlag(product);
	}

	@Override
	public void notifyProductChanged(Product product) {
		adapter.clearProductFlag(product);
	}

	/**
	 * The broadcast carries no product id, so any favorites-mode receiver treats it as a change
	 * that needs a reload.
	 */
	@Override
	public void onFavoriteAdded() {
		Intent intent = new Intent();
		intent.setAction("ru.cynetro.petrovich.ACTION.favoriteAdd");
		sendBroadcast(intent);

		ViewUtils.showSnackbar(toolbar, getString(R.string.favorites_success));
	}

	@Override
	public void onFlagChanged(boolean added) {
	}

	/**
	 * actionModeCallback is created in setupToolbar, so this depends on configureToolbar having
	 * run. The custom title starts at a count of 1.
	 */
	@Override
	public void startActionMode() {
		actionMode = toolbar.startActionMode(actionModeCallback);

		actionModeTitleView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_delete_items_action_mode, null);
		actionMode.setCustomView(actionModeTitleView);
		actionModeTitleView.setText(getString(R.string.action_mode_title, 1));
	}

	@Override
	public void showProgressDialog() {
		progressDialog3.show();
	}

	@Override
	public void hideProgressDialog() {
		progressDialog3.dismiss();
	}

	@Override
	public void setCatalogTitle(String title) {
		textViewCatalogTitle.setText(title);

		linearLayoutCatalogTitleContainer.setVisibility(View.VISIBLE);
		linearLayoutCatalogTitleContainer.setOnClickListener(this::onTitleContainerClick);
	}

	@Override
	public void showSnackbar(String message) {
		ViewUtils.showSnackbar(recyclerView, message);
	}

	/**
	 * The given names are passed to the adapter as product codes, and those products are removed.
	 */
	@Override
	public void setSelectedFilterNames(List<String> names) {
		adapter.removeProductsByCode(names);
	}

	/**
	 * Only stores the list and feeds the filter adapter; the header count picks up the change at
	 * the next decoration rebuild.
	 */
	@Override
	public void showTopFilters(List<CategoryTopFilter> topFilters) {
		CatalogCategoryActivity.this.topFilters = topFilters;
		filterAdapter.setFilters(topFilters);
	}

	@Override
	public void updateFilterIcon(boolean active) {
		if (active) {
			filterMenuItem.setIcon(R.drawable.ic_filters_on);
		} else {
			filterMenuItem.setIcon(R.drawable.ic_filters_off);
		}
	}

	/**
	 * Expects an active action mode for a non-zero count, because the title view exists only then;
	 * a count of zero ends the mode.
	 */
	@Override
	public void onCheckedCountChanged(int count) {
		if (count == 0) {
			finishActionMode();
		} else {
			actionModeTitleView.setText(getString(R.string.action_mode_title, count));
		}
	}

	@Override
	public void onSelectionChanged() {
		presenter.onSelectionStarted();
	}

	/**
	 * Clears the adapter selection even when no action mode is running; finishing a mode also
	 * triggers onDestroyActionMode, which clears it as well.
	 */
	@Override
	public void finishActionMode() {
		if (actionMode != null) {
			actionMode.finish();
			actionMode = null;
			actionModeTitleView = null;
		}
		adapter.clearSelection();
	}

	@Override
	public void clearAdapterItems() {
		adapter.clearItems();
	}

	@Override
	public void showPromo(PagingFooterState state) {
		promoAdapter.setState(state);
	}

	/**
	 * Showing every category raises the number of rows before the products, so the decoration is
	 * rebuilt with the new header count.
	 */
	@Override
	public void onShowHiddenCategories() {
		adapter.resetCategoryLimit();
		presenter.setCategoriesCollapsed(false);
		if (itemDecoration != null)
			recyclerView.removeItemDecoration(itemDecoration);

		itemDecoration = new ItemSpacingDecoration(this, 1);
		int itemCount = adapter.getCategoryCount() + adapter.getCategoryHeaderCount();
		if (itemCount != 0) {
			itemCount++;
		}
		if (!topFilters.isEmpty()) {
			itemCount++;
		}
		itemDecoration.setHeaderCount(itemCount);
		recyclerView.addItemDecoration(itemDecoration);
	}

	@Override
	public void trackEvent(CartEvent event) {
		presenter.trackEvent(event);
	}

	@Override
	public void onAddToCart(Product product, int position, float count) {
		cartPresenter2.addToCart(product, sourceScreenForMode(), count);
	}

	@Override
	public void onAmountChanged(Product product, float oldAmount, float newAmount) {
		cartPresenter2.changeAmount(product, oldAmount, newAmount, sourceScreenForMode());
	}

	@Override
	public void onAmountEdit(Product product, float current, int position) {
		// The soft keyboard is forced open only for products with fractional units; the chosen
		// value goes to addProductToCart together with the current amount.
		final Dialog amountDialog = DialogUtils.createAmountDialog(CatalogCategoryActivity.this, current, product.isUnitFloat(), value -> addProductToCart(product, current, value));
		if (amountDialog.getWindow() != null && product.isUnitFloat()) {
			amountDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
		amountDialog.show();
	}

	private void addProductToCart(Product product, float currentValue, float newValue) {
		cartPresenter2.changeAmount(product, newValue, currentValue, sourceScreenForMode());
	}

	/**
	 * Unlike the other cart calls, removal passes no source screen.
	 */
	@Override
	public void onDecrement(Product product, int position, float count) {
		cartPresenter2.removeFromCart(product, count);
	}

	/**
	 * Only a successful result from the filter screen is handled. A result without the
	 * filters-result extra resets the filters, and the products reload in both cases with the
	 * current sort; a cancelled result changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == RESULT_OK) {
			if (data.getExtras() != null && data.getExtras().containsKey("ru.cynetro.petrovich.EXTRA.filtersResult")) {
				presenter.setFilters(data.getExtras().getParcelableArrayList("ru.cynetro.petrovich.EXTRA.filtersResult"));
			} else {
				presenter.resetFilters();
			}
			presenter.reloadProducts(screenMode, recyclerView, category, sortOrder);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Both system back and the toolbar navigation are routed through the presenter rather than
	 * finishing here.
	 */
	@Override
	public void onBackPressed() {
		presenter.onBackClicked();
	}

	@Override
	public void onDestroy() {
        presenter.detachView();
		cartPresenter2.detachView();
		// The receiver exists only in favorites mode, so it is unregistered only when it was
		// registered.
		if (favoriteReceiver != null) {
			unregisterReceiver(favoriteReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		ViewUtils.hideKeyboard(this);
	}

	/**
	 * Each favorites change is reported to the presenter once: the flag is reset and the
	 * removed-id list is emptied, not replaced, so the receiver keeps writing to the same list.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		presenter.checkFavoritesChanged(screenMode, favoritesChanged, removedFavoriteIds);
		favoritesChanged = false;
		if (removedFavoriteIds != null) {
			removedFavoriteIds.clear();
		}
		switch (screenMode) {
			case 0:
				presenter.trackEvent(new ScreenEvent(AnalyticsScreen.CATALOG, this.getSourceScreen()));
				break;
			case 6:
				presenter.trackEvent(new ScreenEvent(AnalyticsScreen.FAVORITE, this.getSourceScreen()));
				break;
		}
	}

	/**
	 * In favorites mode the title is set and the search item is hidden before setupToolbar
	 * inflates the catalog menu.
	 */
	private void configureToolbar() {
		if (screenMode == 6) {
			toolbar.setTitle(R.string.side_menu_favorites);
			if (toolbar.getMenu() != null) {
				MenuItem menuItemSearch = toolbar.getMenu().findItem(R.id.action_search);
				if (menuItemSearch != null)
					menuItemSearch.setVisible(false);
			}
		}
		setupToolbar();
	}

	/**
	 * Favorites mode gets neither the shared toolbar setup nor a navigation click handler. Filter
	 * and sort stay hidden until the presenter calls showFilterMenu.
	 */
	private void setupToolbar() {
		if (screenMode != 6) {
			ViewUtils.setupToolbar(this, toolbar);
			toolbar.setNavigationOnClickListener(this::onNavigationClick);
		}
		toolbar.inflateMenu(R.menu.menu_catalog_category);
		filterMenuItem = toolbar.getMenu().findItem(R.id.action_filter);
		sortMenuItem = toolbar.getMenu().findItem(R.id.action_sort);
		sortPopularMenuItem = toolbar.getMenu().findItem(R.id.action_sort_popular);
		sortTitleAscMenuItem = toolbar.getMenu().findItem(R.id.action_sort_title_asc);
		sortTitleDescMenuItem = toolbar.getMenu().findItem(R.id.action_sort_title_desc);
		sortPriceAscMenuItem = toolbar.getMenu().findItem(R.id.action_sort_price_asc);
		sortPriceDescMenuItem = toolbar.getMenu().findItem(R.id.action_sort_price_desc);
		filterMenuItem.setVisible(false);
		sortMenuItem.setVisible(false);

		sortMenuItem.setOnMenuItemClickListener(this::onSortMenuClick);
		filterMenuItem.setOnMenuItemClickListener(this::onFilterMenuClick);
		sortPopularMenuItem.setOnMenuItemClickListener(sortMenuListener);
		sortPriceAscMenuItem.setOnMenuItemClickListener(sortMenuListener);
		sortPriceDescMenuItem.setOnMenuItemClickListener(sortMenuListener);
		sortTitleAscMenuItem.setOnMenuItemClickListener(sortMenuListener);
		sortTitleDescMenuItem.setOnMenuItemClickListener(sortMenuListener);


		// Favorites mode offers delete and other modes offer add, both acting on the adapter's
		// selected codes. The drawer stays locked while the mode is open.
		actionModeCallback = new ActionMode.Callback() {

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				MenuInflater inflater = mode.getMenuInflater();
				if (screenMode == 6) {
					inflater.inflate(R.menu.menu_delete_favorites, menu);
				} else {
					inflater.inflate(R.menu.menu_add_favorites, menu);
				}
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				if (item.getItemId() == R.id.add_favorites) {
					presenter.addToFavorites(adapter.getSelectedCodes());
					return true;
				} else if (item.getItemId() == R.id.delete_favorites) {
					presenter.deleteFromFavorites(adapter.getSelectedCodes());
					return true;
				}
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				adapter.clearSelection();
			}
		};
	}

	/**
	 * The screen mode is mandatory and is copied to the adapter. The category may be absent, and
	 * filters from the intent reach the presenter before the first load.
	 */
	private void readIntentExtras() {
		if (!getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.screenMode")) {
			throw new IllegalArgumentException("EXTRA 'mode' should be passed to start intent");
		}
		screenMode = getIntent().getExtras().getInt("ru.cynetro.petrovich.EXTRA.screenMode");
		adapter.setViewMode(screenMode);
		category = getIntent().getExtras().getParcelable("ru.cynetro.petrovich.EXTRA.category");
		if (getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.filter")) {
			presenter.setFilters(getIntent().getParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.filter"));
		}
	}

	private boolean onSortMenuClick(MenuItem item) {
		if (screenMode == 0) {
			presenter.trackEvent(new SortMenuOpenedEvent());
		}
		return true;
	}

	private boolean onFilterMenuClick(MenuItem item) {
		presenter.onFilterMenuClicked(screenMode);
		return true;
	}

	/**
	 * Initialised as a field so that it exists when setupToolbar attaches it. Each option sets
	 * sortOrder, tracks the change only in catalog mode, checks its item, and then reloads; an
	 * unknown id falls back to the default order.
	 */
	private MenuItem.OnMenuItemClickListener sortMenuListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			switch (item.getItemId()) {
				case R.id.action_sort_popular:
					sortOrder = null;
					if (screenMode == 0) {
						presenter.trackEvent(new SortChangedEvent(getString(R.string.catalog_menu_correspondence)));
					}
					sortPopularMenuItem.setChecked(true);
					break;
				case R.id.action_sort_title_asc:
					sortOrder = "title_asc";
					if (screenMode == 0) {
						presenter.trackEvent(new SortChangedEvent(getString(R.string.catalog_menu_title_asc)));
					}
					sortTitleAscMenuItem.setChecked(true);
					break;
				case R.id.action_sort_title_desc:
					sortOrder = "title_desc";
					if (screenMode == 0) {
						presenter.trackEvent(new SortChangedEvent(getString(R.string.catalog_menu_title_desc)));
					}
					sortTitleDescMenuItem.setChecked(true);
					break;
				case R.id.action_sort_price_asc:
					sortOrder = "price_asc";
					if (screenMode == 0) {
						presenter.trackEvent(new SortChangedEvent(getString(R.string.app_statistic_price_asc)));
					}
					sortPriceAscMenuItem.setChecked(true);
					break;
				case R.id.action_sort_price_desc:
					sortOrder = "price_desc";
					if (screenMode == 0) {
						presenter.trackEvent(new SortChangedEvent(getString(R.string.app_statistic_price_desc)));
					}
					sortPriceDescMenuItem.setChecked(true);
					break;
				default:
					sortOrder = null;
			}
			presenter.reloadProducts(screenMode, recyclerView, category, sortOrder);
			return true;
		}
	};

	/**
	 * The adapter order (filters, categories and products, footer) matches the header count rule,
	 * where the filter row counts as one row.
	 */
	private void setupRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new ConcatAdapter(filterAdapter, adapter, promoAdapter));
		filterAdapter.setOnFilterClickListener(this::onTopFilterClick);
		adapter.setProductListener(this);
		adapter.setSubcategoryListener(this);
		adapter.setProductEventListener(this);
		adapter.setSelectionListener(this);
		adapter.setUnitHandler(this);
		adapter.setHiddenCategoriesListener(this);
	}

	@Override
	public void openSubcategory(Category category) {
		startActivity(CatalogCategoryActivity.newCategoryIntent(CatalogCategoryActivity.this, category, AnalyticsScreen.CATALOG));
	}

	@Override
	public void collapseBreadcrumbsOnSelect(Category category) {
		hideBreadcrumbs();
	}

	private void onRetryClick(View view) {
		presenter.loadCategory(recyclerView, category, sortOrder, screenMode);
	}

	/**
	 * Retrying the footer loads the next page with the current category and sort.
	 */
	private Unit onPagingRetry() {
		presenter.loadNextPage(recyclerView, category, sortOrder);
		return null;
	}

	/**
	 * Toggling a quick filter reloads from the first page with the current sort.
	 */
	private Unit onTopFilterClick(CategoryTopFilter filter) {
		presenter.toggleTopFilter(filter);
		presenter.reloadProducts(screenMode, recyclerView, category, sortOrder);
		return null;
	}

	private void onNavigationClick(View view) {
		presenter.onBackClicked();
	}

	private void onResetFiltersClick(View view) {
		presenter.resetFilters();
		presenter.reloadProducts(screenMode, recyclerView, category, sortOrder);
	}

	private void onSuggestionOkClick(View view) {
		presenter.onSuggestionConfirmed();
	}

	private void onBreadcrumbsClick(View view) {
		hideBreadcrumbs();
	}

	/**
	 * The title icon turns 180 degrees while the breadcrumbs are open and back to 0 when they
	 * close.
	 */
	private void onTitleContainerClick(View view) {
		if (linearLayoutBreadcrumbs.getVisibility() == View.VISIBLE) {
			hideBreadcrumbs();
		} else {
			showBreadcrumbs();
		}
	}

	private void hideBreadcrumbs() {
		linearLayoutBreadcrumbs.setVisibility(View.GONE);
		imageViewCatalogTitleIcon.animate().rotation(0).start();
	}

	private void showBreadcrumbs() {
		linearLayoutBreadcrumbs.setVisibility(View.VISIBLE);
		imageViewCatalogTitleIcon.animate().rotation(180).start();
	}

	/**
	 * Only favorites mode listens. A delete records the id; an add for that id removes it from the
	 * list and leaves favoritesChanged alone. For example, deleting A then re-adding A leaves
	 * nothing to report, while adding B, or adding with no id, sets favoritesChanged.
	 */
	private void registerFavoriteReceiver() {
		if (screenMode == 6) {
			removedFavoriteIds = new ArrayList<>();
			favoriteReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					String productId = intent.getStringExtra("ru.cynetro.petrovich.EXTRA.productId");
					// A re-added product cancels its pending removal; any other addition marks the list as changed.
					if (action.equals("ru.cynetro.petrovich.ACTION.favoriteDelete")) {
						removedFavoriteIds.add(productId);
					} else {
						if (productId == null || !removedFavoriteIds.remove(productId)) {
							favoritesChanged = true;
						}
					}
				}
			};
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("ru.cynetro.petrovich.ACTION.favoriteAdd");
			intentFilter.addAction("ru.cynetro.petrovich.ACTION.favoriteDelete");
			registerReceiver(favoriteReceiver, intentFilter);
		}
	}

}
