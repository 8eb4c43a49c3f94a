/*
 * Uploads a local file as a multipart form part and returns the id the server assigns to the
 * uploaded photo.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.SubmissionsApiService
import api2.FileUploadRemoteSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class PhotosRepositoryImpl(private val apiService: SubmissionsApiService) : FileUploadRemoteSource {
    override suspend fun uploadFile(file: File): String {
        val uploadFile = MultipartBody.Part.createFormData("photo[content]", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        val photo = apiService.uploadPhoto(uploadFile)
        // A missing id comes back as an empty string rather than null.
        return photo.photo.id.orEmpty()
    }
}
