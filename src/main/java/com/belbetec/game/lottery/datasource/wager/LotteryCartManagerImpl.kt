/*
 * Keeps an in-memory lottery cart with one LotteryWagerList per GameType, and republishes two
 * flattened, sorted WagerItem views through LiveData after each change. Add, edit, delete,
 * permute, checkout, clear and auto-marriage methods each change the per-game lists and then call
 * populateWagers. That call rebuilds both the timestamp-ordered view and the game-type-ordered
 * view. New wagers enter through processAddWager, which puts them at the front and drops a bet
 * that is already present; edits remove by id and re-add. The checked, wrong and
 * isPermutationsAvailable flags are changed in place on the shared Wager objects.
 */
package com.belbetec.game.lottery.datasource.wager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.common.config.wager
import com.belbetec.game.lottery.state.LotteryNewWagerForm
import com.belbetec.playerapp.base.api.model.CheckoutBetResponse
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.toWagerItem
import java.math.BigDecimal
import java.util.UUID

class LotteryCartManagerImpl : LotteryCartManager {
    /**
     * Seeded with an entry for every GameType value. Later writes only replace values and never
     * remove keys, so the error branches in getWagersForGame are not reached by the code here.
     */
    private val _wagers: MutableMap<GameType, LotteryWagerList> =
        GameType.values().associateWith { LotteryWagerList(emptyList()) }.toMutableMap()

    /**
     * Returns the backing map itself, so writes through it change _wagers directly.
     */
    private fun wagersForDrawType(): MutableMap<@JvmSuppressWildcards GameType, @JvmSuppressWildcards LotteryWagerList> =
        _wagers

    private fun getWagersForGame(game: GameType): LotteryWagerList =
        _wagers[game] ?: error("Wagers list is not found.")

    private fun getWagersForGame(wager: Wager): LotteryWagerList =
        _wagers[wager.bet.gameType] ?: error("Wagers list is not found.")

    private fun updateWagersListForGameType(gameType: GameType, wagers: LotteryWagerList) {
        wagersForDrawType()[gameType] = wagers
    }

    /**
     * Both holders start with an empty list, so their value is non-null before the first
     * populateWagers, even though the getters are typed nullable.
     */
    private val _wagerListSortedByTimeStamp = initWagersHolder()

    override fun wagerListForSortedByTimeStamp(): LotteryWagersHolder? =
        _wagerListSortedByTimeStamp.value

    override fun wagerListForSortedByTimeStampObservable(): LiveData<LotteryWagersHolder> =
        _wagerListSortedByTimeStamp

    private val _wagerListSortedByGameType = initWagersHolder()

    override fun wagerListForSortedByGameType(): LotteryWagersHolder? =
        _wagerListSortedByGameType.value

    override fun wagerListForSortedByGameTypeObservable(): LiveData<LotteryWagersHolder>
    = _wagerListSortedByGameType

    private fun initWagersHolder(): MutableLiveData<LotteryWagersHolder> =
        MutableLiveData(LotteryWagersHolder.holderFrom(emptyList()))

    /**
     * Only BORLETTE wagers are toggled, because the marriage selection view is built only from
     * that game's list.
     */
    override fun selectAll(selected: Boolean) {
        val wagerList = getWagersForGame(GameType.BORLETTE)
        wagerList.wagers.forEach { it.checked = selected }
        populateWagers()
    }

    override fun selectWager(id: String, selected: Boolean) {
        // An unknown id changes nothing and publishes nothing.
        getWagerById(GameType.BORLETTE, id)?.let {
            it.checked = selected
            populateWagers()
        }
    }

    override var autoMaryajMode: Boolean = false
        set(value) {
            // Acts only on a real change. It clears every BORLETTE check so a selection does not
            // carry across modes; selectAll has already published once, so this second
            // populateWagers republishes.
            if (field != value) {
                field = value
                selectAll(false)
                populateWagers()
            }
        }

