package com.belbetec.game.grandou.view.ui.components.wheel

import com.belbetec.game.grandou.model.GrandouNumber
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * 52 slots in fixed order, and values repeat, so a value alone does not identify a slot; use the
 * index. Counts: 24 N2, 12 N4, 8 N6, 4 N12, 2 N24, one BooBool, one Belbetec.
 */
val wheelNumbers: PersistentList<GrandouNumber> = persistentListOf(
    GrandouNumber.N6,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N24,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N6,
    GrandouNumber.N2,
    GrandouNumber.N12,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N6,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.BooBool,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N6,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N12,
    GrandouNumber.N2,
    GrandouNumber.N6,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N24,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N6,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N12,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N6,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.Belbetec,
    GrandouNumber.N2,
    GrandouNumber.N6,
    GrandouNumber.N2,
    GrandouNumber.N4,
    GrandouNumber.N2,
    GrandouNumber.N12,
    GrandouNumber.N2
)
