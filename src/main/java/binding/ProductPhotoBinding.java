/*
 * Binds a screen layout to typed fields: a toolbar, a state flipper, a recycler list with an empty
 * view, a photo view, an image view, an input field with an action button and a floating button, a
 * title text and a view flipper, under a linear root. The static bind method looks each view up by
 * id in an already inflated root and passes them to the constructor, so callers get every view in
 * one step. The root is reachable through getRoot and as the public rootLayout field, which point
 * to the same object.
 */
package binding;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class ProductPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextFieldEditText inputField;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Assigns each argument as given and stores the root twice; nothing checks for null at runtime.
   */
  public ProductPhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextFieldEditText inputField, @NonNull EmptyView emptyView,
      @NonNull FloatingActionButton floatingButton, @NonNull AppCompatImageView imageView,
      @NonNull PhotoView photoView, @NonNull RecyclerView recyclerView,
      @NonNull StateViewFlipper stateFlipper, @NonNull TextView titleText,
      @NonNull MaterialToolbar toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    // Same object as rootView.
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.inputField = inputField;
    this.emptyView = emptyView;
    this.floatingButton = floatingButton;
    this.imageView = imageView;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.stateFlipper = stateFlipper;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /** Binds the chat screen's layout (fragment_chat). */
  @NonNull
  public static ProductPhotoBinding bind(@NonNull android.view.View rootView) {
    // Expects a view that is a LinearLayoutCompat, otherwise the cast throws ClassCastException;
    // findViewById returns null for an id that is absent, so the layout must contain all twelve
    // ids. Each typed result is inferred from the constructor parameter it fills, so a view of the
    // wrong class under an id fails with ClassCastException here.
    return new ProductPhotoBinding((LinearLayoutCompat) rootView,
        rootView.findViewById(ru.cynetro.petrovich.R.id.actionButton), rootView.findViewById(ru.cynetro.petrovich.R.id.contentLayout),
        rootView.findViewById(ru.cynetro.petrovich.R.id.inputField), rootView.findViewById(ru.cynetro.petrovich.R.id.emptyView),
        rootView.findViewById(ru.cynetro.petrovich.R.id.floatingButton), rootView.findViewById(ru.cynetro.petrovich.R.id.imageView),
        rootView.findViewById(ru.cynetro.petrovich.R.id.photoView), rootView.findViewById(ru.cynetro.petrovich.R.id.recyclerView),
        rootView.findViewById(ru.cynetro.petrovich.R.id.stateFlipper), rootView.findViewById(ru.cynetro.petrovich.R.id.titleText),
        rootView.findViewById(ru.cynetro.petrovich.R.id.toolbar), rootView.findViewById(ru.cynetro.petrovich.R.id.viewFlipper));
  }
}
