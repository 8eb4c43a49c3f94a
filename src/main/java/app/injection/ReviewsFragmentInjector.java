/*
 * Wires ReviewsFragment's three adapters. The factory and analytics manager are fetched from
 * providers, and every adapter is constructed here. The votes storage and the app context are the
 * only other values taken from the component.
 */
package app.injection;

import app.catalog.product.RatingBinder;
import app.catalog.ui.ReviewViewBinder;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.theme.DefaultThemeProvider;
import dagger.android.AndroidInjector;
import review.states.ReviewStatesCache;
import review.states.ReviewStatesHelper;
import reviews2.ReviewsAdapter;
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment;
import ru.cynetro.petrovich.catalog.presentation.reviews.full.ReviewsFullAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter;
import ru.cynetro.petrovich.commonui.managers.TextHelper;

/**
 * Injects ReviewsFragment: the rating head, the sort row and the paged reviews, whose like and
 * dislike states sit in a cache over the component's votes storage.
 */
public final class ReviewsFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public ReviewsFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        ReviewsFragment fragment = (ReviewsFragment) obj;
        fragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // RatingBinder.INSTANCE is a single shared object, used again by the review view binder
        // below.
        fragment.ratingWithDetailedAdapter = new ReviewsAdapter(new DiffUtilItemCallbackFactory(), RatingBinder.INSTANCE);
        fragment.sortFilterItemAdapter = new SortFilterItemAdapter();
        // Built from the inside out: the votes storage goes into ReviewStatesHelper, which goes
        // into ReviewStatesCache. The binder and the adapter each get their own DateFormatters,
        // and a second diff callback factory is created instead of reusing the first adapter's.
        fragment.reviewsAdapter = new ReviewsFullAdapter(new DiffUtilItemCallbackFactory(),
            new ReviewStatesCache(new ReviewStatesHelper(this.appComponent.reviewsVotesStorageProvider.get())),
            new ReviewViewBinder(RatingBinder.INSTANCE, new DateFormatters(), new TextHelper(this.appComponent.getAppContext())),
            new DateFormatters(), new DefaultThemeProvider());
    }
}
