/*
 * Fills a GroupOfEstimatesViewHolder's fields with the views of a group row, found by id in the
 * row view: the title, product count, sum, the label shown when the group is disabled, and the
 * menu icon. unbind empties those fields again. The holder reference is the only state, and unbind
 * nulls it first so that a repeated unbind is caught.
 */
package ru.cynetro.petrovich.ui.estimates.estimatelist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class EstimateListAdapter$GroupOfEstimatesViewHolder_ViewBinding implements Unbinder {
    private EstimateListAdapter.GroupOfEstimatesViewHolder holder;

    public EstimateListAdapter$GroupOfEstimatesViewHolder_ViewBinding(EstimateListAdapter.GroupOfEstimatesViewHolder target,
            View view) {
        this.holder = target;
        target.textViewName = Utils.findRequiredViewAsType(view, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewAmount = Utils.findRequiredViewAsType(view, R.id.textViewAmount, "field 'textViewAmount'",
                TextView.class);
        target.textViewSum = Utils.findRequiredViewAsType(view, R.id.textViewSum, "field 'textViewSum'", TextView.class);
        // This label and the menu icon below are the views the holder toggles between selection
        // mode and normal mode.
        target.textViewDisabledGroup = Utils.findRequiredViewAsType(view, R.id.textViewDisabledGroup, "field " + "'textViewDisabledGroup'",
                TextView.class);
        target.imageViewGroupMenu = Utils.findRequiredViewAsType(view, R.id.imageViewGroupMenu, "field " + "'imageViewGroupMenu'",
                AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        EstimateListAdapter.GroupOfEstimatesViewHolder groupOfEstimatesViewHolder = this.holder;
        // Reached on a second unbind of the same binding. The holder's view fields were already
        // cleared by the first call.
        if (groupOfEstimatesViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        groupOfEstimatesViewHolder.textViewName = null;
        groupOfEstimatesViewHolder.textViewAmount = null;
        groupOfEstimatesViewHolder.textViewSum = null;
        groupOfEstimatesViewHolder.textViewDisabledGroup = null;
        groupOfEstimatesViewHolder.imageViewGroupMenu = null;
    }
}
