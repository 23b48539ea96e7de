/*
 * Builds the profile screen's Material 3 top app bar from the activity's title and back button.
 * The file-level opt-in covers TopAppBar's experimental API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.belbetec.auth.screen.profile

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@Composable
internal fun ProfileActivityTopBarContent(activity: ProfileActivity) {
    TopAppBar(title = { ProfileActivityTopBarTitle(activity) }, navigationIcon = { ProfileActivityBackButton(activity) })
}
