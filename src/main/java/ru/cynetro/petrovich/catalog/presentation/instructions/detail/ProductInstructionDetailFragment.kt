/*
 * Displays one instruction file, as an image or as a PDF, depending on what the view model
 * publishes to detail. The navigation args supply the file uri, handed to the view model at
 * injection, and the file name used as the toolbar title. Each emission switches the view flipper
 * to the child given by the item's viewType, then fills that child.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.detail

import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.instruction.detail.ProductInstructionDetailFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentProductInstructionBinding
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.loadUri

class ProductInstructionDetailFragment : BaseFragment(R.layout.fragment_product_instruction)  {

    private val binding by viewBinding(FragmentProductInstructionBinding::bind)

    private val viewModel by appViewModels<ProductInstructionDetailViewModel>()

    private val args by navArgs<ProductInstructionDetailFragmentArgs>()

    override fun injectDependencies() {
        // LiveData replays its latest value, so the result still reaches the observer even when
        // loading finishes before observation starts.
        viewModel.init(Uri.parse(args.fileUri))
    }

    override fun onBindViewModel() = with(viewModel) {
        observeNavigationCommands(this)

        // viewType is used directly as the child index (None 0, Image 1, Pdf 2), so the flipper's
        // children must keep that order.
        observeLiveData(detail) { item ->
            binding.viewFlipper.displayedChild = item.viewType
            // None only selects child 0 and loads nothing.
            if (item != ProductInstructionItem.None) when (item) {
                is ProductInstructionItem.Image -> binding.photoView.loadUri(item.uri)
                is ProductInstructionItem.Pdf -> {
                    // The PDF is rendered from the bytes held in memory, and the load callback
                    // gets this fragment.
                    binding.pdfView.fromBytes(item.byteArray)
                        .onLoad(PdfLoadListener(this@ProductInstructionDetailFragment))
                        .load()
                }
                else -> { /* do nothing */ }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitTopInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The title comes straight from the navigation args, not from the loaded file.
        binding.toolbar.title = args.fileName
    }
}
