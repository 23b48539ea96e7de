/*
 * Draws one message inside a lazy list. It shows a loading notice while viewState.isLoading is
 * true, and otherwise a notice that there are no fixtures. Both texts come from the soccer
 * module's string resources. The position comes from the BoxScope passed in, because Kotlin makes
 * align available only inside a BoxScope receiver.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.screen.home.SportsHomeViewState

// List item content shown while loading or when there are no fixtures.
class NoFixturesMessageItem (
    private val viewState: SportsHomeViewState,
    private val boxScope: BoxScope
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Text(
            text = if (viewState.isLoading)
                stringResource(com.belbetec.game.soccer.R.string.soccer_data_is_loading)
            else
                stringResource(com.belbetec.game.soccer.R.string.soccer_no_fixtures),
            modifier = with (boxScope) {
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .align(alignment = Alignment.TopCenter)
                    .wrapContentSize()
            },
            style = TextStyle(
                color = LotoColor.soccerTextSecondary,
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
            )
        )
    }
}
