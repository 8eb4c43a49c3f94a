/*
 * Shows a document list screen with a toolbar and a RecyclerView, and leaves the title, view
 * model, adapter and permission helper to subclasses. The view model's documentsPayload feeds the
 * adapter. The download plugin that this class builds takes over the adapter's document clicks.
 * Subclasses can hear of finished downloads by overriding the tracking hook.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.list.base

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import checkout.CheckoutDeliveryDateTimeViewModel
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentProductInstructionsBinding
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentsDownloadsPlugin
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsAdapter
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding

abstract class BaseDocumentsListFragment : BaseFragment(R.layout.fragment_product_instructions) {

    private val binding by viewBinding(FragmentProductInstructionsBinding::bind)
    /**
     * Must be assigned before createDocumentsDownloadsPlugin is called, because reading an unset
     * lateinit property throws.
     */
    lateinit var storagePermissionCheckHelper: StoragePermissionsCheckHelper
    /**
     * Must be set before initViews runs, since it is attached to the RecyclerView there and later
     * receives the plugin's click handler.
     */
    lateinit var listAdapter: ProductInstructionsAdapter

    abstract val titleRes: Int
    abstract val viewModel: CheckoutDeliveryDateTimeViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitTopInsetsWithPadding()

        // The back arrow pops this screen off the navigation back stack.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.toolbar.setTitle(titleRes)
        binding.recyclerView.adapter = listAdapter
    }

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            // Each emission replaces the adapter's whole item list with the new payload.
            observeLiveData(documentsPayload) { list ->
                listAdapter.setItems(list)
            }
        }
    }

    // Hook for subclasses to track downloaded files; does nothing by default.
    open fun trackOrderDownloadFile(filename: String) = Unit

    /**
     * The plugin gets a setter that writes into listAdapter.onDocumentClick, so document taps
     * start its downloads. It reports each finished file through trackOrderDownloadFile.
     */
    fun createDocumentsDownloadsPlugin() = DocumentsDownloadsPlugin(
        fragment = this,
        viewModelFactory = viewModelFactory,
        storagePermissionCheckHelper = storagePermissionCheckHelper,
        setDocumentItemClickListener = { listAdapter.onDocumentClick = it },
        pendingDownload = true,
        trackFileDownloaded = ::trackOrderDownloadFile
    )
}
