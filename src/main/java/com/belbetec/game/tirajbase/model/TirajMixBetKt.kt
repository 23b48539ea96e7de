package com.belbetec.game.tirajbase.model

import com.belbetec.base.util.LOCAL_TIME_FORMAT
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.common.util.alphaNumericOnly

import kotlin.Pair

/**
 * Checks whether number (user-typed text) is acceptable:
 * is not blank and not longer than 2 symbols.
 */
fun TirajMixBorletteNumber.isValid(): Boolean {
    return value.length <= 2 && value.isNotBlank()
}

/**
 * A combination of two lottery items identifiers;
 * identifiers are sorted in ascending order.
 */
fun TirajMixBet.checkoutKey(): Pair<Long, Long>? {
    // Null unless both lotteries are chosen.
    val id1 = lotteryBet1?.id ?: return null
    val id2 = lotteryBet2?.id ?: return null

    // Order-independent: lottery ids 7 and 3 in either slot both give (3, 7).
    return if (id1 > id2) id2 to id1 else id1 to id2
}

fun LotteryItem.tirajMixViewDisplayTitle(): String {
    val shortTime = LOCAL_TIME_FORMAT.format(drawTime)
    val shortTimeFormatted = shortTime.dropLast(1).let { if (it.firstOrNull() == '0') it.substring(1) else it }
    // Name must not contain empty words, such as from double spaces, because first() would throw
    // on them.
    val gameInitials = name.split(' ').map { it.first().uppercaseChar() }
    val gameInitialsJoined = gameInitials.joinToString(separator = "")
    return "${gameInitialsJoined.alphaNumericOnly()} $shortTimeFormatted"
}
