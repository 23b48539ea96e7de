/*
 * Shows a league picker inside a modal bottom sheet, with a title, a search field and a lazy list
 * of league sections. LeaguesPickerBottomSheet owns the sheet state and a coroutine scope and
 * passes both to Content. The search bar and every league section can therefore drive the same
 * sheet, for example expanding it when the search field gains focus. The search text is held in
 * local state, reported to the caller through onSearchQueryChanged and shared with each section.
 * Header is a separate clickable row whose arrow turns between 0 and 90 degrees as it toggles its
 * own expanded flag.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.SportEventGroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LeaguesPickerBottomSheet(
    title: String,
    searchQuery: String,
    leagues: List<Pair<String, List<SportEventGroup>>>,
    selectedLeague: String?,
    onDismissRequest: () -> Unit,
    onLeagueSelected: (SportEventGroup) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded = false the sheet can rest half open. Focusing the search field
    // later calls expand() to take it to full height.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // This scope is used only by the preview branch below to show the sheet. Content is given
    // coroutineScope instead.
    val sheetScope = rememberCoroutineScope()
    // Previews start with the sheet shown
    if (LocalInspectionMode.current) {
        // LaunchedEffect(Unit) runs once when this enters composition. show() suspends, so it has
        // to run inside a coroutine.
        LaunchedEffect(Unit) {
            sheetScope.launch {
                modalBottomSheetState.show()
            }
        }
    }

    // A swipe down or a tap outside the sheet is reported to the caller, which decides whether to
    // stop composing the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = modalBottomSheetState,
        containerColor = LotoColor.soccerBackgroundLight,
    ) {
        Content(
            title = title,
            searchQuery = searchQuery,
            leagues = leagues,
            selectedLeague = selectedLeague,
            onLeagueSelected = onLeagueSelected,
            onSearchQueryChanged = onSearchQueryChanged,
            coroutineScope = coroutineScope,
            modalBottomSheetState = modalBottomSheetState,
        )
    }
}

/**
 * The scope and sheet state arrive as parameters, so Content can be rendered on its own, as
 * Preview does. It still controls the same sheet as its parent when composed inside
 * LeaguesPickerBottomSheet.
 */
