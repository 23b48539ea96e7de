/*
 * Lays out one combo leg from a SoccerMyCurrentComboBet whose texts arrive ready to show: market,
 * info, receipt note, event, date and league go to Text unchanged. The composable decides only
 * three things: which result icon betStatus maps to, whether the sport icon can be drawn, and what
 * the multiplier badge reads. Every text style is a copy of one local base style with a changed
 * colour, size or weight.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.current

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
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.screen.mybets.combo.SoccerMyCurrentComboBet

/**
 * One leg of a current combo ticket, laid out as the past leg ([com.belbetec.game.soccer.screen.mybets.combo.compose.past.SoccerComboBetItemPastComposable]):
 * the market texts and multiplier, then a rounded card with the event, date and league. A leg
 * already settled shows its result icon (green when it happened, red when it did not); an open
 * leg shows none.
 */
@Composable
fun SoccerComboBetItemCurrentComposable(
  item: SoccerMyCurrentComboBet,
) {
  val textStyle = TextStyle(
    fontSize = 12.sp,
    lineHeight = 16.sp,
    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
    fontWeight = FontWeight(600),
    color = LotoColor.textDark,
  )
  Column(
    modifier = Modifier
      .padding(top = 12.dp, bottom = 12.dp)
      .fillMaxWidth()
      .wrapContentHeight(),
  ) {
    // height(IntrinsicSize.Max) gives the row the tallest child's intrinsic height, so the icon,
    // text column and badge share one height and centre against it.
    Row(
      modifier = Modifier
        .height(IntrinsicSize.Max)
        .padding(start = 8.dp, end = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Only HAPPENED and DID_NOT_HAPPEN draw an icon; for any other status the row starts
      // straight with the text column.
      when (item.betStatus) {
        // padding comes before size, so the icon slot is 24dp plus a 12dp gap, 36dp wide in total;
        // the red icon below has the same footprint, so the texts line up either way.
        SoccerBetResult.HAPPENED -> Icon(
          imageVector = Icons.Default.CheckCircle,
          contentDescription = null,
          modifier = Modifier.padding(end = 12.dp).size(24.dp),
          tint = LotoColor.soccerGreenIcon,
        )
        SoccerBetResult.DID_NOT_HAPPEN -> Icon(
          imageVector = Icons.Default.Cancel,
          contentDescription = null,
          modifier = Modifier.padding(end = 12.dp).size(24.dp),
          tint = LotoColor.soccerRedIcon,
        )
        else -> Unit
      }
      // weight(1f) gives the text column all the width left after the icon and the badge, so long
      // market texts wrap instead of pushing the badge out of the row.
      Column(modifier = Modifier.weight(1f)) {
        Text(text = item.betMarket, style = textStyle)
        // A blank betInfo drops both its text and its spacer, leaving one 2dp gap between market
        // and receipt note instead of two.
        if (item.betInfo.isNotBlank()) {
          Spacer(modifier = Modifier.size(2.dp))
          Text(text = item.betInfo, style = textStyle.copy(color = LotoColor.textSemiDark))
        }
        Spacer(modifier = Modifier.size(2.dp))
        Text(text = item.betReceiptNote, style = textStyle)
      }
      // The badge shows multiplier through orElse with "-" as the alternative, in 10sp weight 700
      // on the cart colour with 4dp corners.
      Text(
        text = item.multiplier.orElse("-"),
        modifier = Modifier
          .background(color = LotoColor.soccerBackgroundCart, shape = RoundedCornerShape(4.dp))
          .padding(horizontal = 4.dp, vertical = 2.dp),
        style = textStyle.copy(fontSize = 10.sp, fontWeight = FontWeight(700)),
      )
    }
    Spacer(modifier = Modifier.size(6.dp))
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(color = LotoColor.soccerBackgroundCart, shape = RoundedCornerShape(16.dp))
        .padding(horizontal = 8.dp, vertical = 8.dp),
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // 0 is never a valid Android resource id and painterResource cannot load it, so sports
        // whose icon is 0 show the event text alone.
        item.sport.icon.takeIf { it != 0 }?.let {
          Image(
            painter = painterResource(id = it),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(12.dp),
            colorFilter = ColorFilter.tint(color = LotoColor.textSemiDark),
          )
        }
        Text(text = item.betEvent, style = textStyle)
      }
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = item.betDateTime, style = textStyle.copy(fontSize = 11.sp, color = LotoColor.textSemiDark))
        // The weighted spacer pushes the league name to the right end. Row measures the date, the
        // 8dp spacer and the league first, so when space runs out the weighted spacer shrinks to
        // zero while the 8dp spacer still separates date and league, and the league is cut with an
        // ellipsis on its single line.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.size(8.dp))
        Text(
          text = item.leagueName,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          style = textStyle.copy(color = LotoColor.textSemiDark),
        )
      }
    }
  }
}
