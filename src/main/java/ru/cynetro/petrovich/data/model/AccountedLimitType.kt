/*
 * Two limit kinds, each bound by Gson to the identical JSON string.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class AccountedLimitType {
  @SerializedName("AMOUNT")
  AMOUNT,

  @SerializedName("RUB")
  RUB,
}