@Composable
internal fun Content(
    title: String,
    searchQuery: String,
    leagues: List<Pair<String, List<SportEventGroup>>>,
    selectedLeague: String?,
    onLeagueSelected: (SportEventGroup) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: SheetState,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .wrapContentSize(),
            style = TextStyle(
                color = LotoColor.soccerTextPrimary,
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                textAlign = TextAlign.Start,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        // remember has no key, so searchQuery is read only on first composition. A later change to
        // that parameter does not reset the field. Typing updates this state first, so the field
        // shows input at once, and then informs the caller.
        val queryState = remember { mutableStateOf(searchQuery) }
        // The state object itself, not just the text, goes to each league section, so sections
        // read the live query.
        var query by queryState

        ProvideTextStyle(
            TextStyle(fontFamily = FontFamily(Font(R.font.space_grotesk_regular)))
        ) {
            // active = false with an empty onActiveChange keeps the bar in its plain input form,
            // and its expanded content lambda stays empty. onSearch repeats the onQueryChange
            // update, so pressing search sends the current text again.
            SearchBar(
                query = query,
                onQueryChange = {
                    query = it
                    onSearchQueryChanged(it)
                },
                onSearch = {
                    query = it
                    onSearchQueryChanged(it)
                },
                active = false,
                onActiveChange = { },
                placeholder = {
                    Text(
                        text = "Search Leagues",
                        color = LotoColor.soccerTextSecondary,
                    )
                },
                leadingIcon = {
                    Text(
                        text = "\uD83D\uDD0D",
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onFocusChanged {
                        // This runs on every focus change. Only gaining focus expands the sheet;
                        // losing focus leaves the sheet at its current height.
                        if (it.isFocused)
                            coroutineScope.launch {
                                modalBottomSheetState.expand()
                            }
                    },
                colors = SearchBarDefaults.colors(
                    containerColor = LotoColor.soccerBackgroundExtraLight,
                    inputFieldColors = SearchBarDefaults.inputFieldColors(
                        focusedTextColor = LotoColor.soccerTextPrimary,
                        unfocusedTextColor = LotoColor.soccerTextSecondary,
                        cursorColor = LotoColor.soccerTextPrimary,
                    )
                ),
            ) {
            }
        }

        // The background is applied after the padding, so the dark rounded panel is inset 16 dp
        // from the sheet edges.
        LazyColumn(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = LotoColor.soccerBackgroundDark, shape = RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // There is one lazy item per pair in leagues. Each item builds a
            // LeaguesPickerLeagueSection from the whole list and calls Item(index) with that
            // section as receiver. columnScope is the outer Column's scope, not a lazy item scope.
            // With an empty list, as in Preview, only the footer is shown.
            items(leagues.size) { index ->
                with(
                    LeaguesPickerLeagueSection(
                        leagues = leagues,
                        selectedLeagueId = selectedLeague,
                        columnScope = this@Column,
                        searchQueryState = queryState,
                        onLeagueSelected = onLeagueSelected,
                        coroutineScope = coroutineScope,
                        modalBottomSheetState = modalBottomSheetState,
                    )
                ) { Item(index) }
            }

            // The footer is added after the league items, so it is always the last entry.
            item {
                Footer()
            }
        }
    }
}

@Composable
internal fun Header(name: String, expanded: Boolean, onExpandedChange: (Boolean) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Header keeps its own copy of the flag. Because remember has no key, later changes to
    // expanded are ignored, and the parent learns of toggles only through onExpandedChange.
    val isExpanded = remember { mutableStateOf(expanded) }
    // The start angle matches the initial flag, so a header that starts expanded shows the arrow
    // already turned 90 degrees, without animating.
    val rotationAngle = remember { Animatable(if (expanded) 90f else 0f) }

    // Function to toggle expansion state and animate icon
    fun toggleExpanded() {
        // The flag flips before the callback and the animation, so both see the new value. From
        // collapsed, the value becomes true, the caller receives true, and the arrow goes linearly
        // from 0 to 90 degrees over 300 ms.
        isExpanded.value = !isExpanded.value
        onExpandedChange(isExpanded.value)
        // Launch coroutine to animate icon rotation
        coroutineScope.launch {
            // A click during a running turn launches a new animateTo. Animatable cancels the
            // earlier animation and continues from the current angle, so rapid taps reverse
            // smoothly.
            rotationAngle.animateTo(
                targetValue = if (isExpanded.value) 90f else 0f,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )
        }
    }

    ListItem(
        headlineContent = {
            Text(
                text = name,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = LotoColor.soccerTextPrimary,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                ),
            )
        },
        modifier = Modifier.clickable {
            // The whole row is the click target, not just the arrow.
            toggleExpanded()
        },
        trailingContent = {
            // Rotate the icon using the animated rotation value
            Icon(
                imageVector = Icons.Default.ArrowRight,
                contentDescription = "Expand/Collapse",
                modifier = Modifier.rotate(rotationAngle.value),
                tint = LotoColor.white,
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent,
        )
    )
}

/**
 * Renders Content directly with no leagues and no enclosing sheet, so the preview shows the title,
 * the search bar and the footer spacing only.
 */
@Composable
@Preview
private fun Preview() {
    MBAppTheme(false) {
        Content(
            title = "Select League",
            searchQuery = "",
            leagues = emptyList(),
            selectedLeague = "",
            onLeagueSelected = { },
            onSearchQueryChanged = { },
            coroutineScope = rememberCoroutineScope(),
            modalBottomSheetState = rememberModalBottomSheetState(),
        )
    }
}

/** The end of the leagues list: room above the sheet's bottom edge. */
@Composable
private fun Footer() {
    Spacer(modifier = Modifier.height(24.dp))
}
