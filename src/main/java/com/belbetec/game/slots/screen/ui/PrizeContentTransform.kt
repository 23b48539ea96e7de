/*
 * Picks the AnimatedContent transition for a changing prize amount. A rising value rolls up and
 * any other change rolls down, with the new value fading in while the old one fades out. Size
 * changes animate without clipping.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

import java.math.BigDecimal

internal object PrizeContentTransform : (AnimatedContentTransitionScope<BigDecimal>) -> ContentTransform by ({
    with(it) {
        (if (targetState > initialState) {
            // Rising case: the new amount enters from one full height below and the old one leaves
            // upward. The > operator uses compareTo, so a change from 1.0 to 1.00 counts as not
            // rising.
            slideInVertically(
                initialOffsetY = SlideInOffset
            ) + fadeIn() togetherWith
                    slideOutVertically(
                        targetOffsetY = SlideOutOffset
                    ) + fadeOut()
        } else {
            slideInVertically(
                initialOffsetY = SlideInReversedOffset
            ) + fadeIn() togetherWith
                    slideOutVertically(
                        targetOffsetY = SlideOutReversedOffset
                    ) + fadeOut()
        }).using(
            SizeTransform(clip = false)
        )
    }
})
