/*
 * Draws one row of up to two play-menu entries side by side, each taking an equal share of the
 * width. Each entry is either a clickable game button that passes its action to the callback, or
 * an error tile that shows the game name and error text in the theme's error colours. When there
 * is no second entry, an empty slot keeps the first at half width. A preview renders that
 * single-entry case.
 */
package com.belbetec.screen.tab.play.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.playerapp.base.config.GameButtonBackground

import com.belbetec.business.homeloader.content.PlayMenuAction
import com.belbetec.business.homeloader.content.PlayMenuRowItem
import com.belbetec.business.homeloader.content.PlayMenuRowItem.PlayMenuActionButton
import com.belbetec.business.homeloader.content.PlayMenuRowItem.PlayMenuErrorButton
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.view.HomeGameButton

/**
 * The caller supplies the pair. Only the second entry may be null, so the first slot is always
 * filled.
 */
@Composable
fun TabPlayTwoGameButtons(
    games: Pair<PlayMenuRowItem, PlayMenuRowItem?>,
    onClickListener: ((PlayMenuAction) -> Unit)
) {

    val (gameOne, gameTwo) = games

    // Both slots use weight 1f, so they split what is left after the 16dp side padding and the
    // 16dp gap. For example, a 360dp-wide row leaves 360 − 32 − 16 = 312dp, which gives each slot
    // 156dp.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // In the error branch, aspectRatio comes after weight, so the tile's height follows its
        // weighted width at 16:9. A 156dp slot gives a tile about 87.75dp tall. The final padding
        // keeps the text 8dp inside the rounded background.
        when (gameOne) {
            is PlayMenuActionButton ->
                HomeGameButton(
                    background = gameOne.banner,
                    modifier = Modifier.weight(1f),
                    onClick = { onClickListener(gameOne.action) }
                )

            is PlayMenuErrorButton ->
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            MaterialTheme.colorScheme.error,
                            RoundedCornerShape(16.dp)
                        )
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(16.dp))
                        .padding(8.dp),
                    text = "${gameOne.gameName}: ${gameOne.error}",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onError,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                    )
                )
        }
        // Works like the first slot, plus a null branch for a row that holds only one game. That
        // branch keeps the weighted space so the row's layout does not shift.
        when (gameTwo) {
            is PlayMenuActionButton ->
                HomeGameButton(
                    background = gameTwo.banner,
                    modifier = Modifier.weight(1f),
                    onClick = { onClickListener(gameTwo.action) }
                )

            is PlayMenuErrorButton ->
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            MaterialTheme.colorScheme.error,
                            RoundedCornerShape(16.dp)
                        )
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(16.dp))
                        .padding(8.dp),
                    text = "${gameTwo.gameName}: ${gameTwo.error}",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onError,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                    )
                )

            // A single game in the row keeps half the width empty
            null ->
                Spacer(
                    modifier = Modifier.weight(1f)
                )
        }
    }
}

/**
 * The preview passes a null second entry, so it shows the Spacer branch beside a single action
 * button.
 */
@Preview
@Composable
private fun PreviewDark() {
    MBAppTheme(true) {
        // The click callback does nothing here, so tapping the preview button has no effect.
        TabPlayTwoGameButtons(
            games = Pair(
                PlayMenuActionButton(
                    banner = GameButtonBackground.FromStringName(title = "Preview"),
                    action = PlayMenuAction.NavigateToUrl(null),
                ),
                null
            ),
            onClickListener = {}
        )
    }
}
