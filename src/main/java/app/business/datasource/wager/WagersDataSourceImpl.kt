/*
 * Keeps every pending wager in memory, grouped first by draw type and then by game type. Add,
 * merge, edit and delete replace a game's whole list and put the touched wager first. Flags such
 * as checked, wrong and permutationsAvailable are changed in place on the shared Wager objects. A
 * change that finds its target ends with populateWagers, which rebuilds both sorted item lists for
 * a draw type and posts them through LiveData.
 */
package app.business.datasource.wager

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.screen.placeabet.state.NewWagerForm

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.playerapp.base.api.model.CheckoutBetResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameBet.Marrigae
import com.belbetec.common.config.GameType
import com.belbetec.common.config.GameType.BORLETTE
import com.belbetec.common.config.GameType.MARRIAGE
import com.belbetec.common.config.GameType.QUATRE_CHIFFRES_1_2
import com.belbetec.common.config.GameType.QUATRE_CHIFFRES_1_3
import com.belbetec.common.config.GameType.QUATRE_CHIFFRES_2_3
import com.belbetec.common.config.GameType.TROIS_CHIFFRES
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItem.MaryajPrompt
import com.belbetec.playerapp.base.api.model.app.WagerItem.MaryajSelectAllBets
import com.belbetec.playerapp.base.api.model.app.toWagerItem
import com.belbetec.base.api.model.app.wager

import java.math.BigDecimal
import java.util.UUID

class WagersDataSourceImpl : WagersDataSource {

    /**
     * The outer map is fixed at construction. Each draw type holds an empty WagerList for every
     * GameType whose drawType matches it, and only these inner entries are ever swapped.
     */
    private val _wagers: Map<DrawType, MutableMap<GameType, WagerList>> = DrawType.values().associateWith { drawType ->
        GameType.values().filter { it.drawType == drawType }.associateWith { WagerList(emptyList()) }.toMutableMap()
    }

    /**
     * Each draw type has one LiveData per sort order, seeded with an empty holder so observers
     * receive a value before any wager exists.
     */
    private val _wagerListSortedByTimeStamp: Map<DrawType, MutableLiveData<WagersHolder?>> = DrawType.values().associateWith { initWagersHolder() }
    private val _wagerListSortedByGameType: Map<DrawType, MutableLiveData<WagersHolder?>> = DrawType.values().associateWith { initWagersHolder() }

    /**
     * Acts only on a real change. It unchecks all BORLETTE wagers and then republishes all three
     * draw types, because the mode changes how the BORLETTE group is flattened.
     */
    override var autoMaryajMode = false
        set(value) {
            if (field != value) {
                field = value

                selectAll(false)
                populateWagers()
            }
        }

    /**
     * A missing draw type throws RuntimeException; the per-game lookups below throw
     * IllegalStateException through error().
     */
    private fun getWagersForDrawType(drawType: DrawType) = _wagers[drawType] ?: throw RuntimeException("Game group not found for draw type.")
    private fun getWagersForGame(game: GameType) = _wagers[game.drawType]?.get(game) ?: error("Wagers list is not found.")
    private fun getWagersForGame(wager: Wager) = _wagers[wager.bet.gameType.drawType]?.get(wager.bet.gameType) ?: error("Wagers list is not found.")
    private fun updateWagersListForGameType(gameType: GameType, wagers: WagerList) {
        getWagersForDrawType(gameType.drawType)[gameType] = wagers
    }

    private fun initWagersHolder(): MutableLiveData<WagersHolder?> = MutableLiveData(WagersHolder.holderFrom(listOf()))

    override fun wagerListForSortedByTimeStamp(drawType: DrawType): WagersHolder? = _wagerListSortedByTimeStamp[drawType]?.value
    override fun wagerListForSortedByTimeStampObservable(drawType: DrawType): LiveData<WagersHolder?> = _wagerListSortedByTimeStamp[drawType]!!
    override fun wagerListForSortedByGameType(drawType: DrawType): WagersHolder? = _wagerListSortedByGameType[drawType]?.value
    override fun wagerListForSortedByGameTypeObservable(drawType: DrawType): LiveData<WagersHolder?> = _wagerListSortedByGameType[drawType]!!

    /**
     * Selection covers only BORLETTE wagers and republishes only the REGULAR views.
     */
    override fun selectAll(selected: Boolean) {
        getWagersForGame(BORLETTE).wagers.forEach {
            it.checked = selected
        }

        populateWagers(DrawType.REGULAR)
    }

