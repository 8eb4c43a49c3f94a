/*
 * Turns the navigation arguments, certificates and instruction URLs, into one DocumentItem list
 * and publishes it through the view model's documents value. It then adds a downloads plugin to
 * the base list screen. The list is built in a coroutine on the view model's scope, launched from
 * injectDependencies, so the arguments must be readable by that point.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.list

import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.instructions.ProductInstructionsFragmentArgs
import instructions.ProductInstructionsViewModel
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.catalog.presentation.instructions.list.base.BaseDocumentsListFragment
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificate

class ProductInstructionsFragment : BaseDocumentsListFragment() {
    override val viewModel: ProductInstructionsViewModel by createViewModelLazy(
        ProductInstructionsViewModel::class,
        { viewModelStore },
        // Creation extras are taken from the host activity
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    private val args by navArgs<ProductInstructionsFragmentArgs>()

    override val titleRes = R.string.instruction_title

    private val certificates: Array<ProductCertificate> by lazy { args.certificates }
    private val instructions: Array<String> by lazy { args.instructions }

    override fun injectDependencies() {
        val instructionBaseName = getString(R.string.product_instruction_name)
        viewModel.viewModelScope.launch {
            val certificateDocuments = certificates.flatMap { certificate ->
                certificate.files.mapIndexed { index, file ->
                    val fileName = file.url.substringAfterLast("/", "")
                    // A type "X" with two files and extension "pdf" yields "X_1.pdf" and
                    // "X_2.pdf"; a single file with a blank extension yields just "X".
                    val description = buildString {
                        append(certificate.type)
                        if (certificate.files.size > 1) {
                            append("_")
                            append(index + 1)
                        }
                        if (file.ext.isNotBlank()) {
                            append(".")
                            append(file.ext)
                        }
                    }
                    DocumentItem(null, description, fileName, file.url)
                }
            }

            val instructionDocuments = instructions.mapIndexed { index, url ->
                val fileName = url.substringAfterLast("/", "")
                val baseName = instructionBaseName
                // Instructions are numbered from 1 after the localized base name, so the second
                // URL gets "<name> 2".
                DocumentItem(null, "$baseName ${index + 1}", fileName, url)

            }
            val all = mutableListOf<DocumentItem>().apply {
                addAll(certificateDocuments)
                addAll(instructionDocuments)
            }

            // Replaces the whole list, with certificates first and instructions after them.
            viewModel.documents.value = all
        }
    }

    override fun initPlugins() {
        super.initPlugins()

        addPlugin(createDocumentsDownloadsPlugin())
    }
}
