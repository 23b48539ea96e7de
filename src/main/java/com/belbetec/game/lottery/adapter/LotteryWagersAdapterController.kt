/*
 * Exposes the adapter's shared display settings and action callback to view holders without
 * handing them the whole adapter.
 */
package com.belbetec.game.lottery.adapter

import com.belbetec.playerapp.base.api.model.app.Prize
import com.belbetec.playerapp.base.api.model.app.WagerItemAction

interface LotteryWagersAdapterController {

    var editMode: Boolean
    var coloredMode: Boolean
    var prizes: List<Prize>
    var onAction: (WagerItemAction) -> Unit
}
