/*
 * Shows the reviews of one product, named by the product id extra, and relays user actions on them
 * to ReviewsPresenter. onCreate reads the id, sets up the toolbar and list, then asks the
 * presenter to load; the presenter answers through the view methods, which fill the injected
 * ReviewsAdapter or switch the flipper between children 0, 1 and 2. Row actions come back from the
 * list through ReviewListener and go to the presenter, whose results return as adapter updates, a
 * report confirmation dialog or a snackbar. Photo taps open a full-screen photo screen, and the
 * toolbar menu item asks the presenter to start review creation.
 */
package ru.cynetro.petrovich.ui.reviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.ReportReviewType;
import ru.cynetro.petrovich.data.model.Review;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.photosfullscreen.PhotoActivity;
import ru.cynetro.petrovich.ui.reviews.createreview.CreateReviewActivity;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

/**
 * Activity for the product reviews screen
 */
public class ReviewsActivity extends BaseActivity implements ReviewsView, ReviewsViewHolder.ReviewListener,
        ReviewPhotosAdapter.ReviewPhotoListener {

    /**
     * The id is stored under the same key that onCreate reads, so both strings have to change
     * together.
     */
    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, ReviewsActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.product.id", productId);
        return intent;
    }

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerViewReviews)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.viewEmptyReviews)
    View viewEmptyReviews;
    @BindView(R.id.viewError)
    ErrorView viewError;

    @Inject
    ReviewsPresenter presenter;
    @Inject
    ReviewsAdapter adapter;

    /**
     * Read once in onCreate and reused for retries and for opening the create-review screen; null
     * if the extra is absent.
     */
    private String productId;

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reviews);
        ButterKnife.bind(this);

        // Attached before loadReviews so the presenter can report results back to this view.
        presenter.attachView(this);

        productId = getIntent().getStringExtra("ru.cynetro.petrovich.EXTRA.product.id");

        // Toolbar, retry button and adapter are set up before the load call, so results arrive at
        // an adapter already attached to the list.
        setupToolbar();
        setupRecyclerView();
        presenter.loadReviews(recyclerView, productId);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the presenter drops this view before the activity
        // tears down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged on each onStart, so coming back to this screen from another activity logs it
        // again.
        presenter.logScreen(new ScreenEvent(AnalyticsScreen.PRODUCT_REVIEW, getSourceScreen()));
    }

    @Override
    public void showReviewPhotos(List<String> photos) {
        adapter.setReviewPhotos(photos);
    }

    /**
     * Wired to the error view's retry button in setupToolbar; reloads with the same list and
     * product id.
     */
    private void onRetryClick(View view) {
        presenter.retryLoadReviews(recyclerView, productId);
    }

    @Override
    public void showRatingSummary(List<String> reviews) {
        adapter.setRatingSummary(reviews);
    }

    @Override
    public void showCreateReview() {
        // Opens review creation for the same product this screen shows.
        startActivity(CreateReviewActivity.createIntent(this, productId));
    }

    @Override
    public void showReviews(List<Review> reviews) {
        adapter.setReviews(reviews);
    }

    @Override
    public void onReviewReported(Review review, ReportReviewType type) {
        presenter.reportReview(review, type);
    }

    @Override
    public void onReviewUpdated(Review review) {
        adapter.updateReview(review);
    }

    @Override
    public void showReportSuccess() {
        String title = getString(R.string.review_report_success_dialog_title);
        String message = getString(R.string.review_report_success_dialog_message);
        String button = getString(R.string.dialog_action_close);

        // The dialog's single button only dismisses it.
        Dialog dialog = DialogUtils.createMessageDialog(
                this, title, message, button,
                ((d, i) -> d.dismiss())
        );
        dialog.show();
    }

    @Override
    public void onReviewRefreshed(Review review) {
        adapter.refreshReview(review);
    }

    @Override
    public void showTitle(String title) {
        // The text is shown as a snackbar anchored on the toolbar, not set as the toolbar title.
        ViewUtils.showSnackbar(toolbar, title);
    }

    @Override
    public void showContent() {
        // Flipper child 1; as in showLoading and showError, the index check avoids resetting a
        // child that is already shown.
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void showLoading() {
        // Flipper child 0, shown only if another child is current.
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public void onReviewExpanded(Review review, int position) {
        // The row position is not forwarded; the presenter receives only the review.
        presenter.expandReview(review);
    }

    /**
     * Has no body, so count changes have no effect on this screen.
     */
    @Override
    public void onReviewCountChanged(int size) {
    }

    @Override
    public void showError() {
        // Flipper child 2; the error view's retry button reloads through onRetryClick.
        if (viewFlipper.getDisplayedChild() != 2) {
            viewFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void onReviewUseful(Review review, boolean useless, boolean useful) {
        // Flags are forwarded in the order received: useless first, then useful.
        presenter.likeReview(review, useless, useful);
    }

    @Override
    public void onReviewUseless(Review review, boolean useful, boolean useless) {
        // Parameter order differs from onReviewUseful: useful comes first here.
        presenter.dislikeReview(review, useful, useless);
    }

    @Override
    public void onReviewStatusChanged(Review updatedReview) {
        adapter.updateReviewStatus(updatedReview);
    }

    @Override
    public void onPhotoClick(ArrayList<String> urls, int position) {
        // Opens the photo viewer at the tapped index within the given URL list.
        startActivity(PhotoActivity.createIntent(this, urls, position));
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setTitle(getString(R.string.reviews_title));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // The menu is inflated into the toolbar itself, so the create-review item can only be
        // found after this call.
        toolbar.inflateMenu(R.menu.menu_reviews);
        toolbar.getMenu().findItem(R.id.action_create_review)
                .setOnMenuItemClickListener(this::onCreateReviewClick);

        viewError.setErrorButtonRetry(this::onRetryClick);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private boolean onCreateReviewClick(MenuItem item) {
        presenter.createReview();
        // Returning true marks the menu click as handled.
        return true;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_light_gray));
        recyclerView.addItemDecoration(itemDecoration);
        // Gives the list the view to use as its empty state.
        recyclerView.setEmptyView(viewEmptyReviews);
        // Both listeners are set on the adapter before it is attached, so they are in place before
        // the first rows are bound.
        adapter.setReviewListener(this);
        adapter.setPhotoListener(this);
        recyclerView.setAdapter(adapter);
    }

}
