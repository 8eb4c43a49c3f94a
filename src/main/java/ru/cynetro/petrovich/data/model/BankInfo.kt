package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName
import app.numeric.orDefault

data class BankInfo(
  @SerializedName("bankName") val bankName: String,
  @SerializedName("logoURL") private val _logoURL: String?,
  @SerializedName("schema") private val _schema: String?,
  @SerializedName("package_name") private val _packageName: String?,
  var paymentLink: String? = null
) {
  /**
   * Raw fields stay private and nullable; callers only see them through orDefault.
   */
  val logoURL get() = _logoURL.orDefault()
  val packageName get() = _packageName.orDefault()
  val schema get() = _schema.orDefault()
}
