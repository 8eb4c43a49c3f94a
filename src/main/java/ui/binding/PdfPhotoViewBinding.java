package ui.binding;

import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * One screen holding both a PDFView and a PhotoView, plus a ViewFlipper. The toolbar is typed as
 * the AppCompat Toolbar.
 */
public final class PdfPhotoViewBinding implements ViewBinding {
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
  public PdfPhotoViewBinding(@NonNull CoordinatorLayout rootView, @NonNull PDFView pdfView,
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
}
