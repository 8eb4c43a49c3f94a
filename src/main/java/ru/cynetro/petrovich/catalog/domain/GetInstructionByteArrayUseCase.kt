/*
 * Reads the whole content behind a Uri into memory through the ContentResolver, switching to
 * Dispatchers.IO for the read.
 */
package ru.cynetro.petrovich.catalog.domain

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetInstructionByteArrayUseCase(
    private val context: Context,
) : UseCaseUnary<GetInstructionByteArrayUseCase.Params, ByteArray>() {

    @SuppressLint("Recycle")
    override suspend fun execute(params: Params): ByteArray = withContext(Dispatchers.IO) {
        // When openInputStream returns null, the result is an empty array rather than an error.
        // The use block closes the stream after reading.
        context.contentResolver
            .openInputStream(params.uri)?.use { inputStream ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    inputStream.readAllBytes()
                } else {
                    inputStream.readBytes()
                }
            } ?: ByteArray(0)
    }

    /**
     * Params
     * @property uri [Uri] адрес файла инструкции
     */
    data class Params(
        val uri: Uri,
    )
}
