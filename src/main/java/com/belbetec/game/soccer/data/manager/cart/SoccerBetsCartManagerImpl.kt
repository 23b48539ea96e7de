/*
 * Keeps a betting cart in three parts: solo bets, booster bets with numbered picks, and combo
 * items. Each part is stored in Room tables and exposed as flows. Reads start from DAO flows,
 * which are turned into StateFlows in this class's own scope. Counts, sums, payouts, icon states,
 * insurance status and flex options are then combined from those flows. Writes go through the
 * DAOs, mostly inside coroutines launched in the scope, or through action classes that receive
 * this manager. The DAO flows then carry the changed rows back to every derived flow. Fixture
 * updates are collected from init until destroy() cancels the scope.
 */
package com.belbetec.game.soccer.data.manager.cart

import androidx.room.withTransaction
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetWager
import com.belbetec.game.soccer.screen.cart.combo.flex.SoccerComboFlexOption
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBetConfiguration
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationBet
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutResponse
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity
import com.belbetec.playerapp.base.db.entity.booster.toEntity
import com.belbetec.playerapp.base.db.entity.toEntity
import com.belbetec.playerapp.base.db.entity.toReason
import com.belbetec.util.createListOf
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SoccerBetsCartManagerImpl(
    val fixturesManager: SportsFixturesManager,
    val api: ApiRepository,
    val marketConfigurationManager: SoccerMarketConfigurationManager,
    val defaultDispatcher: CoroutineDispatcher,
    val database: PlayerDataBase,
    val soccerOddMapper: SportsOddMapper,
    val soccerBoosterCartManager: SportsBoosterCartManager,
    val soccerCartWagerManager: SportsCartWagerManager
) : SoccerBetsCartManager, CoroutineScope {

    companion object {
        private const val TAG = "BetsCart"
    }

    /**
     * DAO handles are taken once, at construction. They are internal, so module code that is
     * handed this manager can reach them.
     */
    internal val soloBetsDAO = database.soccerSoloCartDAO()

    internal val boosterBetsDAO = database.soccerBoosterCartDAO()

    internal val boosterNumberBetsDAO = database.soccerBoosterNumbersCartDAO()

    internal val boosterCheckoutInfoBetsDAO = database.soccerBoosterCheckoutInfoCartDAO()

    internal val comboBetItemsDAO = database.soccerComboBetItemsDAO()


    /**
     * The scope runs on the injected dispatcher under a SupervisorJob, so one launched write that
     * fails does not cancel its siblings or the stateIn sharing. destroy() cancels this context.
     */
    override val coroutineContext: CoroutineContext = defaultDispatcher + SupervisorJob()

    /**
     * Writable only inside the module. Outside callers get the read-only view on the next line.
     */
    internal val _isInsuranceStatusFetching = MutableStateFlow(false)
    override val isInsuranceStatusFetching: StateFlow<Boolean> = _isInsuranceStatusFetching

    /**
     * With SharingStarted.Lazily, the DAO query starts only when the first subscriber arrives, and
     * then keeps running until the scope is cancelled. Until then, soloBets.value is the empty
     * initial list, so methods that read `.value` see an empty cart before anything has collected
     * this flow.
     */
    override val soloBets: StateFlow<List<SoccerBet>> =
        SoloBetsFlow(soloBetsDAO.getBets())
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = emptyList()
            )

    /**
     * Narrows soloBets through ActiveBetsFlow. Counts, the combined cart list and the checkout
     * callers use this narrowed list rather than all solo rows.
     */
    override val soloBetsReadyToCheckout: StateFlow<List<SoccerBet>> =
        ActiveBetsFlow(soloBets)
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = emptyList()
            )

    override val comboBetItems: StateFlow<List<SoccerComboBetItem>> =
        UiModelsFlow(comboBetItemsDAO.comboBetItems())
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = emptyList()
            )

    /**
     * The combo counterpart of soloBetsReadyToCheckout. It feeds the item count, the insurance
     * status, the flex options, the combo wager and the combined cart list.
     */
    override val comboBetItemsReadyToCheckout: StateFlow<List<SoccerComboBetItem>> =
        ComboItemsReadyToCheckoutFlow(comboBetItems)
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = emptyList()
            )

    /**
     * Unlike the lists above, this flow is not shared through stateIn. It is built straight from
     * the DAO flow.
     */
    override val soloCartState: Flow<CartState> = SoloCartStateFlow(soloBetsDAO.getBets())


    /**
     * combine waits until both the checkout-info rows and the booster flow stage have emitted
     * once. After that, it recomputes the state whenever either one changes.
     */
    override val boosterCartState: Flow<CartState> =
        combine(
            boosterCheckoutInfoBetsDAO.getBets(),
            soccerBoosterCartManager.flowStage
        ) { checkoutInfoBets, flowStage ->
            boosterCartState(checkoutInfoBets, flowStage)
        }

    override val comboCartState: Flow<CartState> =
        ComboCartStateFlow(comboBetItemsDAO.comboBetItems())

    override val soloBetsNumber = SoloBetsNumberFlow(soloBetsReadyToCheckout)

    override val boosterBetsNumber =
        BoosterBetsNumberFlow(soccerBoosterCartManager.boosterBetsReadyToCheckout)

    /**
     * Each ready list is copied into a mutable list before it is counted by ComboBetCountFlow.
     */
    override val comboBetItemsNumber: Flow<Int> = ComboBetCountFlow(comboBetItemsReadyToCheckout.map { it.toMutableList() })

    /**
     * The status is NotAvailable until ComboInsuranceStatusFlow emits. That flow also receives
     * this manager.
     */
    override val comboInsuranceStatus: StateFlow<ComboInsuranceStatus> =
        ComboInsuranceStatusFlow(comboBetItemsReadyToCheckout, this)
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = ComboInsuranceStatus.NotAvailable
            )

    override val soloCartIconState = SoloCartIconAmountFlow(soloBets)

    override val boosterCartIconState =
        combine(
            boosterCheckoutInfoBetsDAO.getBets(),
            soccerBoosterCartManager.flowStage
        ) { checkoutInfoBets, flowStage ->
            boosterCartIconAmount(checkoutInfoBets, flowStage)
        }

    /**
     * Uses every combo item, not only the ready ones, together with the current insurance status.
     */
    override val comboCartIconState =
        combine(
            comboBetItems,
            comboInsuranceStatus
        ) { bets, insuranceStatus ->
            comboCartIconState(bets, insuranceStatus)
        }

    /**
     * Recomputed whenever either the solo cart state or the solo bet list changes.
     */
    override val soloBetsSum =
        combine(
            soloCartState,
            soloBets
        ) { state, bets ->
            soloBetsSum(state, bets)
        }

    override val boosterBetsSum = soccerBoosterCartManager.cartSum

    override val boosterNumbers = soccerBoosterCartManager.boosterNumberBetsFromDao

    override val soloPossiblePayout =
        combine(
            soloCartState,
            soloBets
        ) { state, bets ->
            soloPossiblePayout(state, bets)
        }

    /**
     * Null fixture updates are dropped, so the collector started in init only receives real
     * events.
     */
    private val updateEvent: Flow<SportEvent> = fixturesManager.fixtureUpdateEvent.filterNotNull()

    /**
     * Starts as null. This class sets it only from the two notify methods below and never resets
     * it to null, so at most one FirstBetEvent is emitted per manager.
     */
    private val _firstBetAdded = MutableStateFlow<FirstBetEvent?>(null)

    override val firstBetAdded: Flow<FirstBetEvent?> = _firstBetAdded

    /**
     * Holds the selected combo flex option, starting from the no-argument default.
     * onFlexOptionSelected replaces it.
     */
    internal val _flexOption =
        MutableStateFlow(SoccerComboFlexOption())

    override val comboFlexOption: StateFlow<SoccerComboFlexOption> = _flexOption

    override val comboFlexOptions: Flow<List<SoccerComboFlexOption>> = FlexOptionsFlow(comboBetItemsReadyToCheckout, this)

    /**
     * Joins the stored combo wager with the ready combo items. The value is ZERO until the first
     * combination is computed.
     */
    override val comboBetWager =
        combine(
            soccerCartWagerManager.comboBetWager,
            comboBetItemsReadyToCheckout
        ) { wager, items ->
            comboBetWager(wager, items)
        }.stateIn(
            scope = this,
            started = SharingStarted.Lazily,
            initialValue = BigDecimal.ZERO
        )

    /**
     * The combo multiplier is derived only from the selected flex option, through FlexOddFlow. It
     * is ZERO until the first emission.
     */
    override val comboBetMultiplier: StateFlow<BigDecimal> =
        FlexOddFlow(comboFlexOption)
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = BigDecimal.ZERO
            )

    override val boosterBetWager: StateFlow<BigDecimal> =
        soccerBoosterCartManager.defaultWager
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = BigDecimal.ZERO
            )

    /**
     * Only ready solo bets and ready combo items are merged into the list. Booster bets are not
     * part of it.
     */
    override val betsInCart: Flow<List<CartBet>> =
        combine(
            soloBetsReadyToCheckout,
            comboBetItemsReadyToCheckout
        ) { readySoloBets, readyComboItems ->
            BetsInCartMapper()(readySoloBets, readyComboItems)
        }

    /**
     * Recomputed whenever either the wager or the multiplier emits. Both start at ZERO.
     */
    override val comboBetPossiblePayout: Flow<BigDecimal> =
        combine(comboBetWager, comboBetMultiplier) { wager, multiplier ->
            comboBetPossiblePayout(wager, multiplier)
        }

    /**
     * The collector runs for the life of the scope. It receives every non-null fixture update,
     * together with this manager.
     */
    init {
        launch {
            updateEvent.collect(SoccerOddsCollector(this@SoccerBetsCartManagerImpl))
        }
    }

    /**
     * Returns without emitting while any solo bet still has no checkout info. Example: bets with
     * checkoutInfo [set, null] make any() true, so nothing is emitted. An empty solo list makes
     * any() false, so the event is emitted.
     */
    internal fun notifyFirstBetAddedIfNeeded() {
        // if has nil checkout info then the cart is not checked out
        if (soloBets.value.any { it.checkoutInfo == null }) return

        if (_firstBetAdded.value == null) {
            _firstBetAdded.tryEmit(FirstBetEvent())
        }
    }

    /**
     * Same one-time emission, but without the checkout-info check. The preset flows use it when
     * the cart was empty before the preset was added.
     */
    private fun notifyFirstBetAddedIfNeededForced() {
        if (_firstBetAdded.value == null) {
            _firstBetAdded.tryEmit(FirstBetEvent())
        }
    }

    internal suspend fun removeSoloBet(betId: Long) {
        soloBetsDAO.deleteBet(betId)
    }

    /**
     * The three deletions run in one Room transaction. Either the booster bet, its number picks
     * and its checkout info are all removed, or none of them are.
     */
    internal suspend fun removeBoosterBet(betId: Long) {
        database.withTransaction {
            boosterBetsDAO.deleteBetWithBetId(betId)
            boosterNumberBetsDAO.deleteBetsWithBetIds(betId.createListOf())
            boosterCheckoutInfoBetsDAO.deleteBetsWithBetId(betId)
        }
    }

    /**
     * The incoming amount is replaced by the current default wager, converted to BigDecimal.
     */
    internal suspend fun addSoloBet(odd: SoccerBet) {
        soloBetsDAO.saveBet(
            odd.copy(
                amount = soccerCartWagerManager.defaultWager.value.toBigDecimal()
            ).toEntity()
        )
    }

    /**
     * As in addSoloBet, the booster bet's defaultAmount is overwritten with the current default
     * wager.
     */
    internal suspend fun addBoosterBet(odd: SoccerBoosterBet) {
        boosterBetsDAO.saveBet(
            odd.copy(
                defaultAmount = soccerCartWagerManager.defaultWager.value.toBigDecimal()
            ).toEntity()
        )
    }

    internal suspend fun removeComboBet(betId: Long) {
        comboBetItemsDAO.deleteComboBetItem(betId)
    }

    /**
     * Returns early if an item with this odd id is already present. The flag passed to toComboBet
     * is true only when no current item shares the fixture. Example: current fixtures {10, 12} and
     * an odd on fixture 12 give false; an odd on fixture 14 gives true.
     */
    internal fun addComboBet(currentBets: List<SoccerComboBetItem>, odd: SoccerBet) {
        if (currentBets.any { it.betId == odd.odd.id }) return

        val hasOddWithOneFixtureId = currentBets.any { it.fixtureId == odd.fixtureId }

        comboBetItemsDAO.addComboBetItem(odd.toComboBet(!hasOddWithOneFixtureId).toEntity())
    }

    /**
     * A fresh SoccerBet is built with a new UUID, version 1 and the default wager. Then each of
     * the three carts is searched for this odd id. The searches use `.value` snapshots taken on
     * the calling thread before launching. AddOrRemoveBetAction therefore decides against the cart
     * as it was at call time, even if rows change before the coroutine runs.
     */
    override fun addOrRemoveBet(odd: OddInfo) {

        val bet = SoccerBet(
            id = null,
            title = odd.title,
            cartTitle = odd.cartTitle,
            odd = odd.odd,
            matchDate = odd.matchDate,
            team1 = odd.team1,
            team2 = odd.team2,
            groupTitle = odd.groupTitle,
            multiplier = odd.multiplier,
            fixtureId = odd.fixtureId,
            amount = soccerCartWagerManager.defaultWager.value.toBigDecimal(),
            uuid = UUID.randomUUID().toString(),
            version = 1,
            sport = odd.sport.value
        )

        val soloBetsValue = soloBets.value
        val boosterBetsValue = soccerBoosterCartManager.boosterBetsFromDao.value
        val comboBetItemsValue = comboBetItems.value

        val soloBet = soloBetsValue.find { it.odd.id == odd.odd.id }
        val boosterBet = boosterBetsValue.find { it.odd.id == odd.odd.id }
        val comboBet = comboBetItemsValue.find { it.betId == odd.odd.id }

        launch {
            AddOrRemoveBetAction(soloBet, comboBet, boosterBet, this@SoccerBetsCartManagerImpl, bet)()
        }
    }

    /**
     * copy keeps the bet's id and uuid. Only the amount changes, and the version goes up by one,
     * for example from 3 to 4.
     */
    override fun editBet(soccerBet: SoccerBet, value: BigDecimal) {
        launch {
            soloBetsDAO.saveBet(soccerBet.copy(
                amount = value,
                version = soccerBet.version + 1
            ).toEntity())
        }
    }

    /**
     * Both the number and the amount can change. The version of the number row goes up by one, and
     * its id stays the same.
     */
    override fun editBoosterBet(soccerBet: SoccerBoosterCartItem.Number, number: String, value: BigDecimal) {
        launch {
            boosterNumberBetsDAO.saveBet(soccerBet.number.copy(
                number = number,
                amount = value,
                version = soccerBet.number.version + 1
            ).toEntity())
        }
    }

    /**
     * The bet is matched with equalsToBet against the current snapshot. If nothing matches, no
     * coroutine is launched.
     */
    override fun deleteBet(bet: SoccerBet) {

        val soloBetsValue = soloBets.value

        val soloBet = soloBetsValue.find { it.equalsToBet(bet) }

        soloBet?.let {
            launch {
                DeleteBetAction(soloBet, this@SoccerBetsCartManagerImpl)()
            }
        }
    }

    /**
     * The response is flattened into (bet, checkout) pairs, so each cart bet can be matched to its
     * checkout by uuid. Every solo bet gets a CheckoutInfo and a version increment, including bets
     * missing from the response. Those get a null reason, UNKNOWN statuses and id -1. Example: a
     * checkout with id 7 covering u1, and cart bets u1 and u3. u1 gets id 7 and the statuses from
     * the response, while u3 gets -1 and UNKNOWN. All rows are saved in one vararg saveBet call.
     */
    override suspend fun applyCheckoutResult(response: SoccerCheckoutResponse) {
        val checkouts = response.checkouts.flatMap { checkout -> checkout.bets.map { it to checkout } }
        soloBets.value
            .map { bet: SoccerBet ->
                val checkout = checkouts.find { it.first.uuid == bet.uuid }
                val reason = checkout?.first?.reason
                val checkoutId = checkout?.second?.id ?: -1L
                val betStatus = checkout?.first?.status ?: SoccerCheckoutBetStatus.UNKNOWN
                val checkoutStatus = checkout?.second?.status ?: SoccerCheckoutStatus.UNKNOWN
                val newOdd = checkout?.first?.updatedOdd
                bet.copy(
                    checkoutInfo = SoccerBet.CheckoutInfo(reason, betStatus, checkoutId, checkoutStatus, newOdd),
                    version = bet.version + 1
                )
            }
            .map { it.toEntity() }
            .let { soloBetsDAO.saveBet(*it.toTypedArray()) }
    }

    /**
     * Null until a combo checkout has been applied. clearReceiptInfo resets it to null.
     */
    private val _comboCheckedOutReceiptInfo = MutableStateFlow<ComboCheckedOutReceipt?>(null)

    override val comboCheckedOutReceiptInfo: Flow<ComboCheckedOutReceipt?> = _comboCheckedOutReceiptInfo

    /**
     * Unlike the solo overload, combo items missing from the receipt get a null checkoutInfo.
     * betIdsBeforeSaving records the betIds of the items the receipt matched by uuid. Every item
     * is then deleted and added back with the new checkout info and a reason derived from it.
     * Finally, a receipt with the insurance price and those ids is published.
     */
    override suspend fun applyCheckoutResult(response: SoccerComboCheckoutResponse) {
        val receiptBets = response.bets
        val currentBets: List<SoccerComboBetItem> = comboBetItems.value

        val betIdsBeforeSaving = currentBets
            .filter { receiptBets.map { b -> b.uuid }.contains(it.uuid) }
            .map { it.betId }

        val newBets = currentBets.map { currentBet ->
            val receiptBet = receiptBets.find { it.uuid == currentBet.uuid }
            val checkoutInfo = receiptBet?.let {
                SoccerComboBetItem.CheckoutInfo(
                    it.reason,
                    it.status.orElse(SoccerCheckoutBetStatus.UNKNOWN),
                    response.id.orElse(-1L),
                    response.status.orElse(SoccerCheckoutStatus.UNKNOWN),
                    it.updatedOdd
                )
            }
            currentBet.copy(
                checkoutInfo = checkoutInfo,
                reason = checkoutInfo.toReason()
            )
        }

        // Ids are deleted in batches of at most 99. For example, 250 items are deleted as 99, 99
        // and 52.
        newBets.map { it.betId }.chunked(99).forEach {
            comboBetItemsDAO.deleteComboBetItems(it)
        }

        comboBetItemsDAO.addComboBetItem(*newBets.map { it.toEntity() }.toTypedArray())

        _comboCheckedOutReceiptInfo.tryEmit(
            ComboCheckedOutReceipt(
                response.insurancePrice,
                betIdsBeforeSaving
            )
        )
    }

    /**
     * All three steps run in one coroutine and use snapshots taken when the coroutine runs.
     */
    override fun removeAcceptedAndExpiredBets() {
        launch {
            // Solo bets are not deleted here. Any bet that has checkout info is saved back with
            // that info cleared, so it returns to the normal cart.
            soloBets.value
                .filter { it.checkoutInfo != null }
                .map { it.copy(checkoutInfo = null) }
                .map { it.toEntity() }
                .let { soloBetsDAO.saveBet(*it.toTypedArray()) }

            // Number picks are deleted for booster bets whose checkout info is set and whose
            // status is not ODD_CHANGED. Picks whose odd changed stay in the cart.
            soccerBoosterCartManager.boosterCheckoutInfoBetsFromDao.value
                .filter {
                    it.checkoutInfo.let { info ->
                        info != null && info.betStatus != SoccerCheckoutBetStatus.ODD_CHANGED
                    }
                }
                .map { it.betId }
                .let { boosterNumberBetsDAO.deleteBetsWithBetIds(it) }
            boosterCheckoutInfoBetsDAO.clearAcceptedBets()

            // once any combo item was checked out, all combo items are reset
            comboBetItems.value
                .takeIf { items -> items.any { it.checkoutInfo != null } }
                ?.let { comboItemsToReset ->

                    comboItemsToReset.map { it.betId }.chunked(99).forEach {
                        comboBetItemsDAO.deleteComboBetItems(it)
                    }

                    comboItemsToReset
                        .map {
                            it.copy(
                                isInCombo = false,
                                checkoutInfo = null,
                                reason = SoccerComboBetItem.Reason.Default
                            )
                        }
                        .map { it.toEntity() }
                        .let { betsToAdd ->
                            comboBetItemsDAO.addComboBetItem(*betsToAdd.toTypedArray())
                        }
                }
        }
    }

    /**
     * Bets with no checkout info compare as not ODD_CHANGED, so they are deleted too. Only
     * ODD_CHANGED bets survive. mapNotNull skips bets without a database id.
     */
    override suspend fun removeAllSoloBetsExceptBetsWithChangedOdds() {
        soloBets.value
            .filter { it.checkoutInfo?.betStatus != SoccerCheckoutBetStatus.ODD_CHANGED }
            .mapNotNull { it.id }
            .let { soloBetsDAO.deleteBets(it) }
    }

    /**
     * Number picks and checkout info are deleted before the parent booster bets. These deletions
     * do not run in a transaction.
     */
    override suspend fun removeAllBoosterBets() {
        boosterNumberBetsDAO.deleteAll()
        boosterCheckoutInfoBetsDAO.deleteAll()
        boosterBetsDAO.deleteAll()
    }

    override suspend fun removeAllComboBets() {
        comboBetItemsDAO.deleteAll()
    }

    /**
     * Which rows count as non-checkoutable is decided inside each DAO's query.
     */
    override fun clearNonCheckoutableBets() {
        launch {
            soloBetsDAO.clearNonCheckoutableBets()
            comboBetItemsDAO.clearNonCheckoutableBetItems()
            boosterCheckoutInfoBetsDAO.clearNonCheckoutableBets()
        }
    }

    /**
     * The three removals run one after another in a single coroutine. Solo bets whose odd changed
     * are kept.
     */
    override fun clearCart() {
        launch {
            removeAllSoloBetsExceptBetsWithChangedOdds()
            removeAllComboBets()
            removeAllBoosterBets()
        }
    }

    /**
     * The bet is saved with its checkout info cleared. Its id and version are kept as given.
     */
    override fun reAddBet(bet: SoccerBet) {
        launch {
            soloBetsDAO.saveBet(bet.copy(checkoutInfo = null).toEntity())
        }
    }

    /**
     * Cancelling the context stops the fixture collector, all stateIn sharing and any pending
     * writes. Calls to launch after this start no work.
     */
    override fun destroy() {
        coroutineContext.cancel()
    }

    /**
     * A null option falls back to one built from the ready item count, used for both arguments.
     * For example, 4 ready items give SoccerComboFlexOption(4, 4).
     */
    override fun onFlexOptionSelected(newSelectedFlexOption: SoccerComboFlexOption?) {
        val betsAmount = comboBetItemsReadyToCheckout.value.size
        _flexOption.tryEmit(
            newSelectedFlexOption ?: SoccerComboFlexOption(betsAmount, betsAmount)
        )
    }

    /**
     * The comboBet argument is not used. A null value becomes zero before it is stored.
     */
    override fun editComboBet(comboBet: SoccerComboBetWager, value: BigDecimal?) {
        soccerCartWagerManager.updateComboBetWager(value.orZero())
    }

    override fun setComboBetWager(wager: BigDecimal) {
        soccerCartWagerManager.updateComboBetWager(wager)
    }

    /**
     * The order matters. Non-checkoutable items are cleared first. Then every item on this fixture
     * is taken out of the cart. Finally, this item is set to the opposite of its snapshot
     * isInCombo. Pressing an item that was in the combo leaves no item on that fixture in the
     * combo.
     */
    override fun onComboBetItemActionPressed(odd: SoccerComboBetItem) {
        launch {
            comboBetItemsDAO.clearNonCheckoutableBetItems()
            comboBetItemsDAO.clearInCartStatus(odd.fixtureId)
            comboBetItemsDAO.updateInCartStatus(odd.betId, !odd.isInCombo)
        }
    }

    override fun addPresetBet(presetBet: PresetBet) {
        launch {
            AddPresetBetAction(presetBet, this@SoccerBetsCartManagerImpl)()
        }
    }

    /**
     * Only the first preset bet is used, and an empty preset returns at once. isCartEmpty is
     * captured before any change, so the first-bet event fires only when the solo cart was empty
     * on entry.
     */
    internal suspend fun addPresetBetSingle(preset: PresetBetConfiguration) {
        val isCartEmpty = soloBets.value.isEmpty()

        val comboBets = comboBetItems.value

        val presetBet = preset.bets.firstOrNull() ?: return

        val presetSoloBet = soloBets.value.find { it.odd.id == presetBet.odd.id }
        // The odd is already a solo bet, so pressing the preset again removes both its combo item
        // and its solo row.
        if (presetSoloBet != null) {
            //exclude preset from cart
            comboBetItemsDAO.deleteComboBetItem(presetSoloBet.odd.id)
            soloBetsDAO.deleteBet(presetSoloBet.id!!)
        } else {
            val marketCode = presetBet.odd.market


            val mapper = SportsOddMapper.Bet(
                market = marketCode,
                outcome = presetBet.odd.outcome,
                total = presetBet.odd.total?.toDouble(),
                status = SoccerCheckoutBetStatus.UNKNOWN,
                awayScore = presetBet.odd.awayScore,
                homeScore = presetBet.odd.homeScore,
                margin = presetBet.odd.margin,
                playerName = presetBet.odd.playerName,
                handicap = presetBet.odd.handicap
            )

            // If the mapper yields nothing, the method returns without changing the cart.
            val mapped = soccerOddMapper.map(presetBet, mapper) ?: return

            // A positive preset wager is used as given. Zero or a negative wager falls back to the
            // current default wager.
            val wager =
                if (preset.wager > BigDecimal.ZERO) preset.wager else soccerCartWagerManager.defaultWager.value.toBigDecimal()

            val soccerBet = SoccerBet(
                id = null,
                odd = presetBet.odd,
                multiplier = presetBet.odd.valueOfOdd,
                fixtureId = presetBet.eventId,
                groupTitle = mapped.market,
                title = mapped.receiptNote,
                cartTitle = mapped.receiptNote,
                matchDate = presetBet.matchDate,
                team1 = presetBet.team1,
                team2 = presetBet.team2,
                amount = wager,
                uuid = UUID.randomUUID().toString(),
                version = 1,
                sport = presetBet.sport.value
            )

            // The flag passed to toComboBet is true only when no combo item shares the fixture,
            // the same rule as in addComboBet.
            val canAddToCombo = comboBets.find { it.fixtureId == soccerBet.fixtureId } != null

            soloBetsDAO.saveBet(soccerBet.toEntity())
            comboBetItemsDAO.addComboBetItem(soccerBet.toComboBet(!canAddToCombo).toEntity())

            if (isCartEmpty) notifyFirstBetAddedIfNeededForced()
        }
    }

    /**
     * isCartEmpty is about the combo items here, not the solo bets.
     */
    internal suspend fun addPresetBetCombo(preset: PresetBetConfiguration) {
        val comboBets = comboBetItems.value

        val isCartEmpty = comboBets.isEmpty()

        val comboSoloBetIds = comboBets.map { it.betId }
        val presetSoloBetIds = preset.bets.map { it.odd.id }

        // The check is true when every preset odd id is already a combo item and the combo is not
        // empty. Example: combo {1, 2, 3} with preset {1, 2} is true, so the preset is removed.
        // Preset {1, 4} is false. An empty preset with a non-empty combo is also true, and it
        // returns without deleting anything.
        val isSame =
            presetSoloBetIds.all { comboSoloBetIds.contains(it) } && comboBets.isNotEmpty()

        // the preset is already in the combo cart, so it gets removed
        if (isSame) {
            presetSoloBetIds.forEach { betId ->
                comboBetItemsDAO.deleteComboBetItem(betId)
            }
            preset.bets.forEach { bet ->
                soloBetsDAO.deleteBetWithBetId(bet.odd.id)
            }
            return
        }

        // Each preset odd's solo row is deleted before mapping. If the mapping yields nothing, the
        // odd is left without a solo bet, and the loop moves on to the next bet.
        preset.bets.forEach { b ->
            soloBetsDAO.deleteBetWithBetId(b.odd.id)

            val mapper = SportsOddMapper.Bet(
                market = b.odd.market,
                outcome = b.odd.outcome,
                total = b.odd.total?.toDouble(),
                status = SoccerCheckoutBetStatus.UNKNOWN,
                awayScore = b.odd.awayScore,
                homeScore = b.odd.homeScore,
                margin = b.odd.margin,
                playerName = b.odd.playerName,
                handicap = b.odd.handicap
            )

            val mapped = soccerOddMapper.map(b, mapper) ?: return@forEach

            val bet = SoccerBet(
                id = null,
                odd = b.odd,
                multiplier = b.odd.valueOfOdd,
                fixtureId = b.eventId,
                groupTitle = mapped.market,
                title = mapped.receiptNote,
                cartTitle = mapped.receiptNote,
                matchDate = b.matchDate,
                team1 = b.team1,
                team2 = b.team2,
                amount = soccerCartWagerManager.defaultWager.value.toBigDecimal(),
                uuid = UUID.randomUUID().toString(),
                version = 1,
                sport = b.sport.value
            )

            soloBetsDAO.saveBet(bet.toEntity())
        }

        // Every combo item that existed before the call is taken out of the combo. Only the preset
        // items added below end up in it.
        comboBets.forEach { bet ->
            comboBetItemsDAO.updateInCartStatus(
                bet.betId,
                false
            )
        }

        // Each preset item replaces any combo item with the same betId and is added as in the
        // combo, with a new UUID. With combo {1, 2, 3} and preset {1, 4}, items 1 and 4 end up in
        // the combo, while 2 and 3 remain but are out of it.
        preset.bets.forEach { b ->
            val mapper = SportsOddMapper.Bet(
                market = b.odd.market,
                outcome = b.odd.outcome,
                total = b.odd.total?.toDouble(),
                status = SoccerCheckoutBetStatus.UNKNOWN,
                awayScore = b.odd.awayScore,
                homeScore = b.odd.homeScore,
                margin = b.odd.margin,
                playerName = b.odd.playerName,
                handicap = b.odd.handicap
            )

            val mapped = soccerOddMapper.map(b, mapper) ?: return@forEach

            comboBetItemsDAO.deleteComboBetItem(b.odd.id)

            comboBetItemsDAO.addComboBetItem(
                SoccerComboBetItem(
                    betId = b.odd.id,
                    market = b.odd.market,
                    groupTitle = mapped.market,
                    fixtureId = b.eventId,
                    receiptNote = mapped.receiptNote,
                    team1 = b.team1,
                    team2 = b.team2,
                    multiplier = b.odd.valueOfOdd,
                    isInCombo = true,
                    checkoutInfo = null,
                    reason = SoccerComboBetItem.Reason.Default,
                    uuid = UUID.randomUUID().toString(),
                    active = b.odd.active.orFalse(),
                    sport = b.sport.value
                ).toEntity()
            )
        }

        // The combo wager follows the same rule as the single preset: a positive preset wager,
        // otherwise the default wager.
        if (preset.wager > BigDecimal.ZERO) soccerCartWagerManager.updateComboBetWager(preset.wager)
        else soccerCartWagerManager.updateComboBetWager(soccerCartWagerManager.defaultWager.value.toBigDecimal())

        if (isCartEmpty) notifyFirstBetAddedIfNeededForced()
    }

    /**
     * An existing pick with the same odd and number is deleted, then a new row is inserted with a
     * null id. It takes its amount, active flag, event id and version from the booster bet.
     */
    override fun addBoosterNumberBet(bet: SoccerBoosterBet, number: String) {
        launch {
            val oldBet = boosterNumberBetsDAO.getBetsForBet(bet.odd.id).firstOrNull { it.number == number }

            oldBet?.let {
                boosterNumberBetsDAO.deleteBet(id = it.id!!)
            }

            boosterNumberBetsDAO.saveBet(
                SoccerBoosterNumberBetEntity(
                    id = null,
                    betId = bet.odd.id,
                    number = number,
                    amount = bet.defaultAmount,
                    active = bet.isActive(),
                    eventId = bet.fixtureId.toLong(),
                    version = bet.version
                )
            )
        }
    }

    /**
     * Any pick with the same number is removed first. If no booster bet exists yet for this odd,
     * one is built from the recommendation and saved. If mapping fails, the method returns after
     * the deletion, without adding a pick. The new pick uses points, or the recommendation's
     * amount when points is null, and always starts active at version 1.
     */
    override suspend fun addBoosterNumberBet(bet: LotoFootRecommendationBet, points: BigDecimal?) {
        boosterNumberBetsDAO.getBetsForBet(bet.orig.oddDetails.id).firstOrNull { it.number == bet.number }?.let {
            boosterNumberBetsDAO.deleteBet(id = it.id!!)
        }
        if (boosterBetsDAO.getBetsNow().firstOrNull { it.odd.id == bet.orig.oddDetails.id } == null) {
            val mapper = SportsOddMapper.Bet(
                market = bet.orig.oddDetails.market,
                outcome = bet.orig.oddDetails.outcome,
                total = bet.orig.oddDetails.total?.toDouble(),
                status = SoccerCheckoutBetStatus.UNKNOWN,
                awayScore = bet.orig.oddDetails.awayScore,
                homeScore = bet.orig.oddDetails.homeScore,
                margin = bet.orig.oddDetails.margin,
                playerName = bet.orig.oddDetails.playerName,
                handicap = bet.orig.oddDetails.handicap
            )
            val mapped = soccerOddMapper.map(BoosterNumberTeamsHolder(bet), mapper) ?: return
            val soccerBet = SoccerBet(
                id = null,
                odd = bet.orig.oddDetails,
                multiplier = bet.orig.oddDetails.valueOfOdd,
                fixtureId = bet.orig.event.id,
                groupTitle = mapped.market,
                title = mapped.receiptNote,
                cartTitle = mapped.receiptNote,
                matchDate = bet.orig.event.start,
                team1 = bet.orig.event.homeTeamName,
                team2 = bet.orig.event.awayTeamName,
                amount = bet.amount,
                uuid = UUID.randomUUID().toString(),
                version = 1,
                sport = bet.sport.value
            )
            boosterBetsDAO.saveBet(soccerBet.toBoosterBet().toEntity())
        }
        boosterNumberBetsDAO.saveBet(
            SoccerBoosterNumberBetEntity(
                id = null,
                betId = bet.orig.oddDetails.id,
                number = bet.number,
                amount = points.orElse(bet.amount),
                active = true,
                eventId = bet.orig.event.id.toLong(),
                version = 1
            )
        )
    }

    override fun deleteBoosterNumberBet(bet: SoccerBoosterCartItem.Number) {
        launch {
            DeleteBoosterNumberBetAction(bet, this@SoccerBetsCartManagerImpl)()
        }
    }

    /**
     * Removes every number pick of this booster bet. The booster bet itself is kept.
     */
    override fun deleteBoosterNumbersBet(bet: SoccerBoosterCartItem.Numbers) {
        launch {
            boosterNumberBetsDAO.deleteBetsWithBetIds(listOf(bet.bet.odd.id))
        }
    }

    /**
     * Setting the StateFlow back to null clears the published combo receipt.
     */
    override fun clearReceiptInfo() {
        _comboCheckedOutReceiptInfo.tryEmit(null)
    }

}
