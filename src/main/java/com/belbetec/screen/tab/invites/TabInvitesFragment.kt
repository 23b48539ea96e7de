/*
 * Shows the invites tab as a Compose screen whose state comes from a Koin-provided
 * TabInvitesViewModel. The fragment collects the view model's state, and when that state carries a
 * share-invite-code event it starts ShareInviteCodeActivity and reports the event back through
 * onShareInviteCodeEventConsumed. User actions go to performAction. The theme follows the stored
 * dark-theme preference, and the layout is picked from the window's size class.
 */
package com.belbetec.screen.tab.invites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.utils.contentView
import com.belbetec.screen.tab.invites.share.ShareInviteCodeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabInvitesFragment : BaseFragment() {

    companion object {

        fun newInstance(): BaseFragment = TabInvitesFragment()
    }

    private val viewModel by viewModel<TabInvitesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = contentView {
        val screenState = viewModel.viewState.collectAsState()
        val windowSizeClass = computeWindowSizeClasses()

        EventEffect(
            event = screenState.value.shareInviteCodeEvent,
            onConsumed = viewModel::onShareInviteCodeEventConsumed,
            action = { startActivity(ShareInviteCodeActivity.newIntent(requireContext())) },
        )

        // The theme starts as dark (initial = true) until the preference flow emits its first
        // value, so a light-theme user may see dark briefly.
        MBAppTheme(viewModel.themePreferenceStorage.darkTheme().collectAsState(initial = true).value) {
            TabInvitesContent(
                windowSizeClass = windowSizeClass,
                action = viewModel::performAction,
                screenState = screenState,
            )
        }
    }
}

/**
 * The invites screen in the layout for the window's size class.
 */
@Composable
private fun TabInvitesContent(
    windowSizeClass: WindowSizeInfo,
    action: (TabInvitesAction) -> Unit,
    screenState: State<TabInvitesViewState>,
) {
    // Every size class gets the same state value and action callback, so only the layout differs
    // between small and large windows.
    when (windowSizeClass.sizeClass) {
        WindowSizeInfo.WindowSizeClassType.Small -> TabInvitesScreenSmall(screenState.value, action)
        WindowSizeInfo.WindowSizeClassType.Large -> TabInvitesScreenBig(screenState.value, action)
    }
}
