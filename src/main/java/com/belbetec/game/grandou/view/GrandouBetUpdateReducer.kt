/*
 * Packages one bet update as a function from old to new view state. It captures a shared
 * Ref.LongRef counter, position, count, table info, number and amount, so the update can be
 * applied to whatever state is current later.
 */
package com.belbetec.game.grandou.view

import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouViewState
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetResponse
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

public class GrandouBetUpdateReducer(
    public final val ref: Ref.LongRef,
    public final val index: Int,
    public final val count: Int,
    public final val info: BigSixBetResponse.Table.TableInfo,
    public final val number: GrandouNumber,
    public final val amount: BigDecimal
) : Function1<GrandouViewState, GrandouViewState> {
    public override fun invoke(state: GrandouViewState): GrandouViewState {
        // invoke holds no logic of its own and forwards the captured values plus the current state
        // to GrandouViewModel.applyBetUpdate.
        return GrandouViewModel.applyBetUpdate(ref, index, count, info, number, amount, state)
    }
}
