/*
 * Dialog click handler that runs the estimate cart rewrite through the fragment's view model.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import android.content.DialogInterface

class EstimateRewriteClickListener(
    val fragment: EstimateFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.viewModel) {
            // The which argument is ignored, so every button of the dialog starts the rewrite,
            // reporting to cartMergeResult.
            launchLoadData(cartMergeResult, true) {
                runEstimateCartRewrite()
            }
        }
    }
}
