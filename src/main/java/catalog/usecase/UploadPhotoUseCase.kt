package catalog.usecase

import api2.FileUploadRemoteSource
import java.io.File
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class UploadPhotoUseCase(private val photosRepository: FileUploadRemoteSource) : UseCaseUnary<UploadPhotoUseCase.Params, String>() {
    data class Params(val photo: File)
    override suspend fun execute(
        params: Params
    ): String {
        /**
         * The result is the uploaded photo's id on the server.
         */
        return photosRepository.uploadFile(params.photo)
    }
}
