/*
 * Holds a ConstraintLayout screen with a toolbar, an ImageView, a message TextView and a
 * StatefulMaterialButton. All are given to the constructor and stored unchanged, and getRoot
 * returns the ConstraintLayout.
 */
package ui.binding3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class StatusScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as StatefulMaterialButton rather than a plain MaterialButton, so callers reach that
   * view's own methods without casting.
   */
  @NonNull
  public final StatefulMaterialButton actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialToolbar toolbar;

  public StatusScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull StatefulMaterialButton actionButton, @NonNull TextView messageText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
