/*
 * The catalog screen of the bottom navigation: it asks the presenter for the category list and
 * shows exactly one of three states, the list, a progress view or an error view with a retry
 * button. A tap on a row goes from the adapter to onCategoryClick, which tells the presenter and
 * records an analytics request; the presenter then calls openCategory to open the category screen.
 * A screen event is sent on every onStart.
 */
package ru.cynetro.petrovich.ui.catalog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.analytics.events.params.catalog.CategoryRequest;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class CatalogActivity extends BaseNavigationActivity implements CatalogView, CatalogAdapter.CategoryListener {

    /**
     * Stores the screen the user came from under an extra key; onStart sends getSourceScreen()
     * with the screen event.
     */
    public static Intent createIntent(Context context, AnalyticsScreen sourceScreen) {
        Intent intent = new Intent(context, CatalogActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", sourceScreen);
        return intent;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.viewProgress)
    View viewProgress;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @Inject
    CatalogPresenter presenter;
    @Inject
    CatalogAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_catalog;
    }

    @Override
    public int getSelectedMenuId() {
        return 2;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    /**
     * Registers this activity as the row listener, so row clicks arrive at onCategoryClick.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.catalog_title);
    }

    /**
     * Retry reuses the same load call as the first load.
     */
    private void onRetryClick(View view) {
        presenter.loadCategories();
    }

    /**
     * The view is attached before loadCategories, so the presenter can already call showProgress,
     * showCategories or showError while loading. navigationSource is set to CATALOG for the base
     * navigation activity.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setupToolbar();
        presenter.attachView(this);
        setupRecyclerView();
        presenter.loadCategories();
        viewError.setErrorButtonRetry(view -> onRetryClick(view));

        navigationSource = AnalyticsScreen.CATALOG;
    }

    /**
     * Each of the three state methods sets all three views, so exactly one is visible whatever the
     * previous state was.
     */
    @Override
    public void showCategories(List<Category> categories) {
        adapter.setCategories(categories);
        recyclerView.setVisibility(View.VISIBLE);
        viewProgress.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        recyclerView.setVisibility(View.GONE);
        viewProgress.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        recyclerView.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
    }

    /**
     * The request event records the category title, the flag true, the category id and an empty
     * list.
     */
    @Override
    public void onCategoryClick(Category category) {
        presenter.onCategorySelected(category);
        presenter.trackEvent(new CategoryRequest(category.getTitle(), true, category.getId(), new ArrayList<>()));
    }

    /**
     * Passes CATALOG as the source screen, so the category screen can report where the user came
     * from.
     */
    @Override
    public void openCategory(Category category) {
        startActivity(CatalogCategoryActivity.newCategoryIntent(this, category, AnalyticsScreen.CATALOG));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * onStart runs each time the screen becomes visible, so the screen event is sent again after
     * returning from a category screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.CATALOG, getSourceScreen()));
    }
}
