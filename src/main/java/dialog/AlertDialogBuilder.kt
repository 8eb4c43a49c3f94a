package dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The Material dialog builder, under the name its callers use. */
typealias AlertDialogBuilder = MaterialAlertDialogBuilder
