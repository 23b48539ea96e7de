/*
 * Lays out the profile screen as a Scaffold. Its top bar comes from ProfileActivityTopBarContent,
 * and its body from ProfileActivityContent, which gets the paged avatars and both state holders.
 */
package com.belbetec.auth.screen.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.belbetec.auth.api.model.AvatarResponse

@Composable
internal fun ProfileActivityScaffoldContent(
    activity: ProfileActivity,
    avatars: LazyPagingItems<AvatarResponse>,
    viewState: State<List<ProfileItem>>,
    loading: State<ProfileViewModel.ProfileLoadingViewState>,
) {
    // The Scaffold's inner padding is passed to the body first so content can clear the top bar.
    // The State objects go through unread, so this function does not read their values.
    Scaffold(modifier = Modifier.safeDrawingPadding().fillMaxSize(), topBar = { ProfileActivityTopBarContent(activity) }) { ProfileActivityContent(it, avatars, activity, viewState, loading) }
}
