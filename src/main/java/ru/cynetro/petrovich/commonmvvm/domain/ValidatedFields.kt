/*
 * Groups field keys under named constants, each listing one or more keys that stand for the same
 * field, such as both "body" and "comment" for COMMENT.
 */
package ru.cynetro.petrovich.commonmvvm.domain

enum class ValidatedFields(val fields: List<String>) {
    /**
     * Keys can repeat across constants. "login" sits under both PHONE and LOGIN, and "name" under
     * both CONTACT_NAME and ERROR_REPORT_NAME, so a key alone does not pick out a single constant.
     */
    PHONE(listOf("login", "phone")),
    FIRST_NAME(listOf("first_name")),
    LAST_NAME(listOf("last_name")),
    PATRONYMIC_NAME(listOf("patronymic_name")),
    EMAIL(listOf("email", "author_email")),
    PIN_CODE(listOf("pincode")),
    LOGIN(listOf("login")),
    PASSWORD(listOf("password")),
    PASSWORD_CONFIRM(listOf("password_confirm")),
    PRODUCT_QUANTITY(listOf("product_quantity")),
    LOCK_UNTIL_TS(listOf("lockUntilTs")),
    CHECK_BOX(listOf("checkBox")),
    BIRTH_DAY(listOf("birth_day")),
    BIRTHDAY(listOf("birthday")),
    INN(listOf("inn")),
    KPP(listOf("kpp")),
    COUPON_QUANTITY(listOf("coupon_quantity")),
    LOYALTY_CARD_NUMBER(listOf("card_number", "loyalty_card")),
    ANALOG_PROMO(listOf("analogPromoInThisCity")),
    AUTHOR_NAME(listOf("author_name")),
    RATING(listOf("rating")),
    PROS(listOf("pros")),
    CONS(listOf("cons")),
    COMMENT(listOf("body", "comment")),
    MESSAGE(listOf("text")),
    UPLOAD_PHOTOS(listOf("UPLOAD_PHOTOS")),
    UPLOAD_MEDIA_ITEMS_FAILURE(listOf("UPLOAD_MEDIA_ITEMS_FAILURE")),
    UPLOAD_MEDIA_ITEMS_UPLOADING(listOf("UPLOAD_MEDIA_ITEMS_UPLOADING")),
    REVIEWS_RULES(listOf("REVIEWS_RULES")),
    CONTACT_NAME(listOf("name")),
    ESTIMATE_TITLE(listOf("title")),
    COMPANY_NAME(listOf("company_name")),
    CART_COUPON(listOf("cart_coupon")),
    ERROR_REPORT_NAME(listOf("name")),

    ;
}
