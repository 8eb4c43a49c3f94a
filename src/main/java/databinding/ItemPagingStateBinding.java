/*
 * Binds a paging state row under a LinearLayout: a retry MaterialButton, a loading ProgressBar,
 * and error title and description texts. bind resolves the four views in a fixed order, each
 * lookup nested inside the success of the one before. It builds the binding only when all four are
 * present, and the first absent one becomes the NullPointerException message.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.R;

/**
 * Binding of layout/item_paging_state.xml.
 */
public final class ItemPagingStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPagingRetry;

  @NonNull
  public final ProgressBar progressBarPagingLoading;

  @NonNull
  public final TextView textViewPagingDescriptionError;

  @NonNull
  public final TextView textViewPagingTitleError;

  private ItemPagingStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonPagingRetry, @NonNull ProgressBar progressBarPagingLoading,
      @NonNull TextView textViewPagingDescriptionError,
      @NonNull TextView textViewPagingTitleError) {
    this.rootView = rootView;
    this.buttonPagingRetry = buttonPagingRetry;
    this.progressBarPagingLoading = progressBarPagingLoading;
    this.textViewPagingDescriptionError = textViewPagingDescriptionError;
    this.textViewPagingTitleError = textViewPagingTitleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagingStateBinding bind(@NonNull View rootView) {
    // Lookup order is retry button, progress bar, description error, then title error. The
    // description is checked before the title, so if both are missing the message names
    // text_view_paging_description_error.
    int id = R.id.button_paging_retry;
    MaterialButton buttonPagingRetry = ViewBindings.findChildViewById(rootView, id);
    if (buttonPagingRetry != null) {
      id = R.id.progress_bar_paging_loading;
      ProgressBar progressBarPagingLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPagingLoading != null) {
        id = R.id.text_view_paging_description_error;
        TextView textViewPagingDescriptionError = ViewBindings.findChildViewById(rootView, id);
        if (textViewPagingDescriptionError != null) {
          id = R.id.text_view_paging_title_error;
          TextView textViewPagingTitleError = ViewBindings.findChildViewById(rootView, id);
          if (textViewPagingTitleError != null) {
            // The root is cast only here, after every child has been found.
            return new ItemPagingStateBinding((LinearLayout) rootView, buttonPagingRetry,
                progressBarPagingLoading, textViewPagingDescriptionError, textViewPagingTitleError);
          }
        }
      }
    }
    // Each failed check leaves id at the view it was looking for, because id is set just before
    // each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
