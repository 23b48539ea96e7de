/*
 * Three extension functions on CodeMessage turn a notification's code string and its optional
 * params into text and sound for the user, with no state kept between calls. getTitle picks a
 * title from the code alone. getMessage first branches on the category of the PushNotificationType
 * passed in, and only then on the code. getSound picks a sound for one code. All of them read the
 * same nullable params (amount, currency, draw date and state, draw results, type), use zero for a
 * missing amount and an empty string for a missing currency, and fall back to generic strings when
 * a code is unknown or a needed field is absent. Title and body are chosen separately, so one
 * notification can get a specific title but a generic body when its code and category do not
 * match.
 */
package com.belbetec.playerapp.base.db

import android.content.Context

import com.belbetec.base.util.DRAW_NOTIFICATION_DATE_FORMATTER
import com.belbetec.base.util.DRAW_NOTIFICATION_DATE_FORMATTER2
import com.belbetec.base.util.DRAW_NOTIFICATION_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.api.model.PushNotificationType
import com.belbetec.playerapp.base.R

import java.math.BigDecimal

/**
 * Looks only at the code and never at the category, unlike getMessage. Every code with a body in
 * getMessage also has an entry here, so the title stays specific even when the body falls back to
 * a generic one.
 */
fun CodeMessage.getTitle(context: Context): String {
    // Codes match by exact string equality, so any code not listed here, including one with
    // different case or spacing, gets the generic title.
    return when (this.code)  {
        "msg.notification.royalty" -> {
            context.getString(R.string.push_notification_title_point_loyalty)
        }
        "msg.notification.win" -> {
            context.getString(R.string.push_notification_title_point_win)
        }
        "msg.notification.pointPurchase" -> {
            context.getString(R.string.push_notification_title_point_purchase)
        }
        "msg.notification.pointTransferFrom" -> {
            context.getString(R.string.push_notification_title_point_transfer_to)
        }
        "msg.notification.pointTransferTo" -> {
            context.getString(R.string.push_notification_title_point_transfer_from)
        }
        "msg.notification.withdraw" -> {
            context.getString(R.string.push_notification_title_point_withdraw)
        }
        "msg.notification.promotion" -> {
            context.getString(R.string.push_notification_title_point_promotion)
        }
        "msg.notification.withdrawRollback" -> {
            // Every withdrawRollback variant, whether general or for a specific wallet, uses the
            // app name as its title. Their differences show only in the message body.
            context.getString(R.string.download_app_name)
        }
        "msg.notification.withdrawRollback.moncashAccountNotRegistered" -> {
            context.getString(R.string.download_app_name)
        }
        "msg.notification.withdrawRollback.moncashWalletLimitExceeded" -> {
            context.getString(R.string.download_app_name)
        }
        "msg.notification.drawStarted" -> {
            context.getString(R.string.push_notification_title_draw_started)
        }
        "msg.notification.drawEnded" -> {
            context.getString(R.string.push_notification_title_draw_ended)
        }
        "msg.notification.bet" -> {
            context.getString(R.string.push_notification_title_bet)
        }
        "msg.notification.withdrawRollback.nupeyeAccountNotRegistered" -> {
            context.getString(R.string.download_app_name)
        }
        "msg.notification.withdrawRollback.nupeyeWalletLimitExceeded" -> {
            context.getString(R.string.download_app_name)
        }
        "msg.notification.withdrawRollback.natcashAccountNotRegistered" -> {
            context.getString(R.string.download_app_name)
        }
        "msg.notification.withdrawRollback.natcashWalletLimitExceeded" -> {
            context.getString(R.string.download_app_name)
        }
        "msg.notification.withdrawRollback.accountNotRegistered" -> {
            context.getString(R.string.download_app_name)
        }
        "msg.notification.bonus" -> {
            // Bonus notifications reuse the loyalty title rather than having their own.
            context.getString(R.string.push_notification_title_point_loyalty)
        }
        "msg.notification.sport.checkoutAccepted" -> {
            // The booster title is chosen only for the exact value SOCCER_BOOST. A null params, a
            // null type or any other value gets the standard accepted title. getMessage makes the
            // same test for the body, so the two checks must change together.
            val type = this.params?.type
            if (type == "SOCCER_BOOST"){
                context.getString(R.string.soccer_notification_checkout_accepted_booster_title)
            }else {
                context.getString(R.string.soccer_notification_checkout_accepted_title)
            }
        }
        "msg.notification.sport.checkoutPrize" -> {
            // A missing currency becomes an empty string, so the format still gets its second
            // argument.
            val currencySign = this.params?.currency.orElse("")
            // A missing amount becomes BigDecimal.ZERO before toMoneyFormat runs, so the title
            // always shows some amount and never fails on null.
            context.getString(R.string.soccer_notification_checkout_prize_title,this.params?.amount.orElse(BigDecimal.ZERO).toMoneyFormat(),currencySign)
        }
        "msg.notification.sport.betCashedOut" -> {
            context.getString(R.string.soccer_notification_checkout_cashed_out_title)
        }
        "msg.notification.sport.betRefunded" -> {
            // The refund title takes only the formatted amount, with no currency sign.
            context.getString(R.string.soccer_notification_checkout_refunded_title,this.params?.amount.orElse(BigDecimal.ZERO).toMoneyFormat())
        }
        "msg.notification.inviteFriends" -> {
            context.getString(R.string.push_notification_title_invite_friends)
        }
        "msg.notification.registrationCompleted" -> {
            context.getString(R.string.push_notification_title_registration_completed)
        }
        "msg.notification.lottery.tirajMixCheckoutAccepted" -> {
            // The two lottery games reuse the shared bet title for accepted checkouts and the
            // shared win title for prizes.
            context.getString(R.string.push_notification_title_bet)
        }
        "msg.notification.lottery.tirajMixCheckoutPrize" -> {
            context.getString(R.string.push_notification_title_point_win)
        }
        "msg.notification.lottery.tirajPlusCheckoutAccepted" -> {
            context.getString(R.string.push_notification_title_bet)
        }
        "msg.notification.lottery.tirajPlusCheckoutPrize" -> {
            context.getString(R.string.push_notification_title_point_win)
        }
        "msg.notification.prevYearDrawResult" -> {
            // When there is no draw date, the same format string gets an empty string instead.
            // That way its placeholder still has an argument, and the title simply shows no date.
            if (this.params?.drawDate != null) {
                context.getString(
                        R.string.push_notification_title_draw_prev_year,
                        DRAW_NOTIFICATION_DATE_FORMATTER2.format(this.params.drawDate)
                )
            }else{
                context.getString(R.string.push_notification_title_draw_prev_year, "")
            }
        }
        else -> {
            // An unknown code falls back here and never throws.
            context.getString(R.string.push_notification_title_generic)
        }
    }
}

