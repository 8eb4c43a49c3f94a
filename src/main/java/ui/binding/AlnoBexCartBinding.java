package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.catalog.presentation.product.views.AlnoBexCartFooterView;

/**
 * The ConstraintLayout root is private and reached only through getRoot().
 */
public final class AlnoBexCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * can hide more than one view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AlnoBexCartFooterView footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Swapping textView and countText fails to compile, because a plain TextView does not fit the
   * AppCompatTextView parameter.
   */
  public AlnoBexCartBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AlnoBexCartFooterView footerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.group = group;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
