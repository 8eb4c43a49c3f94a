/*
 * Only bind creates instances from a view tree. It resolves pdfView, photoView, toolbar and
 * viewFlipper in that order under the root, casts the root to CoordinatorLayout and passes all
 * five to the constructor. The first child not found stops the lookups, and its resource name is
 * reported in a NullPointerException.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.widget.ViewFlipper;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * One screen holding both a PDFView and a PhotoView, plus a ViewFlipper. The toolbar is typed as
 * the AppCompat Toolbar.
 */
public final class FragmentProductInstructionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * All five arguments have unrelated types, so passing them out of order fails to compile.
   */
  public FragmentProductInstructionBinding(@NonNull CoordinatorLayout rootView, @NonNull PDFView pdfView,
      @NonNull PhotoView photoView, @NonNull Toolbar toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.photoView = photoView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Example: with pdfView present and photoView absent, id is left at R.id.photoView and toolbar
    // and viewFlipper are never looked up.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // A MaterialToolbar in the layout also satisfies this assignment, since it extends this
      // Toolbar class; a view of an unrelated type would throw ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // No lookup result is null at this point, so the constructor's @NonNull fields all hold
      // views; a root that is not a CoordinatorLayout fails the cast.
      return new FragmentProductInstructionBinding((CoordinatorLayout) rootView, pdfView, photoView, toolbar, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
