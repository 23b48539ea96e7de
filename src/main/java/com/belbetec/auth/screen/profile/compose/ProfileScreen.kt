/*
 * Draws the profile screen as a scrolling column of profile items with a loading or error overlay
 * drawn on top. ProfileScreen walks the item list in order and hands each entry to
 * ProfileItemComposable, which picks the composable for that item's variant. The paged avatars go
 * only to the header variant, and the action callback is threaded down to every variant that takes
 * one. The overlay is chosen separately from ProfileLoadingViewState, so the items stay visible
 * while loading or after a failure. A preview builds a sample player and one item of each kind.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.auth.screen.profile.ProfileAccountNumber
import com.belbetec.auth.screen.profile.ProfileAction
import com.belbetec.auth.screen.profile.ProfileItem
import com.belbetec.auth.screen.profile.ProfileItem.InfoBar.InfoBarType
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.Role
import com.belbetec.common.config.Birthday
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import java.util.Date
import kotlinx.coroutines.flow.flowOf

/**
 * Children of the Box are stacked in declaration order, so the item column is drawn first and the
 * loading overlay after it, on top.
 */
@Composable
fun ProfileScreen(
    viewState: List<ProfileItem>,
    avatars: LazyPagingItems<AvatarResponse>,
    loading: ProfileViewModel.ProfileLoadingViewState,
    onRefresh: () -> Unit,
    onAction: (ProfileAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)
    ) {
        // verticalScroll on a plain Column composes every item at once rather than lazily. Because
        // padding comes after the scroll modifier, the 16dp top and bottom gaps scroll with the
        // content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Items appear exactly in list order. An empty list leaves a blank column, with only
            // the overlay possibly showing.
            for (item in viewState) {
                ProfileItemComposable(item, avatars, onAction)
            }
        }

        // The loading state only selects the overlay and never hides the items beneath.
        when (loading) {
            is ProfileViewModel.ProfileLoadingViewState.Failed -> {
                // Modifier order matters here. The first 16dp padding acts as an outer margin, the
                // rounded error background is painted inside it, and the second 16dp padding
                // spaces the text and button within that background.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp)
                        .background(MaterialTheme.colorScheme.error, shape = RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // errorMessage turns the Failed state's error into the text shown to the user.
                    Text(
                        text = loading.error.errorMessage(),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onError,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            lineHeight = 24.sp
                        )
                    )

                    // Retrying goes through onAction as ProfileAction.Refresh, so the caller's
                    // action handler must handle that action.
                    Button(
                        onClick = { onAction(ProfileAction.Refresh) },
                    ) { Text(text = "Refresh") }
                }
            }
            ProfileViewModel.ProfileLoadingViewState.Loading -> {
                // The spinner sits at the top center, inset by 36dp, over the items rather than
                // replacing them.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(36.dp)
                )
            }
            // Once loaded, no overlay is drawn.
            ProfileViewModel.ProfileLoadingViewState.Loaded -> {}
        }
    }
}

/**
 * The when below is exhaustive over ProfileItem, so adding a new item variant requires a new
 * branch here. Footer is matched by equality rather than an is check, since it is used as a single
 * object value.
 */
@Composable
fun ProfileItemComposable(
    item: ProfileItem,
    avatars: LazyPagingItems<AvatarResponse>,
    action: (ProfileAction) -> Unit
) {
    // Only Header receives the avatar paging items. InfoBar is the only variant given horizontal
    // padding at this level.
    when(item) {
        is ProfileItem.Header -> ProfileHeaderItemComposable(
            item = item.profile,
            action = action,
            avatars = avatars
        )
        is ProfileItem.Accounts -> ProfileAccountsItemComposable(
            accounts = item.accounts,
            action = action
        )
        is ProfileItem.InfoBar -> ProfileInfoBarItemComposable(
            type = item.type,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        is ProfileItem.PersonalInfo -> ProfilePersonalInfoItemComposable(
            item = item.profile,
            action = action
        )
        is ProfileItem.RecoveryInfo -> ProfileRecoveryInfoItemComposable(
            item = item.profile,
            action = action
        )
        ProfileItem.Footer ->  ProfileFooterItemComposable(action = action)
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        val profile = PlayerResponse(
            userId = 1,
            email = null,
            phone = "50900000000",
            firstName = "Jean",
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
            vipStatus = null,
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
        // The sample list covers every item variant and both info bar types, so the preview
        // exercises each branch of ProfileItemComposable.
        val items = listOf<ProfileItem> (
            ProfileItem.Header(profile),
            ProfileItem.InfoBar(InfoBarType.ProfileCompletion),
            ProfileItem.Accounts(listOf(
                ProfileAccountNumber(1, ProfileItemAccountType.Moncash, "50900000000", order = 1),
                ProfileAccountNumber(2, ProfileItemAccountType.Natcash, "50900000000", order = 2)
            )),
            ProfileItem.PersonalInfo(profile),
            ProfileItem.InfoBar(InfoBarType.RecoveryDataSet),
            ProfileItem.RecoveryInfo(profile),
            ProfileItem.Footer
        )
        // The loading state is set to Loading, so the preview also shows the spinner overlay. The
        // avatars come from a one-item PagingData wrapped in flowOf and collected into
        // LazyPagingItems, which gives the header a paging source without a network call.
        ProfileScreen(
            viewState = items,
            avatars = flowOf(
                PagingData.from(
                    listOf(
                        AvatarResponse(id = 1, avatarUrl = "")
                )
            )
        ).collectAsLazyPagingItems(),
            loading = ProfileViewModel.ProfileLoadingViewState.Loading,
            onRefresh = {},
            onAction = {}
        )
    }
}
