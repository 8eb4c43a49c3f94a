/*
 * Gives typed access to the four children of the media viewer layout. bind looks up the preview
 * list, toolbar, gradient view and pager in that order, stops at the first one missing and reports
 * its resource name in a NullPointerException. Otherwise it casts the root to FrameLayout and
 * passes everything to the public constructor.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalog.R;

/** The media viewer: the pager of photos and videos, the gradient under the previews strip, the toolbar. */
public final class FragmentMediaViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPreviewImages;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Public and unchecked, so code can assemble a binding from views that never went through bind's
   * lookups.
   */
  public FragmentMediaViewerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewPreviewImages,
      @NonNull MaterialToolbar toolbar, @NonNull View viewGradient, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recyclerViewPreviewImages = recyclerViewPreviewImages;
    this.toolbar = toolbar;
    this.viewGradient = viewGradient;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewPreviewImages;
      RecyclerView recyclerViewPreviewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPreviewImages == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.viewGradient;
      // Typed as plain View, so any view class under this ID is accepted.
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The FrameLayout cast is reached only after all four lookups succeed; another root type
      // throws ClassCastException here.
      return new FragmentMediaViewerBinding((FrameLayout) rootView, recyclerViewPreviewImages, toolbar, viewGradient,
          viewPager);
    }
    // Example: if only viewPager is absent, the first three lookups pass, id is left at
    // R.id.viewPager, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
