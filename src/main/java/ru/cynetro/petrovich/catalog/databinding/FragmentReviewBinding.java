/*
 * Inflates layout fragment_review and binds its toolbar and ReviewFullView under a LinearLayout
 * root. Both inflate overloads funnel into bind, which checks the two children in turn and throws
 * a NullPointerException naming the first missing id. The private constructor keeps bind as the
 * sole factory.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.views.ReviewFullView;

/** View binding of layout/fragment_review.xml. */
public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ReviewFullView reviewFullView;

  /**
   * Private; bind is the single place that creates instances, so the fields are never null.
   */
  private FragmentReviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ReviewFullView reviewFullView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.reviewFullView = reviewFullView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and is added to parent afterwards only when asked, so
   * bind always receives the layout's own root.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * toolbar is checked before reviewFullView; if the toolbar is missing the second lookup never
   * runs and the message names the toolbar.
   */
  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.reviewFullView;
      ReviewFullView reviewFullView = ViewBindings.findChildViewById(rootView, id);
      if (reviewFullView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new FragmentReviewBinding((LinearLayout) rootView, toolbar, reviewFullView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
