/*
 * Enumerates the kinds of push notification, and each constant carries one of four categories
 * passed through its constructor. Code can group or filter notifications through type.category
 * without listing every type.
 */
package com.belbetec.base.db

enum class PushNotificationType(val category: PushNotificationCategory) {

    /**
     * Fourteen payment types, from PROMOTION through BONUS, all in the PAYMENT category, including
     * the four rollback-reason variants.
     */
    PROMOTION(PushNotificationCategory.PAYMENT),
    ROYALTY(PushNotificationCategory.PAYMENT),
    POINT_PURCHASE(PushNotificationCategory.PAYMENT),
    POINT_TRANSFER(PushNotificationCategory.PAYMENT),
    CURRENCY_CONVERSION(PushNotificationCategory.PAYMENT),
    BET(PushNotificationCategory.PAYMENT),
    WIN(PushNotificationCategory.PAYMENT),
    WITHDRAW(PushNotificationCategory.PAYMENT),
    WITHDRAW_ROLLBACK(PushNotificationCategory.PAYMENT),
    WITHDRAW_ROLLBACK_MONCASH_WALLET_LIMIT_EXCEEDED(PushNotificationCategory.PAYMENT),
    WITHDRAW_ROLLBACK_NUPEYE_WALLET_LIMIT_EXCEEDED(PushNotificationCategory.PAYMENT),
    WITHDRAW_ROLLBACK_MONCASH_ACCOUNT_NOT_REGISTERED(PushNotificationCategory.PAYMENT),
    WITHDRAW_ROLLBACK_NUPEYE_ACCOUNT_NOT_REGISTERED(PushNotificationCategory.PAYMENT),
    BONUS(PushNotificationCategory.PAYMENT),

    /**
     * Three draw-related types.
     */
    DRAW_START(PushNotificationCategory.DRAW),
    DRAW_END(PushNotificationCategory.DRAW),
    PREV_YEAR_DRAW_RESULT(PushNotificationCategory.DRAW),

    /**
     * Account-related types in the USER category.
     */
    REGISTRATION(PushNotificationCategory.USER),
    OTP(PushNotificationCategory.USER),

    /**
     * The final semicolon ends the constant list so the nested category enum can follow.
     */
    CUSTOM(PushNotificationCategory.OTHER),
    GENERAL(PushNotificationCategory.OTHER);

    /**
     * Nested category enum, referred to as PushNotificationType.PushNotificationCategory from
     * outside.
     */
    enum class PushNotificationCategory {
        PAYMENT, DRAW, USER, OTHER
    }
}
