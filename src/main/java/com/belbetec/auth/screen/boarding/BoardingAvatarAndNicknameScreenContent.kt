/*
 * Shows an onboarding step where the user picks an avatar from a paged list and a nickname, then
 * moves on. The main composable reads three streams from AvatarsAndNicknamesVM: the current
 * avatar, the paged avatars and the current nickname. User actions go back to the view model
 * through onAvatarSelected, requestNicknamesSelector and proceedToWelcome, so this code only
 * renders state and forwards taps. AvatarItem draws one circular avatar with a selection border.
 * Two previews render static copies of the layout from fixed AvatarResponse values, with no view
 * model.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.belbetec.auth.BuildConfig
import com.belbetec.auth.R
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

/**
 * Lays out a vertically scrollable column: the avatar header, two text lines, the avatar picker,
 * the nickname row and the proceed button. Every value comes from the view model's streams, and
 * every tap is forwarded to it.
 */
@Composable
fun BoardingAvatarAndNicknameScreenContent(viewModel: AvatarsAndNicknamesVM) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Starts as null until the flow emits. Its first component is compared with each avatar's
        // id to mark the selection, and its second component is used as the image URL.
        val currentAvatar by viewModel.currentAvatar.collectAsState(initial = null)
        val currentAvatarUrl = currentAvatar?.second

        // With a null URL, or while loading or after a failure, the same profile placeholder
        // drawable is shown, so the header looks the same until a real avatar loads.
        AsyncImage(
            model = currentAvatarUrl, contentDescription = "Avatar",
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(bottom = 16.dp)
                .size(64.dp)
                .clip(CircleShape)
                .border(2.dp, LotoColor.accentBlue, CircleShape),
            placeholder = painterResource(id = R.drawable.ic_profile_placeholder),
            error = painterResource(id = R.drawable.ic_profile_placeholder)
        )

        Text(
            stringResource(id = R.string.str_boobool_congratulations),
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_medium)),
                lineHeight = 32.sp
            ),
        )
        Text(
            stringResource(id = R.string.str_boobool_please_complete_your_profile),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                lineHeight = 22.sp
            ),
        )

        // collectAsLazyPagingItems loads pages on demand as the LazyRow below reads indices, and
        // it exposes refresh and append load states for the branches that follow.
        val avatarListPagingFlow = viewModel.avatars
        val avatars: LazyPagingItems<AvatarResponse> =
            avatarListPagingFlow.collectAsLazyPagingItems()

        // Null until the first emission, which makes the nickname row show the "pick a nickname"
        // prompt.
        val currentNickname by viewModel.currentNickname.collectAsState(initial = null)

        // Branches on the refresh state only. During a full refresh, a spinner replaces the whole
        // row, so already-loaded avatars are hidden until the refresh ends. A refresh error shows
        // a message instead of the row. Any other state (not loading) shows the row.
        when (avatars.loadState.refresh) {
            LoadState.Loading -> {
                BoardingActivityIndicator54(
                    Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                )
            }

            is LoadState.Error -> {
                // Inside this branch the refresh state is already known to be LoadState.Error, so
                // the cast cannot fail; the text shows the throwable's toString.
                Text("Error: ${(avatars.loadState.refresh as LoadState.Error).error}")
            }

            else -> {
                LazyRow(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Reading avatars[index] is what makes paging fetch further pages near the
                    // end. A null entry renders nothing, and an avatar counts as selected when its
                    // id equals the current avatar's first component.
                    items(avatars.itemCount) { index ->
                        avatars[index]?.let { avatar ->
                            AvatarItem(
                                response = avatar,
                                isSelected = currentAvatar?.first == avatar.id,
                                onSelect = { viewModel.onAvatarSelected(it) }
                            )
                        }
                    }

                    // While the next page is loading, one extra spinner item is added at the end
                    // of the row. It goes away when the append state leaves Loading.
                    if (avatars.loadState.append == LoadState.Loading) {
                        item { BoardingActivityIndicator54() }
                    }
                }
            }
        }

        // The modifier order matters here. The border is drawn first, clip then keeps the click
        // ripple inside the 8 dp rounded corners, and the padding placed after clickable lies
        // inside the tap target, so the whole bordered box reacts to taps.
        Row(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    width = 1.dp,
                    color = LotoColor.iconLightDisabled,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    // Only asks the view model to open the nickname selector. Any chosen nickname
                    // comes back through currentNickname and recomposes this row.
                    viewModel.requestNicknamesSelector()
                }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null, empty or whitespace-only nickname (for example "  ") shows the prompt in
            // regular weight. Any other value is shown as the nickname in medium weight.
            if (currentNickname.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.str_boobool_pick_a_nickname),
                    style = TextStyle(
                        color = LotoColor.accentBlue,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                        lineHeight = 22.sp
                    )
                )
            } else {
                // A delegated local property cannot be smart-cast, so the elvis keeps the argument
                // a non-null String even though this branch excludes null.
                Text(
                    text = currentNickname ?: "",
                    style = TextStyle(
                        color = LotoColor.accentBlue,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_medium)),
                        lineHeight = 22.sp
                    )
                )
            }
            // The weighted spacer takes all leftover width, which pushes the edit icon to the
            // right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(Icons.Filled.Edit, contentDescription = "Edit")
        }

        // Nothing here checks whether an avatar or nickname has been chosen. Every tap calls
        // proceedToWelcome.
        BelbetecFilledButton(
            text = stringResource(R.string.button_proceed),
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.proceedToWelcome() }
        )

    }
}

