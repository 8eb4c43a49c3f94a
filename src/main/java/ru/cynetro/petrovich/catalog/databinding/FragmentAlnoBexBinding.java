/*
 * Holds the views of a screen with a points group, a cart footer, a list and two texts, all found
 * by id in bind. There is no inflate here, so callers inflate the layout themselves and pass its
 * root to bind. bind checks the five ids in a fixed order and hands the found views to the public
 * constructor. The first id not found stops the search and is named in a NullPointerException.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.product.views.AlnoBexCartFooterView;

/**
 * The ConstraintLayout root is private and reached only through getRoot().
 */
public final class FragmentAlnoBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
   * can hide more than one view.
   */
  @NonNull
  public final Group groupPoints;

  @NonNull
  public final AlnoBexCartFooterView footerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Swapping textView and countText fails to compile, because a plain TextView does not fit the
   * AppCompatTextView parameter.
   */
  public FragmentAlnoBexBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPoints,
      @NonNull AlnoBexCartFooterView footerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.groupPoints = groupPoints;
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

  @NonNull
  public static FragmentAlnoBexBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id out of this block to the throw; a full run returns before it.
    missingId: {
      // Order matters for the message. If groupPoints and countText are both absent, only
      // groupPoints is named.
      id = R.id.groupPoints;
      Group groupPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupPoints == null) {
        break missingId;
      }

      id = R.id.footerView;
      AlnoBexCartFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that is the root's type; another root type throws
      // ClassCastException after every child was found.
      return new FragmentAlnoBexBinding((ConstraintLayout) rootView, groupPoints, footerView, recyclerView, textView, countText);
    }
    // The label and this local share the name missingId; Java keeps labels and variables in
    // separate namespaces, so the shared name is legal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
