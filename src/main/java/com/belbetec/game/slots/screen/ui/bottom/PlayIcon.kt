package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.belbetec.design.R as DesignR
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.PlayButtonState

/**
 * The content of the play button: a spinner while a play runs, an X after an error, the play arrow
 * otherwise (its tint, set by the button, tells the other states apart).
 */
@Composable
internal fun PlayIcon(playButtonState: PlayButtonState) {
    when (playButtonState) {
        PlayButtonState.InProgress -> CircularProgressIndicator(color = LotoColor.accentBlue)
        PlayButtonState.Error -> Text(
            text = "X",
            style = TextStyle(fontSize = 28.sp, fontFamily = FontFamily(Font(DesignR.font.righteous_regular))),
        )
        else -> Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = stringResource(R.string.slots_button_spin),
        )
    }
}
