/*
 * Gives the shared BaseBelbetecBottomBarView BottomTab as its tab type, and its JvmOverloads
 * constructor lets XML layouts inflate the bar.
 */
package com.belbetec.playerapp.base.view.bottombar

import android.content.Context
import android.util.AttributeSet
import com.belbetec.design.component.bottombar.BaseBelbetecBottomBarView
import com.belbetec.playerapp.base.screen.BottomTab

class BelbetecBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseBelbetecBottomBarView<BottomTab>(context, attrs, defStyle)