    override fun selectWager(id: String, selected: Boolean) {
        // An unknown id changes nothing and publishes nothing.
        getWagerById(BORLETTE, id)?.let {
            it.checked = selected

            populateWagers(DrawType.REGULAR)
        }
    }

    /**
     * Groups are ordered either by their newest wager, newest first, or by GameType.sortOrder
     * ascending. Inside a group, wagers keep their stored newest-first order. processPermutations
     * runs first so that permutationsAvailable is current on every rebuild.
     */
    private fun wagersListFromGroups(wagers: Map<GameType, WagerList>, order: WagersDataSource.SortOrder): List<WagerItem> {
        processPermutations()

        val groupsList = wagers.toList()
        val items = mutableListOf<WagerItem>()

        val sortedGroups = when (order) {
            WagersDataSource.SortOrder.TIMESTAMP -> groupsList.sortedByDescending { group ->
                group.second.addedTimeStamp
            }
            WagersDataSource.SortOrder.GAME_TYPE -> groupsList.sortedBy { group ->
                group.first.sortOrder
            }
        }

        // Maryaj layout needs the mode on and at least two BORLETTE wagers; with only one wager
        // the plain layout is used.
        val isMaryajMode = autoMaryajMode && getWagersForGame(BORLETTE).wagers.size > 1

        for (group in sortedGroups) {
            // The BORLETTE group gets a prompt and a select-all item, which is checked only when
            // every wager in the group is checked. Each wager passes its checked state as the
            // marriage flag.
            if (isMaryajMode && group.first == BORLETTE) {
                items += MaryajPrompt
                items += MaryajSelectAllBets(group.second.wagers.all { it.checked })
                group.second.wagers.forEach { wager ->
                    items += wager.toWagerItem(isLast = false, marrage = wager.checked)
                }
            } else {
                // Only the first wager of each group receives true as the first positional
                // argument.
                group.second.wagers.forEachIndexed { index, wager ->
                    items += wager.toWagerItem(index == 0)
                }
            }
        }

        if (items.size > 1) {
            // sortByDescending is stable, so wrong wagers rise to the top and every other item,
            // prompts included, keeps its relative order.
            items.sortByDescending { it is WagerItem.Wager && it.wrong }
        }

        return items.map {
            if (it is WagerItem.Wager && it.wrong) {
                it.copy(wrong = true)
            } else {
                it
            }
        }
    }

    /**
     * An equal bet in the same game is merged rather than duplicated: the points are summed, the
     * timestamp is refreshed and the wrong flag is recomputed. For example, 10 existing points
     * plus 5 new points with maxBet 12 gives 15, which is flagged wrong. The merged wager moves to
     * the front of its list.
     */
    override fun addNewWager(newBet: NewWagerForm, maxBet: BigDecimal) {
        val drawType = newBet.bet.gameType.drawType
        val existingWager = getWagersForGame(newBet.bet.gameType).wagers.find { it.bet == newBet.bet }

        if (existingWager != null) {
            val points = existingWager.points + newBet.points
            val updatedWager = existingWager.copy(
                points = points,
                addedTimeStamp = System.currentTimeMillis(),
                wrong = points.bigDecimal > maxBet
            )

            processEditWager(updatedWager)
        } else {
            // A new wager gets a random UUID id and the current time, and it is flagged wrong when
            // its points alone exceed maxBet.
            processAddWager(Wager(UUID.randomUUID().toString(), newBet.bet, newBet.points, System.currentTimeMillis(), newBet.points.bigDecimal > maxBet, false, false))
        }

        populateWagers(drawType)
    }

    /**
     * Refreshes the five permutable game lists on every rebuild, whatever draw type is being
     * rebuilt.
     */
    private fun processPermutations() {
        val borletteWagers = getWagersForGame(BORLETTE).wagers
        processPermutations(borletteWagers)

        processPermutations(getWagersForGame(TROIS_CHIFFRES).wagers)

        processPermutations(getWagersForGame(QUATRE_CHIFFRES_1_2).wagers)

        processPermutations(getWagersForGame(QUATRE_CHIFFRES_1_3).wagers)

        processPermutations(getWagersForGame(QUATRE_CHIFFRES_2_3).wagers)
    }

    /**
     * Counts the wagers in the same list whose first value is one of this wager's possible
     * permutations. For example, if the permutations are "12" and "21" and both are already
     * present, 2 < 2 is false, so nothing is left to permutate.
     */
    private fun processPermutations(wagers: List<Wager>) {
        wagers.forEach { wager ->
            val possiblePermutations = wager.possiblePermutations

            if (wager.isCombinationsAvailable) {
                val enabledCombinations = wagers.filter {
                    possiblePermutations.contains(it.bet.firstValue ?: "")
                }

                wager.permutationsAvailable = enabledCombinations.size < possiblePermutations.size
            }
        }
    }

