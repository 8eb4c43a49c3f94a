/*
 * Binds the photo viewer screen's pager, gradient view, toolbar and an included header section to
 * fields. bind looks the four children up under the root in that order and converts the header
 * into a LayoutCustomerPhotosReviewBinding before building the object. A missing child is reported
 * by name in a NullPointerException. The constructor is private, so bind is the only way to get an
 * instance.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/fragment_customer_photos_viewer.xml. */
public final class FragmentCustomerPhotosViewerBinding implements ViewBinding {
  /**
   * Private; getRoot is the only access to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LayoutCustomerPhotosReviewBinding includedHeader;

  private FragmentCustomerPhotosViewerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull View viewGradient, @NonNull MaterialToolbar toolbar,
      @NonNull LayoutCustomerPhotosReviewBinding includedHeader) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewGradient = viewGradient;
    this.toolbar = toolbar;
    this.includedHeader = includedHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPhotosViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // If LayoutCustomerPhotosReviewBinding.bind throws for a view missing inside the header,
      // that exception leaves this method directly instead of the missing-ID path below.
      LayoutCustomerPhotosReviewBinding binding_includedHeader = LayoutCustomerPhotosReviewBinding.bind(includedHeader);

      return new FragmentCustomerPhotosViewerBinding((FrameLayout) rootView, viewPager, viewGradient, toolbar,
          binding_includedHeader);
    }
    // id still holds the ID written just before the failed lookup, e.g. R.id.toolbar when only the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
