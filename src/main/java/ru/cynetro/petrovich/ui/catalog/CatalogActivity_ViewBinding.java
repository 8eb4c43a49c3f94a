/*
 * Binds the four catalog view fields after the super constructor has bound the base navigation
 * fields, and clears them in reverse order on unbind. viewProgress is looked up with
 * findRequiredView and no type check, because the field is declared as a plain View.
 */
package ru.cynetro.petrovich.ui.catalog;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class CatalogActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private CatalogActivity target;

  public CatalogActivity_ViewBinding(CatalogActivity target, View source) {
    super(target, source);

    // The target is stored only after super(), so the base binding's own lookups run first.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewError = null;
    target.viewProgress = null;
    target.coordinatorLayout = null;

    // The base fields are cleared last; like the own check above, a second unbind throws.
    super.unbind();
  }
}