    private fun findWager(wagerToSearch: WagerItem.Wager): Wager? {
        return getWagersForGame(wagerToSearch.bet.gameType).wagers.find { it.id == wagerToSearch.id }
    }

    /**
     * For each possible permutation that differs from the wager's own value and is not yet used in
     * its game, adds a copy with a new id, the permuted bet and the current time. The copy keeps
     * the original points and flags. Only REGULAR is republished.
     */
    override fun permutateWager(wagerToSearch: WagerItem.Wager) {
        val wager = findWager(wagerToSearch) ?: return

        val wagers = getWagersForGame(wager).wagers

        val wagersValues = wagers.map { it.bet.firstValue ?: "" }.distinct()

        for (prediction in wager.possiblePermutations) {
            if (prediction != wager.bet.firstValue ?: "" && !wagersValues.contains(prediction)) {
                processAddWager(wager.copy(id = UUID.randomUUID().toString(), bet = wager(wager.bet.gameType, BetNumbersResponse(prediction, null, null)), addedTimeStamp = System.currentTimeMillis()))
            }
        }

        populateWagers(DrawType.REGULAR)
    }

    /**
     * Prepends the wager to keep lists newest-first, and leaves publishing to the caller.
     */
    private fun processAddWager(wager: Wager) {
        val wagers = getWagersForGame(wager)
        val groupGameType = wager.bet.gameType

        val list = mutableListOf<Wager>()
        list.add(wager)
        list.addAll(wagers.wagers)

        val newList = WagerList(list)

        updateWagersListForGameType(groupGameType, newList)
    }

    /* Sort wagers */

    private fun populateWagers() {
        // Rebuilds every draw type, for changes such as the maryaj mode that affect more than one.
        populateWagers(DrawType.REGULAR)
        populateWagers(DrawType.SUPER_SEPT)
        populateWagers(DrawType.SUPER_TRIPLE)
    }

    private fun populateWagers(drawType: DrawType) {
        // Both views are rebuilt from the current store. If postValue runs several times before
        // the main thread handles them, only the last value is delivered.
        _wagerListSortedByTimeStamp[drawType]?.postValue(WagersHolder.holderFrom(wagersListFromGroups(getWagersForDrawType(drawType), WagersDataSource.SortOrder.TIMESTAMP)))
        _wagerListSortedByGameType[drawType]?.postValue(WagersHolder.holderFrom(wagersListFromGroups(getWagersForDrawType(drawType), WagersDataSource.SortOrder.GAME_TYPE)))
    }

    /**
     * Removes the wager by id, not by bet, and then republishes that wager's draw type.
     */
    override fun deleteWager(wagerToSearch: WagerItem.Wager) {
        val wager = findWager(wagerToSearch) ?: return
        val groupGameType = wager.bet.gameType

        val list = getWagersForGame(wager).wagers.filter { it.id != wager.id }
        val newList = WagerList(list)

        updateWagersListForGameType(groupGameType, newList)

        populateWagers(groupGameType.drawType)
    }

    /**
     * Returns the points of the most recently added wager in the game, or BetValue.fromValue(0)
     * when the game has no wagers.
     */
    override fun getLastWagerPoints(gameType: GameType): BetValue = getWagersForGame(gameType).wagers.maxByOrNull { it.addedTimeStamp }?.points ?: BetValue.fromValue(0)

    /* Edit wager */

    override fun getWagerById(gameType: GameType, id: String): Wager? {
        // Returns null when the id is not in that game's list.
        return getWagersForGame(gameType).wagers.find { it.id == id }
    }