/**
 * Draws one 64 dp circular avatar. When it is not in preview mode, tapping it passes response.id
 * to onSelect.
 */
@Composable
private fun AvatarItem(
    response: AvatarResponse,
    isSelected: Boolean,
    onSelect: (Int) -> Unit,
) {
    // Shared by both branches. The border is accent blue when selected and the ARGB grey literal
    // otherwise. clip comes before the later clickable, so the ripple stays circular.
    val modifier = Modifier
        .size(64.dp)
        .clip(CircleShape)
        .border(
            2.dp,
            if (isSelected) LotoColor.accentBlue else Color(0x8F989A9D),
            CircleShape
        )
    // Here the placeholder is drawn without a click handler, so no URL is loaded and nothing can
    // be selected in previews.
    if (LocalInspectionMode.current) {
        // LocalInspectionMode.current == true,
        // so this code will only be executed inside an Android Studio's Preview
        Image(
            painter = painterResource(
                id = R.drawable.ic_profile_placeholder,

                ),
            contentDescription = null,
            modifier = modifier
        )
    } else {
        // The click handler is added only in this branch. Selection is not toggled here; the
        // parent recomputes isSelected from the view model's current avatar.
        AsyncImage(
            model = response.avatarUrl, contentDescription = "Avatar",
            modifier = modifier.clickable { onSelect(response.id) },
            placeholder = painterResource(
                id = R.drawable.ic_profile_placeholder,
            )
        )
    }

}

/**
 * Renders four avatars with only the first selected, to compare the two border colours. The
 * preview runs in inspection mode, so only placeholders appear and the URLs are not fetched.
 */
@Preview
@Composable
private fun PreviewAvatarItem() {
    // Wraps the items in the app theme so colours and fonts resolve as they do at runtime.
    MBAppTheme {
        Row(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The id and URL pair mirrors what the paged list supplies; the URL is built by
            // appending a path to BuildConfig.IMAGE_BASE_URL.
            AvatarItem(
                response = AvatarResponse(
                    1, BuildConfig.IMAGE_BASE_URL + "avatars/avatar_1.png"
                ),
                isSelected = true,
                onSelect = { }
            )
            // Unselected, so it gets the grey border.
            AvatarItem(
                response = AvatarResponse(
                    2, BuildConfig.IMAGE_BASE_URL + "avatars/avatar_2.png"
                ),
                isSelected = false,
                onSelect = { }
            )
            // Unselected as well, so it also shows the grey border.
            AvatarItem(
                response = AvatarResponse(
                    3, BuildConfig.IMAGE_BASE_URL + "avatars/avatar_3.png"
                ),
                isSelected = false,
                onSelect = { }
            )
            // The fourth item checks spacing across a wider row.
            AvatarItem(
                response = AvatarResponse(
                    4, BuildConfig.IMAGE_BASE_URL + "avatars/avatar_4.png"
                ),
                isSelected = false,
                onSelect = { }
            )
        }

    }
}

/**
 * Mocks the full screen without a view model. It shows two avatars, the empty-nickname prompt and
 * the proceed button, all with no-op click handlers.
 */
@Preview
@Composable
private fun Preview() {
    // The argument passed to the theme is fixed for this preview.
    MBAppTheme(false) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Stands in for the paged LazyRow with a plain Row, since no paging data is available
            // here.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                AvatarItem(
                    response = AvatarResponse(
                        1, BuildConfig.IMAGE_BASE_URL + "avatars/avatar_1.png"
                    ),
                    isSelected = true,
                    onSelect = { }
                )
                AvatarItem(
                    response = AvatarResponse(
                        2, BuildConfig.IMAGE_BASE_URL + "avatars/avatar_2.png"
                    ),
                    isSelected = false,
                    onSelect = { }
                )
            }

            // Repeats the main nickname row's modifier chain, with the same border, clip, click
            // and padding order, so the preview matches the runtime layout.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        width = 1.dp,
                        color = LotoColor.iconLightDisabled,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                    }
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Always shows the prompt, matching the runtime case of a null or blank nickname.
                Text(
                    text = stringResource(R.string.str_boobool_pick_a_nickname),
                    style = TextStyle(
                        color = LotoColor.accentBlue,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                        lineHeight = 22.sp
                    )
                )

                // Keeps the edit icon right-aligned, as in the main layout.
                Spacer(modifier = Modifier.weight(1f))
                Icon(Icons.Filled.Edit, contentDescription = "Edit")
            }

            // The button's click does nothing in the preview.
            BelbetecFilledButton(
                text = stringResource(R.string.button_proceed),
                modifier = Modifier.fillMaxWidth(),
                onClick = { }
            )
        }
    }
}
