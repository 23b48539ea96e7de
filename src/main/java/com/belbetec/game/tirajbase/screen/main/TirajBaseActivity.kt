package com.belbetec.game.tirajbase.screen.main

import com.belbetec.game.tirajbase.model.TirajBaseBet

/**
 * Tiraj base activity.
 */
interface TirajBaseActivity {

    /** Cart view model for Tiraj games. */
    val cartViewModel: TirajBaseViewModel<TirajBaseBet>
}