    private fun wagersListFromGroups(
        wagers: Map<GameType, LotteryWagerList>,
        order: LotteryCartManager.SortOrder
    ): List<WagerItem> {
        // isPermutationsAvailable is recomputed before every build. This runs twice per
        // populateWagers, once for each sort order.
        processPermutations()
        // Groups are ordered by their list's addedTimeStamp (newest first) or by
        // GameType.sortOrder, then flattened; empty games add no items.
        return wagers.toList().let { list ->
            when (order) {
                LotteryCartManager.SortOrder.TIMESTAMP ->
                    list.sortedByDescending { it.second.addedTimeStamp }

                LotteryCartManager.SortOrder.GAME_TYPE ->
                    list.sortedBy { it.first.sortOrder }
            }
        }.flatMap {
            // Marriage mode needs at least two BORLETTE wagers, since each marriage is a pair;
            // with zero or one wager that game falls through to the plain layout.
            val showMaryaj = autoMaryajMode && getWagersForGame(GameType.BORLETTE).wagers.size > 1
            if (showMaryaj && it.first == GameType.BORLETTE) {
                buildList<WagerItem> {
                    add(WagerItem.MaryajPrompt)
                    // True only when every BORLETTE wager is checked.
                    add(WagerItem.MaryajSelectAllBets(it.second.wagers.all { it.checked }))
                    it.second.wagers.forEach { wager ->
                        add(wager.toWagerItem(false, checked = wager.checked))
                    }
                }
            } else {
                // Only the first wager of each game gets showTitle, giving one header per group.
                it.second.wagers.mapIndexed { index, wager ->
                    wager.toWagerItem(
                        showTitle = index == 0
                    )
                }
            }
        }.let { list ->
            // Wrong wagers are moved to the top
            if (list.size > 1) {
                // The sort is stable and true sorts ahead of false when descending, so [A ok, B
                // wrong, C ok] becomes [B, A, C]. Wrong wagers also move above any MaryajPrompt
                // item.
                list.sortedByDescending { it is WagerItem.Wager && it.wrong }
            } else {
                list
            }
        }.map { (it as? WagerItem.Wager)?.takeIf { it.wrong }?.copy(wrong = true) ?: it }
    }

    /**
     * No maxBet check is made here and wrong starts false. If an equal bet already exists,
     * processAddWager drops this one and its points are not merged.
     */
    override fun addBet(newBet: GameBet, points: BetValue) {
        processAddWager(
            Wager(
                id = UUID.randomUUID().toString(),
                bet = newBet,
                points = points,
                addedTimeStamp = System.currentTimeMillis(),
                wrong = false,
                checked = false,
                isPermutationsAvailable = false
            )
        )
        populateWagers()
    }

    override fun addNewWager(newBet: LotteryNewWagerForm, maxBet: BigDecimal) {
        // Matches by bet equality. On a match the points are summed and checked again, e.g. 30 +
        // 50 against a max of 70 gives 80 and wrong = true. compareTo ignores BigDecimal scale, so
        // 70 and 70.00 compare as equal.
        getWagersForGame(newBet.bet.gameType).wagers.find { it.bet == newBet.bet }.let { existingWager ->
            if (existingWager != null) {
                val newPoints = existingWager.points + newBet.points
                processEditWager(
                    existingWager.copy(
                        points = newPoints,
                        addedTimeStamp = System.currentTimeMillis(),
                        wrong = newPoints.bigDecimal.compareTo(maxBet) > 0
                    )
                )
            } else {
                processAddWager(
                    Wager(
                        id = UUID.randomUUID().toString(),
                        bet = newBet.bet,
                        points = newBet.points,
                        addedTimeStamp = System.currentTimeMillis(),
                        wrong = newBet.points.bigDecimal.compareTo(maxBet) > 0,
                        checked = false,
                        isPermutationsAvailable = false
                    )
                )
            }
        }
        populateWagers()
    }

    private fun processPermutations() {
        // Only these five game types are scanned; wagers of other games keep whatever
        // isPermutationsAvailable they already hold.
        processPermutations(getWagersForGame(GameType.BORLETTE).wagers)
        processPermutations(getWagersForGame(GameType.TROIS_CHIFFRES).wagers)
        processPermutations(getWagersForGame(GameType.QUATRE_CHIFFRES_1_2).wagers)
        processPermutations(getWagersForGame(GameType.QUATRE_CHIFFRES_1_3).wagers)
        processPermutations(getWagersForGame(GameType.QUATRE_CHIFFRES_2_3).wagers)
    }

    private fun processPermutations(wagers: List<Wager>) {
        // For each wager that allows combinations, counts the wagers in the same list whose
        // firstValue is one of its permutations. The flag is true while fewer exist than there are
        // permutations; with two permutations and one present, 1 < 2 gives true.
        wagers.forEach { wager ->
            val permutations = wager.possiblePermutations
            if (wager.isCombinationsAvailable()) {
                wagers
                    .mapNotNull { it.takeIf { permutations.contains(it.bet.firstValue ?: "") } }
                    .let {
                        wager.isPermutationsAvailable = it.size < permutations.size
                    }
            }
        }
    }

