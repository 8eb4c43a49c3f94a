/*
 * Shows the documents of the order passed in the launching intent, downloads a chosen document and
 * opens a downloaded file in another app. setupContent attaches the presenter, reads the order,
 * fills the list and creates the progress dialog, so it must run before any other callback here
 * uses `order` or `progressDialog`. A list click goes to the presenter. A download request goes
 * straight to the presenter on API 30 and above; below that it first asks for the storage
 * permission through RxPermissions and then forwards the grant result. The presenter's results
 * come back through the view callbacks for progress, errors, completion, opening a file and asking
 * for the permission.
 */
package ru.cynetro.petrovich.ui.ordershistory.orderdocuments

import android.Manifest
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.File
import javax.inject.Inject
import rx.Subscription
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Order
import ru.cynetro.petrovich.data.model.OrderDocument
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.SubscriptionUtils
import ru.cynetro.petrovich.util.ViewUtils

class OrderDocumentsActivity : BaseNavigationActivity(), OrderDocumentsView, DocumentsAdapter.OrderDocumentsAdapterListener {

    @Inject
    lateinit var rxPermissions: RxPermissions

    @Inject
    lateinit var orderDocumentsPresenter: OrderDocumentsPresenter

    @Inject
    lateinit var orderDocumentsAdapter: DocumentsAdapter

    /**
     * Holds the pending permission request, so a repeated download click or onDestroy can cancel
     * it; it stays null on API 30 and above.
     */
    private var permissionSubscription: Subscription? = null

    /**
     * Set in setupContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var order: Order

    /**
     * Created at the end of setupContent, which is why onDestroy checks isInitialized before using
     * it.
     */
    private lateinit var progressDialog: ProgressDialog

    companion object {

        /**
         * The extra key must match the one setupContent reads, or setupContent throws.
         */
        fun createIntent(context: Context, order: Order): Intent =
            Intent(context, OrderDocumentsActivity::class.java).apply {
                putExtra("ru.cynetro.petrovich.Extra.order", order)
            }
    }

    override fun showError(errorMessage: String?) {
        // A null message falls back to the generic download error text.
        val errorText = errorMessage ?: getString(R.string.order_document_download_error)
        ViewUtils.showMessage(toolbar, errorText)
    }

    override fun openFile(filePath: String) {
        // The authority must match a FileProvider the app declares, otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri: Uri = FileProvider.getUriForFile(this, "ru.cynetro.petrovich.fileprovider", File(filePath))
        // The MIME type comes from the URI's extension, for example "act.pdf" gives "pdf" and then
        // "application/pdf". A missing or unknown extension gives null.
        val mimeType = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            .run { MimeTypeMap.getSingleton().getMimeTypeFromExtension(this) }
        // The intent is built through ShareCompat and then turned into ACTION_VIEW with a read
        // grant, so the receiving app can open the content URI.
        val viewIntent = ShareCompat.IntentBuilder.from(this)
            .setStream(uri)
            .setType(mimeType)
            .intent
            .setAction(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the type; the message names the file.
            val fileName = File(filePath).name
            ViewUtils.showMessage(toolbar, getString(R.string.order_open_document_error, fileName))
        }
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun getContentLayoutId() = R.layout.activity_order_documents

    override fun injectDependencies() = appComponent.inject(this)

    override fun setupContent(savedInstanceState: Bundle?) {
        orderDocumentsPresenter.attach(this)
        setBottomCartEnabled(false)
        setRefreshOnStart(false)
        hideSearchMenuItem()
        setupToolbar()
        // Throws when the activity is started without the order extra, for example not through
        // createIntent.
        order = intent.getParcelableExtra("ru.cynetro.petrovich.Extra.order")
            ?: throw IllegalStateException("Order may not be null")
        findViewById<RecyclerView>(R.id.rvDocuments)
            .apply {
                layoutManager = LinearLayoutManager(this@OrderDocumentsActivity)
            }
        // A null document list is shown as an empty list.
        orderDocumentsAdapter.setDocuments(order.documents.orEmpty())
        orderDocumentsAdapter.setListener(this)
        findViewById<RecyclerView>(R.id.rvDocuments)
            .apply {
                adapter = orderDocumentsAdapter
            }
        findViewById<RecyclerView>(R.id.rvDocuments).addItemDecoration(
            DocumentSpacingDecoration(24, 24)
        )

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into this view.
        orderDocumentsPresenter.detach()
        // Cancelling here stops a late permission result from starting a download after the screen
        // is gone.
        SubscriptionUtils.unsubscribe(permissionSubscription)
        // The isInitialized guard covers a destroy that happens before setupContent finished.
        // Dismissing a dialog that is still showing avoids leaking its window.
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun getSelectedMenuId() = -1

    override fun hasFab() = false

    override fun showDownloadComplete() {
        Toast.makeText(this, getString(R.string.order_document_download_complete), Toast.LENGTH_SHORT).show()
    }

    override fun downloadDocument(orderDocument: OrderDocument) {
        // From API 30 on the download goes ahead without asking for the storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            orderDocumentsPresenter.requestDownload(true, order, orderDocument)
        } else {
            // The previous request is dropped, so only the result for the latest clicked document
            // triggers a download.
            SubscriptionUtils.unsubscribe(permissionSubscription)
            permissionSubscription = rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted -> orderDocumentsPresenter.requestDownload(granted, order, orderDocument) }
        }
    }

    override fun requestStoragePermission() {
        // No rationale to show means the permission was denied for good, so point the user to the app settings
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            ViewUtils.showMessageWithAction(toolbar, getString(R.string.download_storage_permission_rationale), R.string.settings) {
                try {
                    // Opens this app's details screen in system settings, where the user can grant
                    // the permission.
                    startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:" + application.packageName)
                    }, 101)
                } catch (e: ActivityNotFoundException) {
                    // Falls back to the general application list when the details screen can't be
                    // opened.
                    startActivityForResult(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), 101)
                }
            }
        }
    }

    override fun onDocumentClick(orderDocument: OrderDocument) {
        orderDocumentsPresenter.onDocumentClick(orderDocument)
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.order_documents_title)
        ViewUtils.setupToolbar(this, toolbar)
    }
}
