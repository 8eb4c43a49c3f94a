package verificationrequest

import com.google.gson.annotations.SerializedName

/** Body of `user/v1.1/login`: the phone and the SMS code sent to it. */
class LoginRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String
)

/** Body of `user/v1.1/pincode/{target}`: the phone that gets the SMS code. */
class SendPincodeRequest(
    @SerializedName("phone") val phone: String
)

/** Body of `user/v1.1/pincode/validate/{target}`: the phone and the code typed in. */
class ValidatePincodeRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String
)
