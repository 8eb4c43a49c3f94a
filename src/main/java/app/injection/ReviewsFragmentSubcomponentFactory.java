/*
 * Returns a ReviewsFragmentInjector for the held app component from every create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment;

public final class ReviewsFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public ReviewsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null or non-ReviewsFragment argument throws here; only the component reaches the
        // injector.
        Objects.requireNonNull((ReviewsFragment) obj);
        return new ReviewsFragmentInjector(this.appComponent);
    }
}
