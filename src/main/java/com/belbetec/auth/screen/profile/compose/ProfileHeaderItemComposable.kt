/*
 * Renders a profile header: the player's avatar with an edit badge, the formatted phone, a
 * tappable nickname and a VIP badge, then an expandable avatar picker below. Player data comes in
 * through a PlayerResponse, and every user intent goes out through the action callback as a
 * ProfileAction. The only local state is whether the picker is open. The edit badge opens it and
 * picking an avatar closes it. The picker's content depends on the refresh and append load states
 * of the paged avatar list, and each avatar tile is drawn by AvatarItem.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.belbetec.auth.R
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.auth.screen.boarding.BoardingActivityIndicator54
import com.belbetec.auth.screen.profile.ProfileAction
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.VipStatus
import com.belbetec.common.config.Birthday
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.mb.theme.MBAppTheme
import androidx.paging.LoadState
import kotlinx.coroutines.flow.flowOf
import java.util.Date

/**
 * The composable keeps no player data of its own and edits nothing itself. Nickname and avatar
 * changes are only reported through action, so the shown values change only when the caller passes
 * a new item.
 */
@Composable
fun ProfileHeaderItemComposable(
    item: PlayerResponse,
    action: (ProfileAction) -> Unit,
    avatars: LazyPagingItems<AvatarResponse>,
) {
    // Held with remember rather than rememberSaveable, so the picker falls back to closed when the
    // composition is recreated, for example on a configuration change.
    var avatarSelector: Boolean by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box layers the VIP badge over the avatar row. The row fills the width, and the badge
        // is aligned TopEnd on top of it instead of taking its own space.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null or failing avatarUrl shows the same placeholder drawable that is
                    // shown while the image loads.
                    AsyncImage(
                        model = item.avatarUrl,
                        contentDescription = "Avatar",
                        modifier = Modifier
                            .size(100.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(id = R.drawable.ic_profile_placeholder),
                        error = painterResource(id = R.drawable.ic_profile_placeholder)
                    )

                    // Modifier order matters here. The background and clickable come before
                    // padding(6.dp), so the whole 34dp circle is filled and tappable, and only the
                    // glyph is inset to 34 - 2*6 = 22dp. align places the badge at the
                    // bottom-right corner over the 100dp avatar.
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = null,
                        modifier = Modifier
                            .size(34.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    color = Color.Black
                                )
                            ) {
                                // Only opens the picker. Nothing here closes it again, so tapping
                                // the badge a second time leaves it open.
                                avatarSelector = true
                            }
                            .align(Alignment.BottomEnd)
                            .padding(6.dp),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.phone.asFormattedPhoneNumber(),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            lineHeight = 24.sp
                        )
                    )

                    Spacer(modifier = Modifier.size(8.dp))

                    // A null nickname shows a prompt string in the primary colour instead of
                    // onSurface. The same tap reports EditNickname in both cases.
                    val nick: String = item.nickname ?: stringResource(R.string.title_pick_a_nickname)
                    Text(
                        text = nick,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 2.dp, vertical = 2.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    color = Color.Black
                                )
                            ) {
                                action(ProfileAction.EditNickname)
                            },
                        style = TextStyle(
                            color = if (item.nickname == null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            lineHeight = 24.sp
                        )
                    )
                }
            }

            // Any non-null status except UNKNOWN shows the same fixed "VIP" label. GOLD in the
            // preview shows it, and the status name itself is never displayed.
            if (item.vipStatus != null && item.vipStatus != VipStatus.UNKNOWN) {
                Text(
                    text = "VIP",
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(6.dp))
                        .background(MaterialTheme.colorScheme.primary)
                        .align(Alignment.TopEnd)
                        .padding(start = 6.dp, end = 6.dp, top = 2.dp, bottom = 2.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        lineHeight = 24.sp
                    )
                )
            }
        }

        // Animates the picker in and out below the header, so opening it pushes the rest of the
        // column down.
        AnimatedVisibility(visible = avatarSelector) {
            // Only the refresh state decides between a spinner, an error line and the list. While
            // refresh is NotLoading, the list shows even if it is empty, and later page loads are
            // reflected by the append spinners inside the row.
            when (val refresh = avatars.loadState.refresh) {
                is LoadState.Loading -> {
                    BoardingActivityIndicator54(modifier = Modifier.padding(vertical = 16.dp))
                }

                is LoadState.Error -> {
                    Text(text = "Error: ${refresh.error}")
                }

                else -> {
                    LazyRow(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        item {
                            AvatarItem(
                                response = AvatarResponse(id = 0, avatarUrl = ""),
                                selected = false,
                                onSelect = {},
                            )
                        }
                        // Reading avatars[index] also tells the paging library which item is in
                        // view, and that is how scrolling near the end triggers the next page
                        // load. Null entries are slots not yet loaded and are skipped.
                        items(avatars.itemCount) { index ->
                            val response = avatars[index]
                            if (response != null) {
                                // An avatar is marked selected only when the player's avatarId is
                                // non-null and equals the tile's id. Choosing a tile reports the
                                // id and its URL, then closes the picker in the same callback.
                                AvatarItem(
                                    response = response,
                                    selected = item.avatarId != null && item.avatarId == response.id,
                                    onSelect = {
                                        action(ProfileAction.SelectAvatar(it, response.avatarUrl))
                                        avatarSelector = false
                                    },
                                )
                            }
                        }

                        // This spinner stands at the end while more pages remain to be loaded.
                        if (avatars.loadState.append == LoadState.NotLoading(endOfPaginationReached = false)) item {
                            BoardingActivityIndicator54(
                                modifier = Modifier
                            )
                        }

                        // This spinner takes the place of the one above while the next page is loading.
                        if (avatars.loadState.append is LoadState.Loading) {
                            item {
                                BoardingActivityIndicator54(
                                    modifier = Modifier
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun PreviewProfileTopHeaderItem() {
    // Sample data for the IDE preview. vipStatus is GOLD so the badge shows, and nickname is null
    // so the prompt text and colour show.
    val item = PlayerResponse(
        userId = 1,
        email = null,
        phone = "50900000000",
        firstName = "Max",
        lastName = "Developer",
        gender = PlayerResponse.Gender.MALE,
        birth = Birthday(Date()),
        recoveryPhone = null,
        recoveryEmail = null,
        invitationCode = "XX123",
        created = Date(),
        role = Role.PLAYER,
        saleBonus = null,
        invitedBy = null,
        department = null,
        city = null,
        vipStatus = VipStatus.GOLD,
        royaltyPercentage = null,
        paperSaleBusiness = null,
        moncashAccountNumber = null,
        natcashAccountNumber = null,
        nupeyeAccountNumber = null,
        hpayAccountNumber = null,
        transferpamAccountNumber = null,
        avatarId = null,
        avatarUrl = null,
        nickname = null,
    )

    MBAppTheme(true) {
        // A one-item static PagingData stands in for the paged source here. The picker starts
        // closed, so the preview shows only the header.
        ProfileHeaderItemComposable(
            item = item,
            action = {},
            avatars = flowOf(PagingData.from(listOf(AvatarResponse(id = 1, avatarUrl = ""))))
                .collectAsLazyPagingItems()
        )
    }
}

/**
 * Draws one circular 64dp avatar tile. When selected is true, it marks the selection differently
 * for the preview than for a running app.
 */
@Composable
private fun AvatarItem(
    response: AvatarResponse,
    selected: Boolean,
    onSelect: (avatarId: Int) -> Unit
) {
    // In preview rendering, a local drawable is drawn instead of loading over the network.
    // Selection shows as a 2dp border that is primary when selected and surfaceContainer
    // otherwise, and the tile has no click handling.
    if (LocalInspectionMode.current) {
        val modifier = Modifier.size(64.dp).clip(CircleShape)
        val borderColor =
            if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainer
        Image(
            painterResource(com.belbetec.auth.R.drawable.ic_profile_placeholder),
            null,
            modifier = modifier.border(2.dp, borderColor, CircleShape)
        )
    } else {
        val placeholder = painterResource(id = R.drawable.ic_profile_placeholder)
        // A selected tile is padded by 4dp after the primary background. The image then shrinks to
        // 56dp and leaves a primary ring inside the 64dp circle, while an unselected image covers
        // the whole circle. Since clickable follows the padding, the tap area of a selected tile
        // shrinks with it.
        AsyncImage(
            model = response.avatarUrl,
            contentDescription = "Avatar",
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
                .let { if (selected) it.padding(4.dp) else it }
                .clickable { onSelect(response.id) },
            placeholder = placeholder,
        )
    }
}

@Preview
@Composable
private fun PreviewAvatarItem() {
    // Previews the selected state, which in inspection mode shows the border variant.
    MBAppTheme(true) {
        AvatarItem(
            response = AvatarResponse(id = 1, avatarUrl = ""),
            selected = true,
            onSelect = {})
    }
}
