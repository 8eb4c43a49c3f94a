/*
 * Inflates layout fragment_reviews and binds five children under a FrameLayout root: toolbar,
 * flipper, recycler view, a sort-and-filters view and an add-review button. The two inflate
 * overloads both end in bind. bind, the only caller of the private constructor, walks the ids in a
 * fixed order and throws a NullPointerException with the resource name of the first child not
 * found. Views that were found before the failure are simply dropped.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/fragment_reviews.xml. */
public final class FragmentReviewsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StateViewFlipper flipper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SortAndFiltersFixedView sortAndFilters;

  @NonNull
  public final MaterialButton buttonAddReview;

  private FragmentReviewsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StateViewFlipper flipper, @NonNull RecyclerView recyclerView, @NonNull SortAndFiltersFixedView sortAndFilters, @NonNull MaterialButton buttonAddReview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flipper = flipper;
    this.recyclerView = recyclerView;
    this.sortAndFilters = sortAndFilters;
    this.buttonAddReview = buttonAddReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps root pointing at the inflated layout; the optional addView
   * below does the attaching.
   */
  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    // Calling with true and a null parent fails at addView, so the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run toolbar, flipper, recyclerView, sortAndFilters, buttonAddReview. If only
   * buttonAddReview is missing, the four earlier lookups succeed, id ends as R.id.buttonAddReview
   * and the message names that button.
   */
  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.flipper;
      StateViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sortAndFilters;
      SortAndFiltersFixedView sortAndFilters = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilters == null) {
        break missingId;
      }

      id = R.id.buttonAddReview;
      MaterialButton buttonAddReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddReview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentReviewsBinding((FrameLayout) rootView, toolbar, flipper, recyclerView, sortAndFilters, buttonAddReview);
    }
    // Runs only after a break; getResourceName yields the package:type/name string appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
