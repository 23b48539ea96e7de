/*
 * Holds a single design-time preview of the fixture details screen, whose content is drawn by
 * SoccerFixtureDetailsPreviewContent inside MBAppTheme.
 */
package com.belbetec.game.soccer.screen.details.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.common.config.vsText
import androidx.compose.material3.TabRow
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.details.OddSections
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsAction
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsViewState
import com.belbetec.game.soccer.screen.event.home.SportEventDetailsHeader

/**
 * This function is public and named Preview, so it is unique only within its package. A second
 * public top-level Preview() in this package would not compile, while the previews in other
 * packages, such as the bet selector's, do not clash with it.
 */
@Preview
@Composable
fun Preview() {
    // All of the preview's content comes from SoccerFixtureDetailsPreviewContent, and MBAppTheme
    // around it supplies the app theme the details views are drawn with.
    MBAppTheme { SoccerFixtureDetailsPreviewContent() }
}
