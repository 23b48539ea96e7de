/*
 * Lists the push notification kinds and binds each one to exactly one category when it is
 * declared. For example, bets, wins and every withdrawal rollback fall under PAYMENT, and sport
 * checkout events fall under SOCCER.
 */
package com.belbetec.common.api.model

import com.belbetec.common.api.model.PushNotificationType.PushNotificationCategory.*

enum class PushNotificationType(val category: PushNotificationCategory) {
    // Each constant's argument is its category; the property is not nullable, so any new kind must
    // pick one here.
    PROMOTION(PAYMENT),
    ROYALTY(PAYMENT),
    POINT_PURCHASE(PAYMENT),
    POINT_TRANSFER(PAYMENT),
    CURRENCY_CONVERSION(PAYMENT),
    BET(PAYMENT),
    WIN(PAYMENT),
    WITHDRAW(PAYMENT),
    WITHDRAW_ROLLBACK(PAYMENT),
    WITHDRAW_ROLLBACK_MONCASH_WALLET_LIMIT_EXCEEDED(PAYMENT),
    WITHDRAW_ROLLBACK_NUPEYE_WALLET_LIMIT_EXCEEDED(PAYMENT),
    WITHDRAW_ROLLBACK_MONCASH_ACCOUNT_NOT_REGISTERED(PAYMENT),
    WITHDRAW_ROLLBACK_NUPEYE_ACCOUNT_NOT_REGISTERED(PAYMENT),
    BONUS(PAYMENT),
    DRAW_START(DRAW),
    DRAW_END(DRAW),
    PREV_YEAR_DRAW_RESULT(DRAW),
    REGISTRATION(USER),
    OTP(USER),
    CUSTOM(OTHER),
    FORUM(OTHER),
    GENERAL(OTHER),
    SPORT_CHECKOUT_ACCEPTED(SOCCER),
    SPORT_CHECKOUT_PRIZE(SOCCER),
    SPORT_BET_CASHED_OUT(SOCCER),
    SPORT_BET_REFUNDED(SOCCER),
    TIRAJ_MIX_CHECKOUT_ACCEPTED(LOTTERY),
    TIRAJ_MIX_CHECKOUT_PRIZE(LOTTERY),
    TIRAJ_PLUS_CHECKOUT_ACCEPTED(LOTTERY),
    TIRAJ_PLUS_CHECKOUT_PRIZE(LOTTERY);

    // Six groups; OTHER holds CUSTOM, FORUM and GENERAL, and GENERAL is the default
    // notificationType in PushNotificationEvent.
    enum class PushNotificationCategory {
        PAYMENT,
        DRAW,
        USER,
        SOCCER,
        LOTTERY,
        OTHER
    }
}