    /**
     * When another wager in the same game holds an equal bet, the two are merged and the existing
     * wager's id survives. For example, if A holds bet X with 10 points and B is edited to X with
     * 5, then A ends with 15 points, moves to the front, and B is removed.
     */
    override fun editWager(editedWager: Wager, maxBet: BigDecimal) {
        val drawType = editedWager.bet.gameType.drawType
        val existingWager = getWagersForGame(editedWager).wagers.find { it.bet == editedWager.bet }

        if (existingWager != null && existingWager.id != editedWager.id) {
            val points = existingWager.points + editedWager.points

            val updatedWager = existingWager.copy(
                points = points,
                addedTimeStamp = System.currentTimeMillis(),
                wrong = points.bigDecimal > maxBet
            )

            // Delete existing wager
            val groupGameType = existingWager.bet.gameType

            val listExisting = getWagersForGame(existingWager).wagers.filter { it.id != existingWager.id }
            val newListExisting = WagerList(listExisting)
            updateWagersListForGameType(groupGameType, newListExisting)

            // Delete edited wager
            val editedGameType = editedWager.bet.gameType

            val listEdited = getWagersForGame(editedWager).wagers.filter { it.id != editedWager.id }
            val newListEdited = WagerList(listEdited)
            updateWagersListForGameType(editedGameType, newListEdited)

            // Add new updated wager
            processAddWager(updatedWager)
        } else {
            // With no other match, the edited object gets its wrong flag recomputed in place and
            // moves to the front of its list.
            editedWager.wrong = editedWager.points.bigDecimal > maxBet

            processEditWager(editedWager)
        }

        populateWagers(drawType)
    }

    /**
     * Replaces the stored wager that has the same id and places the new one first.
     */
    private fun processEditWager(editedWager: Wager) {
        val groupGameType = editedWager.bet.gameType

        val list = getWagersForGame(editedWager).wagers.filter { it.id != editedWager.id }
        val newList = WagerList(list)
        updateWagersListForGameType(groupGameType, newList)

        processAddWager(editedWager)
    }

    override fun processCheckoutResult(drawType: DrawType, betDetails: Array<CheckoutBetResponse>) {
        getWagersForDrawType(drawType).values.forEach { wagerList ->
            var wager: Wager

            for (i in wagerList.wagers.indices) {
                wager = wagerList.wagers[i]
                // Wagers accepted in the checkout response are cleared. Wagers that were rejected,
                // or that have no response with a matching uuid, are flagged wrong.
                wager.wrong = !(betDetails.find { it.uuid == wager.id }?.accepted ?: false)
            }
        }

        populateWagers(drawType)
    }

    override fun clearWagers(drawType: DrawType) {
        // Every game key is kept and only its list is emptied, so later lookups still find an
        // entry.
        getWagersForDrawType(drawType).keys.forEach { gameType ->
            updateWagersListForGameType(gameType, WagerList(listOf()))
        }

        populateWagers(drawType)
    }

    override fun clearWagers() {
        clearWagers(DrawType.REGULAR)
        clearWagers(DrawType.SUPER_SEPT)
        clearWagers(DrawType.SUPER_TRIPLE)
    }

    /**
     * Builds one MARRIAGE bet for each unordered pair of checked BORLETTE numbers, with the
     * smaller number first. For example, checked 33, 05 and 12 give the pairs 05-12, 05-33 and
     * 12-33. A number that is not numeric makes toInt throw NumberFormatException. An equal stored
     * marriage gets the points added; otherwise a new wager is prepended.
     */
    override fun generateAutoMaryajBets(points: BetValue, maxBet: BigDecimal) {
        val time = System.currentTimeMillis()

        val selectedBorletteList = getWagersForGame(BORLETTE).wagers.filter { it.checked }
        val selectedValues = selectedBorletteList.map { it.bet.firstValue ?: "" }.filter { it.isNotBlank() }.sortedBy { it.toInt() }

        if (selectedValues.size >= 2) {
            selectedValues.subList(0, selectedValues.size - 1).forEach { borlettFirstValue ->
                selectedValues.subList(selectedValues.indexOf(borlettFirstValue), selectedValues.size).forEach { borlettSecondValue ->

                    if (borlettFirstValue != borlettSecondValue) {
                        val firstValue = BetValue(borlettFirstValue)
                        val secondValue = BetValue(borlettSecondValue)

                        val marriageBet = Marrigae(firstValue, secondValue)
                        val existingWager = getWagersForGame(MARRIAGE).wagers.find { it.bet == marriageBet }

                        if (existingWager != null) {
                            val newPoints = existingWager.points + points

                            val updatedWager = existingWager.copy(
                                points = newPoints,
                                addedTimeStamp = System.currentTimeMillis(),
                                wrong = newPoints.bigDecimal > maxBet
                            )

                            processEditWager(updatedWager)
                        } else {
                            processAddWager(Wager(UUID.randomUUID().toString(), marriageBet as GameBet, points, System.currentTimeMillis(), points.bigDecimal > maxBet, false, false))
                        }
                    }
                }
            }
        }

        // Selections are cleared afterwards, whether or not any pair was built.
        getWagersForGame(BORLETTE).wagers.forEach {
            it.checked = false
        }

        populateWagers(DrawType.REGULAR)

        Log.d("GEN", "Generated in : ${System.currentTimeMillis() - time}")
    }
}
