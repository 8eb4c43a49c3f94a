// Stand-in for the SberPay SDK's link types (vendor SDK from a private repository, not served here).
package sberpay.sdk.sberpaysdk.domain

enum class LinkType { DEEPLINK, ANDROID_APP_LINK, UNIVERSAL_LINK, UNIVERSAL_ROOT_LINK }
