/*
 * Equips the product screen fragment with twenty-one fields on each inject() call. Only the
 * view-model factory, analytics manager, screen-size helper, review-votes storage, decimal
 * formatter and app context come from the app component. RatingBinder is passed as its shared
 * INSTANCE, and all other values are built here with new. createProductPresenter() assembles a
 * ProductPriceFormatter and is called three times, so productHelper, the kits adapter and the
 * recommendations adapter each receive their own.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.date.ScreenSizeWrapper;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import product.properties.ProductPropertiesAdapter;
import app.rating.ui.RatingBarAdapter;
import review.states.ReviewStatesCache;
import review.states.ReviewStatesHelper;
import ru.cynetro.petrovich.catalog.managers.PromoToolTipPopupWindowHelper;
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter;
import ru.cynetro.petrovich.catalog.presentation.photos.PhotosAdapter;
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment;
import ru.cynetro.petrovich.catalog.presentation.product.adapters.ProductMediaAdapter;
import ru.cynetro.petrovich.catalog.presentation.product.kits.ProductKitsAdapter;
import ru.cynetro.petrovich.catalog.presentation.product.selectors.ProductGroupSelectorAdapter;
import ru.cynetro.petrovich.catalog.presentation.product.specialterms.SpecialTermsAdapter;
import ru.cynetro.petrovich.catalog.presentation.questions.simple.QuestionsSimpleAdapter;
import ru.cynetro.petrovich.catalog.presentation.recommendationgroups.RecommendationGroupsAdapter;
import ru.cynetro.petrovich.catalog.presentation.reviews.simple.ReviewsSimpleAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.BadgesAdapter;
import ru.cynetro.petrovich.commonui.managers.TextHelper;
import app.catalog.ui.BreadcrumbsPopupFactory;
import app.catalog.ui.QuestionViewBinder;
import app.catalog.ui.ReviewViewBinder;
import app.catalog.ui.TaggedPopupWindows;

public final class ProductMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public ProductMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ProductFragment mRFragment = (ProductFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        mRFragment.productMediaAdapter = new ProductMediaAdapter();
        mRFragment.badgesAdapter = new BadgesAdapter();
        mRFragment.breadcrumbsAdapter = new BreadcrumbsAdapter();
        // The popup factory gets the app context and a ScreenSizeWrapper around the component's
        // screen-size helper.
        mRFragment.breadcrumbsHelper = new BreadcrumbsPopupFactory(component.getAppContext(), new ScreenSizeWrapper(component.screenSizeHelperProvider.get()));
        // The same RatingBinder.INSTANCE is passed again below to the review view binder and the
        // recommendations adapter.
        mRFragment.reviewsHelper = RatingBinder.INSTANCE;
        mRFragment.priceFormatter = new PriceFormatter();
        mRFragment.productHelper = createProductPresenter();
        mRFragment.customerPhotosAdapter = new PhotosAdapter();
        mRFragment.propertiesAdapter = new ProductPropertiesAdapter();
        mRFragment.specialTermsAdapter = new SpecialTermsAdapter();
        mRFragment.toolTipPopupWindowHelper = new TaggedPopupWindows();
        mRFragment.promoToolTipPopupWindowHelper = new PromoToolTipPopupWindowHelper();
        mRFragment.detailedRatingAdapter = new RatingBarAdapter(new DiffUtilItemCallbackFactory());
        // The reviews adapter wraps the component's review-votes storage in ReviewStatesHelper and
        // ReviewStatesCache, and it gets a ReviewViewBinder and its own DateFormatters. The binder
        // receives another DateFormatters, so the two do not share one.
        mRFragment.reviewsAdapter = new ReviewsSimpleAdapter(new DiffUtilItemCallbackFactory(), new ReviewStatesCache(new ReviewStatesHelper(component.reviewsVotesStorageProvider.get())), new ReviewViewBinder(RatingBinder.INSTANCE, new DateFormatters(), new TextHelper(component.getAppContext())), new DateFormatters());
        // The question binder and the adapter likewise get two separate DateFormatters instances.
        mRFragment.questionsAdapter = new QuestionsSimpleAdapter(new QuestionViewBinder(new DateFormatters()), new DateFormatters());
        // Each createProductPresenter() call builds a new ProductPriceFormatter, so this adapter's
        // copy is not the one held in productHelper.
        mRFragment.productKitsAdapter = new ProductKitsAdapter(createProductPresenter(), new PriceFormatter());
        mRFragment.recommendationGroupsAdapter = new RecommendationGroupsAdapter(createProductPresenter(), new PriceFormatter(), RatingBinder.INSTANCE);
        mRFragment.dateFormatter = new DateFormatters();
        mRFragment.selectorGroupsAdapter = new ProductGroupSelectorAdapter();
    }

    /**
     * Combines a new PriceFormatter, a DateLabelFormatter over new DateFormatters and
     * AppComponentImpl.createComponent(component), the component's decimal formatter and the app
     * context. Nothing is cached, so each call returns a distinct object.
     */
    public final ProductPriceFormatter createProductPresenter() {
        return new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component)), component.decimalFormatterProvider.get(), component.getAppContext());
    }
}
