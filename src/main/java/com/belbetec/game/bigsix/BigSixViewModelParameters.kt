/*
 * Supplies the Koin parameters for the view model, always the Mini game type, matching the
 * parameters producer ResolveBigSixViewModel takes.
 */
package com.belbetec.game.bigsix

import com.belbetec.game.bigsix.game.BigSixType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object BigSixViewModelParameters : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(BigSixType.Mini)
}