    private fun findWager(wager: WagerItem.Wager): Wager? =
        getWagersForGame(wager.bet.gameType).wagers.find { it.id == wager.id }

    /**
     * Adds one wager per permutation that differs from the source number and is not yet any
     * wager's firstValue. Copies keep the source's points, wrong and checked values, and the bet
     * is rebuilt from the permutation alone. Nothing is published if the wager is not found.
     */
    override fun permuteWager(wagerToSearch: WagerItem.Wager) {
        findWager(wagerToSearch)?.let { wager ->
            val permutations = wager.possiblePermutations
            val availablePermutations =
                getWagersForGame(wager).wagers.map { it.bet.firstValue ?: "" }.distinct()
            permutations.forEach { permutation ->
                if (permutation != wager.bet.firstValue ?: "" && !availablePermutations.contains(
                        permutation
                    )
                ) {
                    processAddWager(
                        wager.copy(
                            id = UUID.randomUUID().toString(),
                            bet = wager.bet.gameType.wager(
                                BetNumbersResponse(permutation, null, null)
                            ),
                            addedTimeStamp = System.currentTimeMillis()
                        )
                    )
                }
            }
            populateWagers()
        }
    }

    // A new wager is put in front of the list; a bet that is already present is left as it is
    private fun processAddWager(wager: Wager) {
        // Bet equality, not id, decides duplicates, so a duplicate passed in is silently
        // discarded.
        val existingWager = getWagersForGame(wager).wagers.find { it.bet == wager.bet }
        if (existingWager != null) {
            return
        }
        updateWagersListForGameType(
            wager.bet.gameType,
            getWagersForGame(wager).let {
                // Builds a new list with the wager at index 0 and the old items shifted down, e.g.
                // [a, b] plus w gives [w, a, b].
                LotteryWagerList(List(it.wagers.size + 1) { index ->
                    val wagerIndex = index - 1
                    if (wagerIndex == -1) {
                        wager
                    } else {
                        it.wagers[wagerIndex]
                    }
                })
            }
        )
    }

    /**
     * postValue hands the values to the main thread, so this may run on any thread; if it runs
     * again before dispatch, LiveData delivers only the latest value. processPermutations runs
     * once per build, so twice per call.
     */
    private fun populateWagers() {
        _wagerListSortedByTimeStamp.postValue(
            LotteryWagersHolder.holderFrom(
                wagersListFromGroups(
                    wagersForDrawType(),
                    LotteryCartManager.SortOrder.TIMESTAMP
                )
            )
        )
        _wagerListSortedByGameType.postValue(
            LotteryWagersHolder.holderFrom(
                wagersListFromGroups(
                    wagersForDrawType(),
                    LotteryCartManager.SortOrder.GAME_TYPE
                )
            )
        )
    }

    override fun deleteWager(wagerToSearch: WagerItem.Wager) {
        // Removes by id within the found wager's game; an unknown wager changes nothing.
        findWager(wagerToSearch)?.let {
            updateWagersListForGameType(
                it.bet.gameType,
                LotteryWagerList(
                    getWagersForGame(it).wagers.toMutableList().filter { wager -> wager.id != it.id }
                )
            )
            populateWagers()
        }
    }

    /**
     * Returns the most recently stamped wager's points, or 0 for an empty game.
     */
    override fun getLastWagerPoints(gameType: GameType): BetValue =
        getWagersForGame(gameType).wagers.maxByOrNull { it.addedTimeStamp }?.points ?: BetValue.fromValue(0)

    override fun getWagerById(gameType: GameType, id: String): Wager? =
        getWagersForGame(gameType).wagers.find { it.id == id }

