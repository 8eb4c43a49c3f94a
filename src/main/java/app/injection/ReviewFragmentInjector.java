/*
 * Fills a ReviewFragment. The view model factory and analytics manager come from the app
 * component, while the review binder, the photo and comment adapters and the review state cache
 * are built new on every inject call.
 */
package app.injection;

import app.catalog.ui.ReviewViewBinder;
import dagger.android.AndroidInjector;
import app.format.DateFormatters;
import app.catalog.product.RatingBinder;
import Pd.AnswerOrCommentAdapter;
import review.states.ReviewStatesCache;
import review.states.ReviewStatesHelper;
import ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto.PhotosWithNumberRemainingPhotosAdapter;
import ru.cynetro.petrovich.catalog.presentation.review.ReviewFragment;
import ru.cynetro.petrovich.commonui.managers.TextHelper;

public final class ReviewFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public ReviewFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        ReviewFragment reviewFragment = (ReviewFragment) obj;
        reviewFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        reviewFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // The binder needs the app context for its TextHelper and uses the RatingBinder.INSTANCE
        // object.
        reviewFragment.reviewHelper = new ReviewViewBinder(RatingBinder.INSTANCE, new DateFormatters(), new TextHelper(this.appComponent.getAppContext()));
        reviewFragment.photosAdapter = new PhotosWithNumberRemainingPhotosAdapter();
        // Gets its own DateFormatters, separate from the one inside the review binder.
        reviewFragment.commentsAdapter = new AnswerOrCommentAdapter(new DateFormatters());
        // The cache wraps a helper over the reviews votes storage from the component's provider.
        reviewFragment.reviewStatesStorage = new ReviewStatesCache(new ReviewStatesHelper(this.appComponent.reviewsVotesStorageProvider.get()));
    }
}
