/*
 * String keys for push notification messages, each built at compile time by putting the shared
 * "msg." prefix before a dotted path under "notification", so the bet key is
 * "msg.notification.bet". The names loosely match the PushNotificationType values. Point transfers
 * get two keys, to and from, where the enum has a single POINT_TRANSFER. The enum's
 * CURRENCY_CONVERSION, OTP, CUSTOM and GENERAL have no key here.
 */
package com.belbetec.base.db

object PushNotificationMessage {

    /**
     * Shared prefix: changing it changes the text of every key below, so anything that stores or
     * looks up these strings must change with it.
     */
    private const val MESSAGE = "msg."

    const val MESSAGE_NOTIFICATION_REGISTRATION_COMPLETED = "${MESSAGE}notification.registrationCompleted"
    const val MESSAGE_NOTIFICATION_PREV_YEAR_DRAW_RESULTS = "${MESSAGE}notification.prevYearDrawResult"

    const val MESSAGE_NOTIFICATION_POINT_ROYALTY = "${MESSAGE}notification.royalty"
    const val MESSAGE_NOTIFICATION_POINT_PURCHASE = "${MESSAGE}notification.pointPurchase"
    const val MESSAGE_NOTIFICATION_POINT_TRANSFER_TO = "${MESSAGE}notification.pointTransferTo"
    const val MESSAGE_NOTIFICATION_POINT_TRANSFER_FROM = "${MESSAGE}notification.pointTransferFrom"
    const val MESSAGE_NOTIFICATION_POINT_BONUS = "${MESSAGE}notification.bonus"
    const val MESSAGE_NOTIFICATION_POINT_PROMOTION = "${MESSAGE}notification.promotion"
    const val MESSAGE_NOTIFICATION_POINT_WIN = "${MESSAGE}notification.win"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW = "${MESSAGE}notification.withdraw"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK = "${MESSAGE}notification.withdrawRollback"
    /**
     * The four rollback-reason keys add one more dotted segment after the plain withdrawRollback
     * key, so each one begins with that key's text.
     */
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_MONCASH_WALLET_LIMIT_EXCEEDED =
        "${MESSAGE}notification.withdrawRollback.moncashWalletLimitExceeded"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_NUPEYE_WALLET_LIMIT_EXCEEDED =
        "${MESSAGE}notification.withdrawRollback.nupeyeWalletLimitExceeded"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_MONCASH_ACCOUNT_NOT_REGISTERED =
        "${MESSAGE}notification.withdrawRollback.moncashAccountNotRegistered"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_NUPEYE_ACCOUNT_NOT_REGISTERED =
        "${MESSAGE}notification.withdrawRollback.nupeyeAccountNotRegistered"
    const val MESSAGE_NOTIFICATION_BET = "${MESSAGE}notification.bet"

    /**
     * Draw and invitation keys use the same prefix-plus-path form as the payment keys above.
     */
    const val MESSAGE_NOTIFICATION_DRAW_START = "${MESSAGE}notification.drawStarted"
    const val MESSAGE_NOTIFICATION_DRAW_END = "${MESSAGE}notification.drawEnded"
    const val MESSAGE_NOTIFICATION_INVITE_FRIENDS = "${MESSAGE}notification.inviteFriends"
}
