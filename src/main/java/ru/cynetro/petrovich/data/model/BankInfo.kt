package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.extensions.StringUtils

data class BankInfo(
  @SerializedName("bankName") val bankName: String,
  @SerializedName("logoURL") private val _logoURL: String?,
  @SerializedName("schema") private val _schema: String?,
  @SerializedName("package_name") private val _packageName: String?,
  var paymentLink: String? = null
) {
  /**
   * Raw fields stay private and nullable; callers only see them through StringUtils.orDefault.
   */
  val logoURL get() = StringUtils.orDefault(_logoURL)
  val packageName get() = StringUtils.orDefault(_packageName)
  val schema get() = StringUtils.orDefault(_schema)
}
