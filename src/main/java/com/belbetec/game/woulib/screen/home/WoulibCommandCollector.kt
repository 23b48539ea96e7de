/*
 * Turns each command from the view model into a UI effect on the fragment. The three error
 * commands open an error dialog with their own message. A cash-out event adds a jumping character
 * to the scene, a crash plays smoke, and a user win shows a long toast with the prize. GameStarted
 * does nothing.
 */
package com.belbetec.game.woulib.screen.home

import android.widget.Toast

import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.manager.WoulibCommand

import kotlinx.coroutines.flow.FlowCollector

internal class WoulibCommandCollector(private val fragment: WoulibGameFragment) :
    FlowCollector<WoulibCommand> {
    override suspend fun emit(command: WoulibCommand) {
        when (command) {
            WoulibCommand.BetAlreadyExist -> {
                fragment.showErrorDialog(fragment.getString(R.string.woulib_bet_already_exist))
            }
            WoulibCommand.InsufficientFunds -> {
                fragment.showErrorDialog(fragment.getString(R.string.woulib_no_available_balance))
            }
            WoulibCommand.OtherError -> fragment.showErrorDialog(
                fragment.getString(R.string.woulib_unknown_error),
            )
            is WoulibCommand.CashedOutEvent -> {
                // A cash-out event is animated only once
                if (!command.executed) {
                    // The flag lives on the command object itself, so that instance never animates
                    // twice, however many times it is delivered.
                    command.executed = true
                    fragment.binding.parallaxView.addJumpingCharacter()
                }
            }
            WoulibCommand.CrashEvent -> fragment.binding.parallaxView.playSmoke()
            is WoulibCommand.UserWonEvent -> {
                val baseText = fragment.getString(
                    R.string.woulib_you_won,
                ).uppercase()
                // The toast text is the uppercased win message, a colon and the prize in money
                // decimal format.
                val text = "$baseText: ${command.prize.toMoneyDecimalFormat()}"

                Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_LONG).show()
            }
            WoulibCommand.GameStarted -> {
            }
        }
    }
}
