package catalog.usecase

import api2.FileUploadRemoteSource
import java.io.File
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class UploadPhotoUseCase(private val photosRepository: FileUploadRemoteSource) : UseCaseUnary<UploadPhotoUseCase.Params, IdObjectData?>() {
    data class Params(val photo: File)
    override suspend fun execute(
        params: Params
    ): IdObjectData? {
        /**
         * The result may be null; it is passed to the caller unchecked.
         */
        return photosRepository.uploadFile(params.photo)
    }
}