    /**
     * When the edited bet now equals a different wager's bet, the two are merged. Both are
     * removed, and a copy of the existing wager, keeping its id and holding the summed points, is
     * re-added at the front. Otherwise the edited wager replaces its old entry by id.
     */
    override fun editWager(editedWager: Wager, maxBet: BigDecimal) {
        val gameType = editedWager.bet.gameType
        getWagersForGame(gameType).wagers
            .find { it.bet == editedWager.bet }
            .let { existingWager ->
                if (existingWager != null && existingWager.id != editedWager.id) {
                    val newPoints = existingWager.points + editedWager.points
                    val wagerToEdit = existingWager
                        .copy(
                            points = newPoints,
                            addedTimeStamp = System.currentTimeMillis(),
                            wrong = newPoints.bigDecimal.compareTo(maxBet) > 0
                        )
                    updateWagersListForGameType(
                        existingWager.bet.gameType,
                        LotteryWagerList(
                            getWagersForGame(existingWager).wagers.filter { it.id != existingWager.id }
                        )
                    )
                    updateWagersListForGameType(
                        editedWager.bet.gameType,
                        LotteryWagerList(
                            getWagersForGame(editedWager).wagers.filter { it.id != editedWager.id }
                        )
                    )
                    processAddWager(wagerToEdit)
                } else {
                    // Mutates the caller's object. Its addedTimeStamp is not refreshed, although
                    // it moves to the front of its game's list.
                    editedWager.wrong = editedWager.points.bigDecimal.compareTo(maxBet) > 0
                    processEditWager(editedWager)
                }
            }
        populateWagers()
    }

    private fun processEditWager(editedWager: Wager) {
        val gameType = editedWager.bet.gameType
        // The remove-then-add order is what moves an edited wager to the front. If another wager
        // with an equal bet were still in the list, processAddWager would drop the edit.
        updateWagersListForGameType(
            gameType,
            getWagersForGame(editedWager).wagers.run {
                LotteryWagerList(
                    filter { it.id != editedWager.id }
                )
            }
        )
        processAddWager(editedWager)
    }

    override fun processCheckoutResult(betDetails: Array<CheckoutBetResponse>) {
        // Covers every game. A wager with no matching uuid, or one not accepted, becomes wrong,
        // and accepted ones are cleared.
        wagersForDrawType().forEach { (_, value) ->
            value.wagers.forEach { wager ->
                val correspondingWager: CheckoutBetResponse? =
                    betDetails.firstOrNull { wager.id == it.uuid }
                wager.wrong = correspondingWager?.accepted != true
            }
        }
        populateWagers()
    }

    override fun clearWagers() {
        // Keys stay in place and only the lists are emptied.
        wagersForDrawType().forEach { (key, _) ->
            updateWagersListForGameType(
                key,
                LotteryWagerList(emptyList()))
        }
        populateWagers()
    }

    /**
     * Takes the checked BORLETTE numbers, drops blanks and sorts them numerically; a non-integer
     * value makes toInt throw. Each inner list starts at the current number's own index, so every
     * unordered pair appears once: [05, 12, 40] yields (05,12), (05,40) and (12,40).
     */
    override fun generateAutoMaryajBets(points: BetValue, maxBet: BigDecimal) {
        getWagersForGame(GameType.BORLETTE).wagers
            .filter { it.checked }
            .map { it.bet.firstValue ?: "" }
            .filter { it.isNotBlank() }
            .sortedBy { it.toInt() }
            .let { list ->
                // Every pair of distinct selected numbers becomes a marriage bet
                val flatList = list.flatMap { first ->
                    list.subList(fromIndex = list.indexOf(first), toIndex = list.size).mapNotNull { last ->
                        if (first != last)
                            GameBet.Marrige(BetValue(first), BetValue(last))
                        else null
                    }
                }
                // An existing marriage bet gets the points added and its wrong flag checked again;
                // a new one starts with just these points.
                flatList.forEach { bet ->
                    getWagersForGame(GameType.MARRIAGE).wagers.find { it.bet == bet }.let { existingWager ->
                        if (existingWager != null) {
                            val newPoints = existingWager.points + points
                            processEditWager(
                                existingWager.copy(
                                    points = newPoints,
                                    addedTimeStamp = System.currentTimeMillis(),
                                    wrong = newPoints.bigDecimal.compareTo(maxBet) > 0
                                )
                            )
                        } else {
                            processAddWager(
                                Wager(
                                    id = UUID.randomUUID().toString(),
                                    bet = bet,
                                    points = points,
                                    addedTimeStamp = System.currentTimeMillis(),
                                    wrong = points.bigDecimal.compareTo(maxBet) > 0,
                                    checked = false,
                                    isPermutationsAvailable = false
                                )
                            )
                        }
                    }
                }
            }
        // Checks are cleared before the single populateWagers, so one publish covers both the new
        // bets and the cleared selection.
        getWagersForGame(GameType.BORLETTE).wagers.forEach {
            it.checked = false
        }
        populateWagers()
    }
}
