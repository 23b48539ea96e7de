/*
 * Shows a titled list of top bets and opens a detail bottom sheet for the bet a user taps. The
 * selected bet is held in remembered state: a row tap sets it, which recomposes the screen and
 * shows the sheet, and dismissing the sheet clears it. Only TopBet entries render rows.
 */
package com.belbetec.game.woulib.screen.home.compose.topbets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.screen.home.compose.LocalCrashPalette
import com.belbetec.game.woulib.screen.home.compose.mybets.CrashBetDetailsBottomSheet

/**
 * Danh sách top bets. Chỉ render TopBet; chạm vào một mục sẽ mở bottom sheet chi tiết.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CrashGameTopBetsScreen(
    contentPaddings: PaddingValues,
    title: String?,
    betList: List<CrashBetItem>
) {
    // Holds the tapped bet across recompositions. Null means no sheet is shown, so the sheet's
    // visibility follows this value alone.
    var crashBetItem: CrashBetItem? by remember { mutableStateOf(null) }
    val betSize = betList.size
    // Uses the count only when it is positive, so an empty list shows the orElse fallback instead
    // of "0".
    val betSizeName = orElse(betSize.takeIf { it > 0 }, "")
    // With title "Crash" and 3 bets this gives "Crash - Top 3". A null or blank title gives just
    // "Top 3".
    val truongName = if (!title.isNullOrBlank()) "$title - Top $betSizeName" else "Top $betSizeName"
    val textSizeTitle = 22.nonScaledSp

    // Padding is applied after the background, so the surface colour also fills the area under the
    // content paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surfaceContainer)
            .padding(contentPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            text = truongName,
            style = TextStyle(
                color = Color.White,
                fontSize = textSizeTitle,
                fontFamily = FontFamily(Font(R.font.satoshi_medium))
            )
        )

        // Filling the size inside the Column gives the list the height left below the title.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            stickyHeader {
            }
            // Each entry takes a slot here, but GroupHeader and MyBet entries emit nothing, so
            // they add no visible row.
            items(betList) { item ->
                when (item) {
                    is CrashBetItem.TopBet -> {
                        // Colours are built from the current theme and crash palette for each row.
                        // The tap callback stores the row's bet in state, which opens the sheet
                        // below.
                        TopBetItemComposable(
                            item = item,
                            colors = BetTableColors(
                                backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                                headerTextColor = MaterialTheme.colorScheme.onSurface,
                                textColor = MaterialTheme.colorScheme.onSurface,
                                iconPrizeColor = MaterialTheme.colorScheme.primary,
                                textPrizeColor = LocalCrashPalette.current.success
                            ),
                            onActionTriggered = { topBet ->
                                crashBetItem = topBet
                            }
                        )
                    }
                    is CrashBetItem.GroupHeader, is CrashBetItem.MyBet -> {
                        // Không hiển thị trong danh sách này
                    }
                }
            }
        }

        // The sheet is composed only while a bet is selected. Its dismiss callback resets the
        // state to null, which removes it.
        crashBetItem?.let {
            CrashBetDetailsBottomSheet(
                item = it,
                contentPaddings = contentPaddings,
                onDismissRequest = { crashBetItem = null }
            )
        }
    }
}
