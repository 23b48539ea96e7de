/*
 * Models a push notification as it is stored and shown, and turns a server CodeMessage into its
 * display title, body and optional sound. The title and sound depend only on the message code. The
 * body is picked first by the PushNotificationType category and then by code, filling string
 * resources from the message params. Draw dates go through one of two shared formatters, and money
 * amounts are passed either raw or through toMoneyFormat. Lottery results are laid out only when
 * their digit strings have the expected lengths; otherwise a generic text is used.
 */
package com.belbetec.base.db

import android.content.Context
import com.belbetec.base.DRAW_NOTIFICATION_DATE_FORMATTER
import com.belbetec.base.DRAW_NOTIFICATION_DATE_FORMATTER2
import com.belbetec.base.R
import com.belbetec.base.orElse
import com.belbetec.base.toMoneyFormat
import java.math.BigDecimal

/**
 * Fields in the constructor make up equals, hashCode, copy and toString; id is the only one of
 * them that can be reassigned after creation.
 */
data class PushNotificationEvent constructor(
        var id: Long?,
        val date: Long,
        val read: Boolean,
        val title: String,
        val body: String,
        val notificationType: PushNotificationType = PushNotificationType.GENERAL
) {
    /**
     * Computed from notificationType on each read, so it always follows the type and is not stored
     * as a separate property.
     */
    val category: PushNotificationType.PushNotificationCategory
        get() = notificationType.category

    /**
     * Pairs a sound file name with its raw resource id; Win is the only entry.
     */
    enum class Sound(val soundFile: String, val soundId: Int) {
        Win(soundFile = "right_answer_ding_ding_game_sh.wav", soundId = R.raw.right_answer_ding_ding_game_sh)
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and it stays
     * null until a caller sets it.
     */
    var sound: Sound? = null
}

/**
 * Builds a title from the code alone; only prevYearDrawResult reads params, and any code not
 * listed gets the generic title.
 */
fun CodeMessage.getTitle(context: Context): String {
    // The five withdrawRollback codes all use the app name as their title, and bonus shares the
    // royalty title.
    return when (this.code) {
        "msg.notification.royalty" -> context.getString(R.string.push_notification_title_point_royalty)
        "msg.notification.pointTransferTo" -> context.getString(R.string.push_notification_title_point_transfer_from)
        "msg.notification.pointTransferFrom" -> context.getString(R.string.push_notification_title_point_transfer_to)
        "msg.notification.withdraw" -> context.getString(R.string.push_notification_title_point_withdraw)
        "msg.notification.pointPurchase" -> context.getString(R.string.push_notification_title_point_purchase)
        "msg.notification.withdrawRollback" -> context.getString(R.string.download_app_name)
        "msg.notification.withdrawRollback.moncashAccountNotRegistered" -> context.getString(R.string.download_app_name)
        "msg.notification.withdrawRollback.nupeyeAccountNotRegistered" -> context.getString(R.string.download_app_name)
        "msg.notification.withdrawRollback.moncashWalletLimitExceeded" -> context.getString(R.string.download_app_name)
        "msg.notification.withdrawRollback.nupeyeWalletLimitExceeded" -> context.getString(R.string.download_app_name)
        "msg.notification.promotion" -> context.getString(R.string.push_notification_title_point_promotion)
        "msg.notification.drawStarted" -> context.getString(R.string.push_notification_title_draw_started)
        "msg.notification.drawEnded" -> context.getString(R.string.push_notification_title_draw_ended)
        "msg.notification.prevYearDrawResult" -> if (this.params?.drawDate != null) {
            // Titles use DRAW_NOTIFICATION_DATE_FORMATTER2 while message bodies use
            // DRAW_NOTIFICATION_DATE_FORMATTER, so the same draw date can read differently in
            // title and body.
            val dateString = DRAW_NOTIFICATION_DATE_FORMATTER2.format(this.params!!.drawDate!!)
            context.getString(R.string.push_notification_title_draw_prev_year, dateString)
        } else {
            // With no params or no draw date the same resource is still used, with an empty string
            // filling its date argument.
            context.getString(R.string.push_notification_title_draw_prev_year, "")
        }
        "msg.notification.bet" -> context.getString(R.string.push_notification_title_bet)
        "msg.notification.win" -> context.getString(R.string.push_notification_title_point_win)
        "msg.notification.bonus" -> context.getString(R.string.push_notification_title_point_royalty)
        "msg.notification.inviteFriends" -> context.getString(R.string.push_notification_title_invite_friends)
        "msg.notification.registrationCompleted" -> context.getString(R.string.push_notification_title_registration_completed)
        else -> context.getString(R.string.push_notification_title_generic)
    }
}

/**
 * Only the win code yields a sound; every other code, including unknown ones, returns null.
 */
fun CodeMessage.getSound(): PushNotificationEvent.Sound? {
    return when (this.code) {
        "msg.notification.win" -> PushNotificationEvent.Sound.Win
        else -> null
    }
}

/**
 * Dispatches on the category of type before the code, so a code gets its own text only under its
 * matching category; for example, code msg.notification.win with a USER type falls through to the
 * unknown-type message.
 */
fun CodeMessage.getMessage(type: PushNotificationType, context: Context): String {
    return when (type.category) {
        PushNotificationType.PushNotificationCategory.PAYMENT -> {
            // Read once for every PAYMENT code, with BigDecimal.ZERO given to orElse as the
            // fallback. Branches that use it pass the BigDecimal unformatted, except the detailed
            // win and bet texts, which pass amount.toMoneyFormat().
            val amount = this.params?.amount.orElse(BigDecimal.ZERO)
            when (this.code) {
                "msg.notification.royalty" -> context.getString(R.string.push_notification_message_point_royalty, amount)
                "msg.notification.pointTransferTo" -> context.getString(R.string.push_notification_message_point_transfer_from, amount)
                "msg.notification.pointTransferFrom" -> context.getString(R.string.push_notification_message_point_transfer_to, amount)
                "msg.notification.withdraw" -> context.getString(R.string.push_notification_message_point_withdraw, amount)
                "msg.notification.bonus" -> context.getString(R.string.push_notification_message_point_bonus, amount)
                "msg.notification.pointPurchase" -> context.getString(R.string.push_notification_message_point_purchase, amount)
                "msg.notification.withdrawRollback" -> context.getString(R.string.push_notification_message_point_withdrawrollback)
                "msg.notification.withdrawRollback.moncashAccountNotRegistered" -> context.getString(R.string.push_notification_message_point_withdrawrollback_moncash_account_not_registered)
                "msg.notification.withdrawRollback.nupeyeAccountNotRegistered" -> context.getString(R.string.push_notification_message_point_withdrawrollback_nupeye_account_not_registered)
                "msg.notification.withdrawRollback.moncashWalletLimitExceeded" -> context.getString(R.string.push_notification_message_point_withdrawrollback_moncash_wallet_limit_exceeded)
                "msg.notification.withdrawRollback.nupeyeWalletLimitExceeded" -> context.getString(R.string.push_notification_message_point_withdrawrollback_nupeye_wallet_limit_exceeded)
                "msg.notification.promotion" -> context.getString(R.string.push_notification_message_point_promotion)
                "msg.notification.win" ->
                    when {
                        // A detailed win text needs both the draw date and the draw time name; if
                        // either is missing, the generic transaction text with the raw amount is
                        // used.
                        this.params?.drawDate != null && this.params?.drawTimeName != null -> {
                            val drawDate = DRAW_NOTIFICATION_DATE_FORMATTER.format(this.params!!.drawDate!!)
                            val drawName = this.params!!.drawTimeName!!
                            val drawState = this.params!!.drawState
                            // drawState is optional and only selects between two resources: win2
                            // takes amount, date, state, name, while win takes amount, date, name.
                            if (drawState != null) {
                                context.getString(R.string.push_notification_message_point_win2, amount.toMoneyFormat(), drawDate, drawState, drawName)
                            } else {
                                context.getString(R.string.push_notification_message_point_win, amount.toMoneyFormat(), drawDate, drawName)
                            }
                        }
                        else -> context.getString(R.string.push_notification_message_generic_transaction, amount)
                    }
                "msg.notification.bet" ->
                    when {
                        // Same requirements as the win branch: the draw date and the draw time
                        // name must both be present.
                        this.params?.drawDate != null && this.params?.drawTimeName != null -> {
                            val drawDate = DRAW_NOTIFICATION_DATE_FORMATTER.format(this.params!!.drawDate!!)
                            val drawName = this.params!!.drawTimeName!!
                            val drawState = this.params!!.drawState
                            // The bet2 arguments run amount, date, name, state, an order different
                            // from win2, so each call must match the placeholders of its own
                            // resource.
                            if (drawState != null) {
                                context.getString(R.string.push_notification_message_bet2, amount.toMoneyFormat(), drawDate, drawName, drawState)
                            } else {
                                context.getString(R.string.push_notification_message_bet, amount.toMoneyFormat(), drawDate, drawName)
                            }
                        }
                        else -> context.getString(R.string.push_notification_message_generic_transaction, amount)
                    }
                else -> context.getString(R.string.push_notification_message_generic_transaction, amount)
            }
        }
        // Only registrationCompleted and inviteFriends have their own text here; any other code
        // gets the unknown-type message.
        PushNotificationType.PushNotificationCategory.USER -> {
            when (this.code) {
                "msg.notification.registrationCompleted" -> context.getString(R.string.push_notification_message_registration_completed)
                "msg.notification.inviteFriends" -> context.getString(R.string.push_notification_message_invite_friends)
                else -> context.getString(R.string.push_notification_message_unknown_type)
            }
        }
        // drawStarted, incomplete data and unknown codes all end in the same generic draw message.
        PushNotificationType.PushNotificationCategory.DRAW ->
            when (this.code) {
                "msg.notification.drawStarted" -> context.getString(R.string.push_notification_message_draw_generic)
                "msg.notification.prevYearDrawResult" ->
                    when {
                        // Both the midday and the evening results are needed; with only one
                        // present, the generic draw text is shown.
                        this.params?.eveningResult != null && this.params?.middayResult != null -> {
                            // A null digit string becomes empty, which then fails the length check
                            // below and leads to the generic text.
                            val eveningResultNumbers = this.params!!.eveningResult!!.drawResultNumbers ?: ""
                            val eveningResultWin4 = this.params!!.eveningResult!!.drawResultWin4 ?: ""

                            val middayResultNumbers = this.params!!.middayResult!!.drawResultNumbers ?: ""
                            val middayResultWin4 = this.params!!.middayResult!!.drawResultWin4 ?: ""

                            // The numbers must have three characters and the Win 4 string four. The
                            // formatting below reads three characters of the numbers and four of
                            // the Win 4 string, so "123" with "4567" gives "1 23 45 67".
                            if (eveningResultNumbers.length == 3 && eveningResultWin4.length == 4 && middayResultNumbers.length == 3 && middayResultWin4.length == 4) {
                                val eveningResult = "${eveningResultNumbers[0]} ${eveningResultNumbers[1]}${eveningResultNumbers[2]} ${eveningResultWin4[0]}${eveningResultWin4[1]} ${eveningResultWin4[2]}${eveningResultWin4[3]}"
                                val middayResult = "${middayResultNumbers[0]} ${middayResultNumbers[1]}${middayResultNumbers[2]} ${middayResultWin4[0]}${middayResultWin4[1]} ${middayResultWin4[2]}${middayResultWin4[3]}"

                                // The midday result is passed as the first format argument and the
                                // evening result as the second.
                                context.getString(R.string.push_notification_message_draw_prev_year, middayResult, eveningResult)
                            } else {
                                context.getString(R.string.push_notification_message_draw_generic)
                            }
                        }
                        else -> context.getString(R.string.push_notification_message_draw_generic)
                    }
                "msg.notification.drawEnded" ->
                    when {
                        // A formatted end-of-draw text needs all four of the numbers, the Win 4
                        // string, the draw date and the draw time name; only drawState may be
                        // null.
                        this.params?.drawResultWin4 != null && this.params?.drawResultNumbers != null && this.params?.drawDate != null && this.params?.drawTimeName != null -> {
                            val drawDate = DRAW_NOTIFICATION_DATE_FORMATTER.format(this.params!!.drawDate!!)
                            val drawName = this.params!!.drawTimeName!!
                            val drawResultNumbers = this.params!!.drawResultNumbers!!
                            val drawResultWin4 = this.params!!.drawResultWin4!!
                            val drawState = this.params!!.drawState

                            // Any split other than three and four falls back to the generic draw text rather
                            // than formatting a partial result.
                            if (drawResultNumbers.length != 3 || drawResultWin4.length != 4) {
                                context.getString(R.string.push_notification_message_draw_generic)
                            }
                            else {
                                // Unlike the previous-year layout, the groups here are separated
                                // by commas: numbers 123 with Win 4 string 4567 give 1 23, 45, 67.
                                val result =
                                    "${drawResultNumbers[0]} ${drawResultNumbers[1]}${drawResultNumbers[2]}, ${drawResultWin4[0]}${drawResultWin4[1]}, ${drawResultWin4[2]}${drawResultWin4[3]}"
                                // With a state, the arguments are state, name, date, result;
                                // without one, they are result, date, name for the other resource.
                                if (drawState != null) {
                                    context.getString(R.string.push_notification_message_draw_end2, drawState, drawName, drawDate, result)
                                } else {
                                    context.getString(R.string.push_notification_message_draw_end, result, drawDate, drawName)
                                }
                            }
                        }
                        else -> context.getString(R.string.push_notification_message_draw_generic)
                    }
                else -> context.getString(R.string.push_notification_message_draw_generic)
            }
        // Every code in the OTHER category gets the unknown-type message, and params are never
        // read.
        PushNotificationType.PushNotificationCategory.OTHER -> context.getString(R.string.push_notification_message_unknown_type)
    }
}
