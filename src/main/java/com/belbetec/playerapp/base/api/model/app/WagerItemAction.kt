/*
 * Lists the actions on a wager list: toggling one wager by id or all of them, and editing,
 * deleting or permutating a given wager.
 */
package com.belbetec.playerapp.base.api.model.app

sealed class WagerItemAction {
    data class Select(val id: String, val isSelected: Boolean) : WagerItemAction()
    data class SelectAll(val isSelected: Boolean) : WagerItemAction()
    data class Edit(val wager: WagerItem.Wager) : WagerItemAction()
    data class Delete(val wager: WagerItem.Wager) : WagerItemAction()
    data class Permutate(val wager: WagerItem.Wager) : WagerItemAction()
}
