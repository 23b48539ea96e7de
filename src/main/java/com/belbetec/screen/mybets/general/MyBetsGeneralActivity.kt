/*
 * Shows a menu of bet kinds and opens the bet list for whichever one is tapped. onCreate collects
 * the view model's menu flow and the dark-theme preference as Compose state, wraps the screen in a
 * Scaffold with a back-arrow top bar, and hands the menu to MyBetsGeneralContent. Each row calls
 * back into onItemClicked on the activity, which starts MyBetsActivity with that MyBetsType.
 */
package com.belbetec.screen.mybets.general

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.mybets.MyBetsActivity
import com.belbetec.screen.mybets.MyBetsType
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyBetsGeneralActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin on first access, which happens inside setContent after
     * super.onCreate.
     */
    private val viewModel: MyBetsGeneralViewModel by viewModel()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Starts as an empty list, so the first frame has no rows until the flow emits.
            val menu by viewModel.menu.collectAsState(listOf())
            // Defaults to dark until the stored preference emits, so a light-theme user may
            // briefly see the dark palette.
            val isDark by viewModel.themePreferenceStorage.darkTheme().collectAsState(true)
            MBAppTheme(isDark) {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { MyBetsGeneralTitle() },
                            navigationIcon = {
                                IconButton(onClick = { onBackPressed() }) {
                                    // Tapping delegates to onBackPressed, so the arrow behaves
                                    // like the system back action.
                                    MyBetsGeneralBackIcon()
                                }
                            }
                        )
                    },
                    content = { innerPadding ->
                        MyBetsGeneralContent(
                            menu = menu,
                            activity = this,
                            modifier = Modifier.padding(innerPadding)
                        )
                    }
                )
            }
        }
    }

    /**
     * Internal so the file-private composables can reach it; each call starts one MyBetsActivity
     * for the given type.
     */
    internal fun onItemClicked(menuItem: MyBetsType) {
        startActivity(MyBetsActivity.newIntent(this, menuItem))
    }

    companion object {
        /**
         * Carries no extras, because the screen builds its menu only from the view model.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MyBetsGeneralActivity::class.java)
        }
    }
}

@Composable
private fun MyBetsGeneralTitle() {
    Text(text = stringResource(com.belbetec.screen.R.string.activity_my_bets))
}

@Composable
private fun MyBetsGeneralBackIcon() {
    Icon(
        imageVector = ImageVector.vectorResource(id = com.belbetec.playerapp.base.R.drawable.ic_icons_navigation_arrow_left_24),
        contentDescription = null,
    )
}

/**
 * One row per kind of bet; a tap opens that kind's list.
 */
@Composable
private fun MyBetsGeneralContent(
    menu: List<MyBetsType>,
    activity: MyBetsGeneralActivity,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Rows appear in the order the list holds them; an empty list leaves an empty column.
        menu.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { activity.onItemClicked(item) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // icon and title are resource ids resolved here.
                Image(painter = painterResource(item.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(text = stringResource(item.title), color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}
