/*
 * Bundles the views of an action button area, with its wager stepper and auto cash-out view, into
 * one value; as a data class, its equality compares these view references.
 */
package com.belbetec.game.woulib.screen.home

import android.view.View
import android.widget.TextView
import com.belbetec.game.woulib.view.WoulibAutoCashOutView
import com.belbetec.game.woulib.view.WoulibStepperView
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView

data class WoulibActionsViewContainer(
    val layoutActionButtonBackground: View,
    val textViewActionButtonTitle: TextView,
    val textViewActionButtonSubTitle: TextView,
    val viewCurrencyAction: CurrencyView,
    val progress: View,
    val stepperWagers: WoulibStepperView,
    val viewAutoCashOut: WoulibAutoCashOutView,
)
