/*
 * Binds the catalog-category activity's view fields to views found by ID under a root view, and
 * clears them again on unbind. The constructor first lets the base navigation binding bind its own
 * fields, then fills this screen's fields. Unbind works in the reverse order: it nulls this
 * screen's fields first and hands over to the base last. Required lookups make construction fail
 * when a view is missing, while the suggestion and price views are looked up optionally and may
 * stay null. The binding can be cleared once; a second unbind throws.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class CatalogCategoryActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    /**
     * Kept only so unbind can reach the activity; it is set to null there, which is how a repeated
     * unbind is detected.
     */
    private CatalogCategoryActivity target;

    public CatalogCategoryActivity_ViewBinding(CatalogCategoryActivity target, View source) {
        // Must run before the lookups below so that the base class's fields are bound first.
        super(target, source);

        this.target = target;

        // These lookups are required: a missing ID or a view of another type makes ButterKnife
        // throw, with the quoted field description in the message, so the layout must contain each
        // of these views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewErrorCategories = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewErrorCategories'", ErrorView.class);
        // Bound as a plain View, so any view type with this ID is accepted.
        target.viewProgressCategories = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgressCategories'");
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.viewEmptyFilter = Utils.findRequiredView(source, R.id.viewEmptyFilter, "field 'viewEmptyFilter'");
        target.textViewResetFilters = Utils.findRequiredViewAsType(source, R.id.textViewResetFilters, "field 'textViewResetFilters'", AppCompatTextView.class);
        target.appBarLayoutCatalog = Utils.findRequiredViewAsType(source, R.id.appBarLayoutCatalog, "field 'appBarLayoutCatalog'", AppBarLayout.class);
        target.recyclerViewBreadcrumbs = Utils.findRequiredViewAsType(source, R.id.recyclerViewBreadcrumbs, "field 'recyclerViewBreadcrumbs'", RecyclerView.class);
        target.linearLayoutBreadcrumbs = Utils.findRequiredViewAsType(source, R.id.linearLayoutBreadcrumbs, "field 'linearLayoutBreadcrumbs'", LinearLayout.class);
        target.linearLayoutCatalogTitleContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutCatalogTitleContainer, "field 'linearLayoutCatalogTitleContainer'", LinearLayout.class);
        target.textViewCatalogTitle = Utils.findRequiredViewAsType(source, R.id.textViewCatalogTitle, "field 'textViewCatalogTitle'", TextView.class);
        target.imageViewCatalogTitleIcon = Utils.findRequiredViewAsType(source, R.id.imageViewCatalogTitleIcon, "field 'imageViewCatalogTitleIcon'", AppCompatImageView.class);
        // From here the lookups are optional: if the layout lacks the ID, the field is set to null
        // instead of failing, so the activity must check these fields before use.
        target.layoutSuggestion = Utils.findOptionalViewAsType(source, R.id.viewSuggestion, "field 'layoutSuggestion'", ViewGroup.class);
        target.unitViewHolder = Utils.findOptionalViewAsType(source, R.id.viewUnitHolder, "field 'unitViewHolder'", ViewGroup.class);
        target.textViewProductPriceByCard = Utils.findOptionalViewAsType(source, R.id.textViewProductPriceByCard, "field 'textViewProductPriceByCard'", TextView.class);
        target.textViewProductUnitAlt = Utils.findOptionalViewAsType(source, R.id.textViewProductUnitAlt, "field 'textViewProductUnitAlt'", TextView.class);
        target.textViewProductUnit = Utils.findOptionalViewAsType(source, R.id.textViewProductUnit, "field 'textViewProductUnit'", TextView.class);
        target.textViewProductPrice = Utils.findOptionalViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
        // Looked up directly by ID, with no type check and no error; the field is null when the
        // layout has no such view.
        target.dividerCard = source.findViewById(R.id.dividerCard);
        target.dividerNoCard = source.findViewById(R.id.dividerNoCard);
        target.layoutPriceSuggestion = Utils.findOptionalViewAsType(source, R.id.layoutPriceSuggestion, "field 'layoutPriceSuggestion'", ViewGroup.class);
        target.textViewCardSuggestion = Utils.findOptionalViewAsType(source, R.id.textViewCardSuggestion, "field 'textViewCardSuggestion'", TextView.class);
        target.textViewNoCardSuggestion = Utils.findOptionalViewAsType(source, R.id.textViewNoCardSuggestion, "field 'textViewNoCardSuggestion'", TextView.class);
        target.buttonSuggestionOk = Utils.findOptionalViewAsType(source, R.id.buttonSuggestionOk, "field 'buttonSuggestionOk'", Button.class);
    }

    @Override
    public void unbind() {
        CatalogCategoryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call finds null and throws instead of
        // clearing twice.
        this.target = null;

        // Dropping these view references lets the views be released while the activity object is
        // still alive.
        target.recyclerView = null;
        target.viewErrorCategories = null;
        target.viewProgressCategories = null;
        target.viewEmpty = null;
        target.viewEmptyFilter = null;
        target.textViewResetFilters = null;
        target.appBarLayoutCatalog = null;
        target.recyclerViewBreadcrumbs = null;
        target.linearLayoutBreadcrumbs = null;
        target.linearLayoutCatalogTitleContainer = null;
        target.textViewCatalogTitle = null;
        target.imageViewCatalogTitleIcon = null;
        target.layoutSuggestion = null;
        target.unitViewHolder = null;
        target.textViewProductPriceByCard = null;
        target.textViewProductUnitAlt = null;
        target.textViewProductUnit = null;
        target.textViewProductPrice = null;
        target.dividerCard = null;
        target.dividerNoCard = null;
        target.layoutPriceSuggestion = null;
        target.textViewCardSuggestion = null;
        target.textViewNoCardSuggestion = null;
        target.buttonSuggestionOk = null;

        // Base fields are cleared last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
