/*
 * Draws the profile top bar's navigation icon, a rounded back arrow button that hands each tap to
 * the activity's back handling.
 */
package com.belbetec.auth.screen.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.belbetec.auth.R

@Composable
internal fun ProfileActivityBackButton(activity: ProfileActivity) {
    // The click lambda is remembered per activity instance, so IconButton keeps receiving the same
    // callback across recompositions.
    val back = remember(activity) { { activity.onBackPressed() } }
    IconButton(onClick = back, content = { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = stringResource(R.string.profile_UpperTitle)) })
}