/**
 * Returns a sound only for the win code. Every other code, including the lottery and sport prize
 * codes, gets null, meaning this function picks no specific sound.
 */
fun CodeMessage.getSound(): PushNotificationEvent.Sound? {
    return when (this.code) {
        "msg.notification.win" -> {
            PushNotificationEvent.Sound.Win
        }

        else -> null
    }
}

/**
 * The body depends on the category first: a code is matched only inside the branch for its type's
 * category. For example, "msg.notification.win" passed with a DRAW type reaches the draw else
 * branch and gets the generic draw message. The outer when has no else, so as an expression it
 * must cover every category, and adding a category means adding a branch here.
 */
fun CodeMessage.getMessage(type: PushNotificationType, context: Context): String {
    // The zero default is worked out once and shared by most branches. Some branches pass the
    // formatted value from toMoneyFormat, while others pass this raw BigDecimal and leave the
    // formatting to the string's placeholder.
    val amount = this.params?.amount.orElse(BigDecimal.ZERO)
    return when (type.category) {
        PushNotificationType.PushNotificationCategory.PAYMENT -> {
            when (this.code) {
                "msg.notification.bet" -> {
                    val drawDate = this.params?.drawDate
                    val drawState = this.params?.drawState
                    // The detailed bet text needs both the draw date and the draw state. If either
                    // is null, the generic transaction text is used with the raw amount.
                    if (drawDate != null  && drawState != null) {
                        val date = DRAW_NOTIFICATION_DATE_FORMATTER.format(drawDate)
                        // The date and the hour both come from the same draw date, formatted by
                        // two different formatters.
                        val hour = DRAW_NOTIFICATION_TIME_FORMATTER.format(drawDate)
                        context.getString(R.string.push_notification_message_bet, amount.toMoneyFormat(), drawState, hour, date)
                    }else{
                        context.getString(R.string.push_notification_message_generic_transaction, amount)
                    }
                }
                "msg.notification.win" -> {
                    val drawDate = this.params?.drawDate
                    val drawState = this.params?.drawState
                    // Win uses the same rule as bet and adds the currency sign, with an empty
                    // string when none is given. The order of arguments, amount, currency, state,
                    // hour, date, must match the string's placeholders.
                    if (drawDate != null  && drawState != null) {
                        val date = DRAW_NOTIFICATION_DATE_FORMATTER.format(drawDate)
                        val hour = DRAW_NOTIFICATION_TIME_FORMATTER.format(drawDate)
                        val currencySign = this.params?.currency.orElse("")
                        context.getString(
                                R.string.push_notification_message_point_win,
                                amount.toMoneyFormat(), currencySign, drawState, hour, date
                        )
                    }else{
                        context.getString(R.string.push_notification_message_generic_transaction, amount)
                    }
                }
                "msg.notification.royalty" -> {
                    // Loyalty, purchase, transfer and withdraw bodies pass the unformatted amount,
                    // unlike bet and win, which use toMoneyFormat.
                    context.getString(R.string.push_notification_message_point_loyalty, amount)
                }
                "msg.notification.pointPurchase" -> {
                    context.getString(R.string.push_notification_message_point_purchase, amount)
                }
                "msg.notification.pointTransferTo" -> {
                    context.getString(
                            R.string.push_notification_message_point_transfer_from,
                            amount
                    )
                }
                "msg.notification.pointTransferFrom" -> {
                    context.getString(
                            R.string.push_notification_message_point_transfer_to,
                            amount
                    )
                }
                "msg.notification.withdraw" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdraw,
                            amount
                    )
                }
                "msg.notification.promotion" -> {
                    // Promotion and all the withdrawRollback bodies take no arguments, so params
                    // are not read for them.
                    context.getString(R.string.push_notification_message_point_promotion)
                }
                "msg.notification.withdrawRollback" -> {
                    context.getString(R.string.push_notification_message_point_withdrawrollback)
                }
                "msg.notification.withdrawRollback.moncashAccountNotRegistered" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdrawrollback_moncash_account_not_registered
                    )
                }
                "msg.notification.withdrawRollback.moncashWalletLimitExceeded" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdrawrollback_moncash_wallet_limit_exceeded
                    )
                }
                "msg.notification.withdrawRollback.nupeyeAccountNotRegistered" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdrawrollback_nupeye_account_not_registered
                    )
                }
                "msg.notification.withdrawRollback.nupeyeWalletLimitExceeded" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdrawrollback_nupeye_wallet_limit_exceeded
                    )
                }

                "msg.notification.withdrawRollback.natcashWalletLimitExceeded" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdrawrollback_natcash_wallet_limit_exceeded
                    )
                }
                "msg.notification.withdrawRollback.natcashAccountNotRegistered" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdrawrollback_natcash_account_not_registered
                    )
                }
                "msg.notification.withdrawRollback.accountNotRegistered" -> {
                    context.getString(
                            R.string.push_notification_message_point_withdrawrollback_transferpam_account_not_registered
                    )
                }
                "msg.notification.bonus" -> {
                    // Bonus passes the raw amount, like loyalty.
                    context.getString(R.string.push_notification_message_point_bonus,amount)
                }
                else -> {
                    // Any other payment code still shows the amount, through the generic
                    // transaction text.
                    context.getString(R.string.push_notification_message_generic_transaction, amount)
                }
            }
        }
        // Draw bodies need draw results. If those are missing or malformed, the result is always
        // the generic draw message, never an exception.
        PushNotificationType.PushNotificationCategory.DRAW -> {
            when (this.code) {
                "msg.notification.drawStarted" -> {
                    context.getString(R.string.push_notification_message_draw_generic)
                }
                "msg.notification.drawEnded" -> {
                    // All four fields must be present. Because of short-circuiting, the later
                    // this.params reads run only once params is known to be non-null, and any null
                    // field gives the generic message.
                    if (this.params?.drawResultWin4 == null || this.params.drawResultNumbers == null || this.params.drawDate == null || this.params.drawState == null){
                        context.getString(R.string.push_notification_message_draw_generic)
                    }else{
                        // Date and hour come from the same draw date, just as in the payment
                        // branch.
                        val date = DRAW_NOTIFICATION_DATE_FORMATTER.format(this.params.drawDate)
                        val hour = DRAW_NOTIFICATION_TIME_FORMATTER.format(this.params.drawDate)
                        val drawNumbers = this.params.drawResultNumbers
                        val drawWin4 = this.params.drawResultWin4
                        val drawState = this.params.drawState
                        // Only three result digits with four Win4 digits are formatted. For
                        // example, "123" and "4567" render as "1 23, 45, 67". Any other split
                        // falls back to the generic draw message.
                        if (drawNumbers.length == 3 && drawWin4.length == 4) {
                            context.getString(
                                    R.string.push_notification_message_draw_end, drawState,
                                    date, hour,
                                    "${drawNumbers[0]} ${drawNumbers[1]}${drawNumbers[2]}, ${drawWin4[0]}${drawWin4[1]}, ${drawWin4[2]}${drawWin4[3]}"
                            )
                        } else {
                            context.getString(R.string.push_notification_message_draw_generic)
                        }
                    }
                }
                "msg.notification.prevYearDrawResult" -> {
                    // Both the evening and the midday result objects must exist. A missing one
                    // gives the generic message rather than a partial line.
                    if (this.params?.eveningResult == null || this.params.middayResult == null){
                        context.getString(R.string.push_notification_message_draw_generic)
                    }else{
                        // A missing field becomes an empty string rather than null, so it fails
                        // the three and four length check below and sends the message to the
                        // generic fallback.
                        val eveningDrawResultNumbers = this.params.eveningResult?.drawResultNumbers ?: ""
                        val eveningDrawResultWin4 = this.params.eveningResult?.drawResultWin4 ?: ""
                        val middayDrawResultNumbers = this.params.middayResult?.drawResultNumbers ?: ""
                        val middayDrawResultWin4 = this.params.middayResult?.drawResultWin4 ?: ""

                        // All four lengths are checked together, so one malformed field makes the
                        // whole message generic, even if the other half is fine.
                        if (eveningDrawResultNumbers.length == 3 && eveningDrawResultWin4.length == 4
                                && middayDrawResultNumbers.length == 3 && middayDrawResultWin4.length == 4
                        ) {
                            // Midday comes first, then evening, each as one string with spaces
                            // only and no commas, unlike the drawEnded format. For example, a
                            // midday of "123" with "4567" renders as "1 23 45 67".
                            context.getString(
                                    R.string.push_notification_message_draw_prev_year,
                                    "${middayDrawResultNumbers[0]} ${middayDrawResultNumbers[1]}${middayDrawResultNumbers[2]} ${middayDrawResultWin4[0]}${middayDrawResultWin4[1]} ${middayDrawResultWin4[2]}${middayDrawResultWin4[3]}",
                                    "${eveningDrawResultNumbers[0]} ${eveningDrawResultNumbers[1]}${eveningDrawResultNumbers[2]} ${eveningDrawResultWin4[0]}${eveningDrawResultWin4[1]} ${eveningDrawResultWin4[2]}${eveningDrawResultWin4[3]}"
                            )
                        } else {
                            context.getString(R.string.push_notification_message_draw_generic)
                        }
                    }
                }
                else -> context.getString(R.string.push_notification_message_draw_generic)
            }
        }
        // For user codes, an unknown code gets the unknown-type text rather than a generic text
        // for its category, unlike the payment and draw branches.
        PushNotificationType.PushNotificationCategory.USER -> {
            when (this.code) {
                "msg.notification.inviteFriends" ->
                    context.getString(R.string.push_notification_message_invite_friends)
                "msg.notification.registrationCompleted" ->
                    context.getString(R.string.push_notification_message_registration_completed)
                else -> context.getString(R.string.push_notification_message_unknown_type)
            }
        }
        PushNotificationType.PushNotificationCategory.SOCCER -> {
            // This shadows the outer amount with the same zero-defaulted value, so both give the
            // same result.
            val amount = this.params?.amount.orElse(BigDecimal.ZERO)
            when (this.code) {
                "msg.notification.sport.checkoutAccepted" -> {
                    val type = this.params?.type
                    // This booster test matches the one in getTitle. Only the exact value
                    // SOCCER_BOOST picks the booster body.
                    if (type == "SOCCER_BOOST"){
                        context.getString(R.string.soccer_notification_checkout_accepted_booster_message)
                    }else {
                        context.getString(R.string.soccer_notification_checkout_accepted_message)
                    }
                }
                "msg.notification.sport.checkoutPrize" -> {
                    val currencySign = this.params?.currency.orElse("")
                    context.getString(R.string.soccer_notification_checkout_prize_message, amount.toMoneyFormat(), currencySign)
                }
                "msg.notification.sport.betCashedOut" -> {
                    // The cashed-out body adds a currency sign, while its title takes no
                    // arguments.
                    val currencySign = this.params?.currency.orElse("")
                    context.getString(
                            R.string.soccer_notification_checkout_cashed_out_message,
                            amount.toMoneyFormat(), currencySign
                    )
                }
                "msg.notification.sport.betRefunded" -> {
                    // The refund body, like its title, shows only the formatted amount.
                    context.getString(
                            R.string.soccer_notification_checkout_refunded_message, amount.toMoneyFormat())
                }
                else -> context.getString(R.string.push_notification_message_unknown_type)
            }
        }
        PushNotificationType.PushNotificationCategory.LOTTERY -> {
            // For the lottery games, accepted checkouts pass only the formatted amount. Prize
            // bodies add the currency sign, with an empty string when it is missing.
            when (this.code) {
                "msg.notification.lottery.tirajMixCheckoutAccepted" ->
                    context.getString(
                            R.string.push_notification_message_tiraj_mix_bet,amount.toMoneyFormat())
                "msg.notification.lottery.tirajMixCheckoutPrize" -> {
                    val currencySign = this.params?.currency.orElse("")
                    context.getString(R.string.push_notification_message_tiraj_mix_win,amount.toMoneyFormat(), currencySign)
                }
                "msg.notification.lottery.tirajPlusCheckoutAccepted"  ->
                    context.getString(
                            R.string.push_notification_message_tiraj_plus_bet,amount.toMoneyFormat())
                "msg.notification.lottery.tirajPlusCheckoutPrize" -> {
                    val currencySign = this.params?.currency.orElse("")
                    context.getString(R.string.push_notification_message_tiraj_plus_win,amount.toMoneyFormat(), currencySign)
                }
                else -> context.getString(R.string.push_notification_message_unknown_type)
            }
        }
        // The OTHER category always gets the unknown-type text, whatever its code, and ignores
        // params.
        PushNotificationType.PushNotificationCategory.OTHER ->
            context.getString(R.string.push_notification_message_unknown_type)
    }
}
