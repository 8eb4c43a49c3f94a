/*
 * Gives typed access to a constraint layout with a retry button, a progress bar, a RecyclerView
 * and a message text. The constructor only stores its arguments. The root stays private, so
 * outside code gets the container through getRoot, while the four children are public final
 * fields.
 */
package Ek;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Layout showing a progress indicator alongside a scrollable list.
 */
public final class LoadingListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView messageText;

  public LoadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView itemList, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
