/*
 * Shows a push notification from a background WorkManager job. buildRequest serialises the push
 * model to JSON and puts it into a one-time request. doWork reads that JSON back and parses it
 * with Gson. It downloads an image only when imageUrl is non-empty, then passes the model and any
 * bitmap to showNotification. Dependencies are injected in the init block, before doWork can run.
 */
package ru.cynetro.petrovich.push

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.data.DataManager
import ru.cynetro.petrovich.push.model.GalvenorPushModel
import ru.cynetro.petrovich.util.ErrorUtils
import timber.log.Timber

class AsyncPushWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    @Inject
    lateinit var dataManager: DataManager

    init {
        PetrovichApplication[context].buildGlobalComponent().inject(this)
    }

    /**
     * Returns the decoded bitmap, or null when opening or reading the connection throws
     * IOException; a stream BitmapFactory cannot decode also yields null. Because that IOException
     * is caught here, a failed download still shows a notification without an image instead of
     * retrying the job. use closes the stream in every case.
     */
    private fun downloadImage(galvenorPushModel: GalvenorPushModel) =
            try {
                URL(galvenorPushModel.imageUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Timber.e(e)
                null
            }

    private fun makePush(bitmap: Bitmap? = null, galvenorPushModel: GalvenorPushModel) {
        showNotification(applicationContext, galvenorPushModel, bitmap, null)
    }

    private fun parsePushModelAndMakePush(galvenorPushModelJson: String) {
        val galvenorPushModel = Gson().fromJson(galvenorPushModelJson, GalvenorPushModel::class.java)
        if (!TextUtils.isEmpty(galvenorPushModel.imageUrl)) {
            makePush(downloadImage(galvenorPushModel), galvenorPushModel)
        } else {
            makePush(galvenorPushModel = galvenorPushModel)
        }
    }

    override fun doWork(): Result {
        val galvenorPushModelJson = inputData.getString("galvenorPushModel").orEmpty()

        // Missing or empty input counts as success, so WorkManager does not retry it. An exception
        // escaping parsing or showing, such as malformed JSON, is reported and ends in a retry.
        return if (galvenorPushModelJson.isEmpty()) {
            Result.success()
        } else {
            try {
                parsePushModelAndMakePush(galvenorPushModelJson)
                Result.success()
            } catch (e: Exception) {
                ErrorUtils.parseError(e)
                Result.retry()
            }
        }
    }

    companion object {
        fun buildRequest(galvenorPushModel: GalvenorPushModel): WorkRequest {
            // The model travels as a JSON string under "galvenorPushModel", because work input data
            // holds only simple values.
            val galvenorPushModelJson = Gson().toJson(galvenorPushModel)
            val data = workDataOf("galvenorPushModel" to galvenorPushModelJson)

            return OneTimeWorkRequest.Builder(AsyncPushWorker::class.java)
                    .setInputData(data)
                    .build()
        }
    }
}
