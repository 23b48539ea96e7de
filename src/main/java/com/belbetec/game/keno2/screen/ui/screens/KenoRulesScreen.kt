/*
 * Shows the Keno rules in two tabs, one for the rules text and one for the pay table, on a dark
 * scrolling column. A segmented button row writes the selected index into local state, and a
 * `when` on that index picks which content to compose. The rules text comes from a single string
 * resource split into sentences. Every sentence except the last becomes a bullet point, and the
 * last is shown as a plain closing paragraph. The pay-table tab hands the view state and action
 * callback to `KenoPayTable`.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.R
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.component.text.toBulletPointAnnotatedString
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme

/**
 * Only the pay-table tab reads `viewState` and `onActionTriggered`. The rules tab depends only on
 * string resources. The caller's modifier goes on the outer scrolling column.
 */
@Composable
fun KenoRulesScreen(
    modifier: Modifier = Modifier,
    viewState: Keno2ViewState,
    onActionTriggered: (Keno2Action) -> Unit
) {
    // Index 0 is the rules tab and 1 is the pay table, matching both the button order and the
    // `when` branches below. The state is held with `remember`, so it returns to the rules tab
    // whenever this composable leaves the composition. Any other value would compose nothing
    // between the spacers.
    var tabIndex by remember { mutableIntStateOf(0) }
    Column(
        modifier = modifier
            .background(Color(0xFF0F1419))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(8.dp))
        // `initialIndex` only seeds the buttons. Later taps come back through `onItemSelected`,
        // which writes `tabIndex` and recomposes the content below. The two entries in `shapes`
        // round the outer ends of the first and second button, so they rely on there being exactly
        // two items.
        SelectableSegmentedButtons(
            items = listOf(
                SegmentButtonItem(label = stringResource(id = R.string.rules)),
                SegmentButtonItem(label = stringResource(id = com.belbetec.design.R.string.pay_table)),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .height(40.dp),
            initialIndex = tabIndex,
            shape = RoundedCornerShape(50),
            shapes = arrayOf(
                RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50),
                RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50)
            ),
            values = PaddingValues(0.dp),
            style = TextStyle(
                color = Color.Unspecified,
                fontSize = 14.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                fontWeight = FontWeight(700),
                letterSpacing = 0.2.nonScaledSp
            ),
            colors = SegmentedButtonsDefaults.colors(
                indicatorColor = MainKeno2Theme.accent,
                selectedTextColor = Color(0xFFEBFFE7),
                outlineColor = MainKeno2Theme.accent.copy(alpha = 0.5f),
                unselectedTextColor = Color(0xFF8C9198),
                containerColor = Color.Transparent
            ),
            onItemSelected = { tabIndex = it }
        )
        Spacer(Modifier.height(12.dp))
        // Both tabs sit inside the same scroll state, so switching tabs keeps the current scroll
        // offset.
        when (tabIndex) {
            0 -> {
                Column {
                    // Split the rules text into sentences
                    val paragraphs = stringResource(com.belbetec.game.keno2.R.string.keno_rules_descr)
                        .split(Regex("(?<=[.!?])\\s+"))

                    // The lookbehind split keeps each `.`, `!` or `?` on its own sentence. For
                    // example, "Pick numbers. Win prizes! Good luck." gives three items: the first
                    // two become bullets and "Good luck." is plain. If the text has no terminator
                    // followed by whitespace, there is a single item, and it is shown plain with
                    // no bullet. On wrapped lines the bullet style indents by 14 sp, while the
                    // first line starts at 0.
                    val annotatedParagraphs = paragraphs.mapIndexed { index, paragraph ->
                        if (index == paragraphs.lastIndex) {
                            // Последний абзац — обычный текст без буллитов
                            AnnotatedString(paragraph)
                        } else {
                            // Остальные — буллиты
                            paragraph.toBulletPointAnnotatedString(
                                paragraphStyle = ParagraphStyle(
                                    textIndent = TextIndent(
                                        firstLine = 0.sp,
                                        restLine = 14.nonScaledSp
                                    ),
                                    lineHeight = 20.nonScaledSp,
                                )
                            )
                        }
                    }
                    // `annotatedParagraphs.size - 1` equals `paragraphs.lastIndex` because the
                    // mapping keeps one item per sentence. The extra 14 dp top padding sets the
                    // closing sentence apart from the bullet list, and each bullet gets 4 dp.
                    annotatedParagraphs.forEachIndexed { index, paragraph ->
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = if (index == annotatedParagraphs.size - 1) 14.dp else 4.dp,
                                    bottom = 0.dp
                                ),
                            text = paragraph,
                            style = TextStyle(
                                color = Color.White,
                                lineHeight = 18.nonScaledSp,
                                fontSize = 14.nonScaledSp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                                letterSpacing = 0.25.nonScaledSp
                            )
                        )
                    }
                }

            }

            1 -> {
                // The lambda passes every action from the pay table unchanged to this screen's
                // caller.
                KenoPayTable(
                    viewState = viewState,
                    onActionTriggered = { onActionTriggered(it) }
                )
            }
        }
        // This spacer sits inside the scrolled content, so whichever tab is shown ends with 16 dp
        // of space below it.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Renders the screen with a default `Keno2ViewState` and a handler that ignores actions, so the
 * preview opens on the rules tab.
 */
@Composable
private fun RulesScreenPreview() {
    KenoRulesScreen(
        viewState = Keno2ViewState(),
        onActionTriggered = {}
    )
}
