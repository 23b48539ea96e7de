/*
 * Renders an error string as a lazy-list row in the theme's error colour, at 12sp, using the Space
 * Grotesk regular font from the design module.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor

// List item content showing the API error message.
class ApiErrorItem (private val apiError: String) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The text fills the row's width and grows vertically to fit the whole message. It has
        // 16dp padding on each side, 8dp on top and none below.
        Text(
            text = apiError,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            style = TextStyle(
                color = LotoColor.error,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
            )
        )
    }
}
