/*
 * Draws one leg of a settled combo bet as a list item. A header row holds a result icon, the
 * market texts and a multiplier badge. Below it, a rounded card shows the event, score, date and
 * league. Everything is read from the passed SoccerMyPastComboBet and the isRefunded flag, and no
 * state is kept between recompositions.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.past

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.screen.mybets.combo.SoccerMyPastComboBet

/**
 * Picks the status icon from bet.result and isRefunded, then lays out the leg's texts. isRefunded
 * defaults to false, so callers that omit it get the red cross for every result other than
 * HAPPENED.
 */
@Composable
fun SoccerComboBetItemPastComposable(
  bet: SoccerMyPastComboBet,
  isRefunded: Boolean = false,
) {
  Column(
    modifier = Modifier
      .padding(top = 12.dp, bottom = 12.dp)
      .fillMaxWidth()
      .wrapContentHeight(),
  ) {
    // IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic height. The
    // 48dp icon column, the text column and the badge are then centred against that shared height.
    Row(
      modifier = Modifier
        .height(IntrinsicSize.Max)
        .padding(start = 8.dp, end = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // left icon
      Column(
        modifier = Modifier
          .wrapContentWidth()
          .height(48.dp)
          .padding(end = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Only HAPPENED gets the green check. UNKNOWN, DID_NOT_HAPPEN, VOID and a null result all
        // fall into the second branch, so a leg with no result yet looks like a lost or refunded
        // one.
        when (bet.result) {
          SoccerBetResult.HAPPENED -> {
            Icon(
              imageVector = Icons.Default.CheckCircle,
              contentDescription = null,
              modifier = Modifier.size(24.dp),
              tint = LotoColor.soccerGreenIcon,
            )
          }
          SoccerBetResult.UNKNOWN,
            SoccerBetResult.DID_NOT_HAPPEN,
            SoccerBetResult.VOID,
            null,
            -> {
            // isRefunded only affects legs that did not happen. For example, a VOID result with
            // isRefunded = true shows the ic_insured drawable tinted soccerBackgroundDark. The
            // same VOID result with isRefunded = false shows the red Cancel icon.
            if (isRefunded) {
              Icon(
                painter = painterResource(id = R.drawable.ic_insured),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LotoColor.soccerBackgroundDark,
              )
            } else {
              Icon(
                imageVector = Icons.Default.Cancel,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LotoColor.soccerRedIcon,
              )
            }
          }
        }

      }
      // weight(1f) gives this column all the width left after the icon column and the badge column
      // are measured. This pushes the multiplier badge against the row's right padding.
      Column(
        modifier = Modifier
          .weight(1f)
      ) {
        Text(
          text = bet.betMarket,
          style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
            fontWeight = FontWeight(600),
            color = LotoColor.textDark,
          )
        )
        // The 2dp spacer sits inside the check with the betInfo text. A blank or whitespace-only
        // betInfo therefore leaves no extra gap between the market line and the receipt note.
        if (bet.betInfo.isNotBlank()) {
          Spacer(modifier = Modifier.size(2.dp))
          Text(
            text = bet.betInfo,
            style = TextStyle(
              fontSize = 12.sp,
              lineHeight = 16.sp,
              fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
              fontWeight = FontWeight(600),
              color = LotoColor.textSemiDark,
            )
          )
        }
        Spacer(modifier = Modifier.size(2.dp))
        // The receipt note is drawn unconditionally with the same style as the market line. An
        // empty note still occupies its 16sp line height below the preceding 2dp spacer.
        Text(
          text = bet.betReceiptNote,
          style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
            fontWeight = FontWeight(600),
            color = LotoColor.textDark,
          )
        )
      }
      // right coeff
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
      ) {
        // The multiplier is passed through orElse with "-" as the fallback. It is drawn as a small
        // pill: the background is applied before the padding, so the 4dp by 2dp padding lies
        // inside the coloured rounded shape.
        Text(
          text = bet.multiplier.orElse("-"),
          modifier = Modifier
            .background(
              color = LotoColor.soccerBackgroundCart,
              shape = RoundedCornerShape(4.dp)
            )
            .padding(
              horizontal = 4.dp,
              vertical = 2.dp
            ),
          style = TextStyle(
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
            fontWeight = FontWeight(700),
            color = LotoColor.textDark,
          )
        )
      }
    }
    // Separates the header row from the event card by 6dp.
    Spacer(modifier = Modifier.size(6.dp))

    // Padding comes after background in this chain, so the 8dp inset is inside the rounded card.
    // Both inner rows start at that inset.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(
          color = LotoColor.soccerBackgroundCart,
          shape = RoundedCornerShape(16.dp),
        )
        .padding(horizontal = 8.dp, vertical = 8.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // 0 means the sport has no icon
        bet.sport.icon.takeIf { it != 0 }?.let {
          // When icon is 0, takeIf yields null and no Image is emitted. The event name then starts
          // flush at the card's inner padding instead of after a 12dp icon plus 4dp gap.
          Image(
            painter = painterResource(id = it),
            contentDescription = null,
            modifier = Modifier
              .padding(end = 4.dp)
              .size(12.dp),
            colorFilter = ColorFilter.tint(
              color = LotoColor.textSemiDark,
            ),
          )
        }
        Text(
          text = bet.betEvent,
          style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
            fontWeight = FontWeight(600),
            color = LotoColor.textDark,
          )
        )
        // The weighted spacer absorbs the free width, so the score, or "-" when absent, is drawn
        // at the card's right inner edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
          text = bet.score.orElse("-"),
          style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
            fontWeight = FontWeight(600),
            color = LotoColor.textDark,
          )
        )
      }
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = bet.betDateTime,
          style = TextStyle(
            fontSize = 11.sp,
            lineHeight = 16.sp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
            fontWeight = FontWeight(600),
            color = LotoColor.textSemiDark,
          )
        )
        Spacer(modifier = Modifier.weight(1f))
        // The fixed 8dp spacer keeps a minimum gap between the date and the league name. The
        // weighted spacer above it can shrink to zero when the texts are long.
        Spacer(modifier = Modifier.size(8.dp))
        // The league name is capped at one line and ellipsized. A long name is truncated on the
        // right rather than wrapping under the date.
        Text(
          text = bet.leagueName,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
            fontWeight = FontWeight(600),
            color = LotoColor.textSemiDark,
          )
        )
      }
    }
  }
}

@Composable
@Preview
private fun Preview() {
  MBAppTheme {
  }
}
