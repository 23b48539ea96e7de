package com.belbetec.playerapp.base.db

/**
 * Holds the string keys that identify kinds of push notification message, each built from the
 * prefix "msg." plus a dotted path. The keys fall into groups: point and account events under
 * notification., withdraw rollback reasons nested under the rollback key, sport checkout events
 * under notification.sport. and tiraj lottery events under notification.lottery.. Because each key
 * is a const val, its value is inlined wherever it is used, so the exact strings are what matter.
 */
object PushNotificationMessage {
    /**
     * Private, so callers see only the full keys and never the prefix alone.
     */
    private const val MESSAGE = "msg."
    const val MESSAGE_NOTIFICATION_POINT_TRANSFER_TO = MESSAGE + "notification.pointTransferTo"
    const val MESSAGE_NOTIFICATION_POINT_TRANSFER_FROM = MESSAGE + "notification.pointTransferFrom"
    const val MESSAGE_NOTIFICATION_POINT_PURCHASE = MESSAGE + "notification.pointPurchase"
    const val MESSAGE_NOTIFICATION_POINT_WIN = MESSAGE + "notification.win"
    const val MESSAGE_NOTIFICATION_BET = MESSAGE + "notification.bet"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW = MESSAGE + "notification.withdraw"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK = MESSAGE + "notification.withdrawRollback"
    /**
     * Rollback reasons append a suffix to the full rollback key, so this one reads
     * msg.notification.withdrawRollback.accountNotRegistered. Renaming the rollback key shifts all
     * seven reason keys with it.
     */
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_TRANSFER_PAM_ACCOUNT_NOT_REGISTERED = "$MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK.accountNotRegistered"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_MONCASH_ACCOUNT_NOT_REGISTERED = "$MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK.moncashAccountNotRegistered"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_NUPEYE_ACCOUNT_NOT_REGISTERED = "$MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK.nupeyeAccountNotRegistered"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_MONCASH_WALLET_LIMIT_EXCEEDED = "$MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK.moncashWalletLimitExceeded"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_NUPEYE_WALLET_LIMIT_EXCEEDED = "$MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK.nupeyeWalletLimitExceeded"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_NATCASH_WALLET_LIMIT_EXCEEDED = "$MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK.natcashWalletLimitExceeded"
    const val MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK_NATCASH_ACCOUNT_NOT_REGISTERED = "$MESSAGE_NOTIFICATION_POINT_WITHDRAW_ROLLBACK.natcashAccountNotRegistered"
    const val MESSAGE_NOTIFICATION_POINT_BONUS = MESSAGE + "notification.bonus"
    const val MESSAGE_NOTIFICATION_INVITE_FRIENDS = MESSAGE + "notification.inviteFriends"
    const val MESSAGE_NOTIFICATION_REGISTRATION_COMPLETED = MESSAGE + "notification.registrationCompleted"
    const val MESSAGE_NOTIFICATION_POINT_PROMOTION = MESSAGE + "notification.promotion"
    const val MESSAGE_NOTIFICATION_POINT_ROYALTY = MESSAGE + "notification.royalty"
    const val MESSAGE_NOTIFICATION_PREV_YEAR_DRAW_RESULTS = MESSAGE + "notification.prevYearDrawResult"
    /**
     * The draw start and end keys differ only in their last segment, drawStarted versus drawEnded.
     */
    const val MESSAGE_NOTIFICATION_DRAW_START = MESSAGE + "notification.drawStarted"
    const val MESSAGE_NOTIFICATION_DRAW_END = MESSAGE + "notification.drawEnded"


    /**
     * Sport keys share the notification.sport. segment; for example, the refunded case is
     * msg.notification.sport.betRefunded.
     */
    const val MESSAGE_NOTIFICATION_SOCCER_CHECKOUT_ACCEPTED = MESSAGE + "notification.sport.checkoutAccepted"
    const val MESSAGE_NOTIFICATION_SOCCER_CHECKOUT_PRIZE = MESSAGE + "notification.sport.checkoutPrize"
    const val MESSAGE_NOTIFICATION_SOCCER_CASHED_OUT = MESSAGE + "notification.sport.betCashedOut"
    const val MESSAGE_NOTIFICATION_SOCCER_REFUNDED = MESSAGE + "notification.sport.betRefunded"


    /**
     * The TIRAJ_PLUS and TIRAJ_MIX constants map to the tirajPlus and tirajMix key segments. The
     * BET names end in CheckoutAccepted and the WIN names end in CheckoutPrize.
     */
    const val MESSAGE_NOTIFICATION_TIRAJ_PLUS_BET = MESSAGE + "notification.lottery.tirajPlusCheckoutAccepted"
    const val MESSAGE_NOTIFICATION_TIRAJ_MIX_BET = MESSAGE + "notification.lottery.tirajMixCheckoutAccepted"
    const val MESSAGE_NOTIFICATION_TIRAJ_PLUS_WIN = MESSAGE + "notification.lottery.tirajPlusCheckoutPrize"
    const val MESSAGE_NOTIFICATION_TIRAJ_MIX_WIN = MESSAGE + "notification.lottery.tirajMixCheckoutPrize"
}
