/*
 * Runs one live HiLo game session: a STOMP client delivers game messages, the mapper turns each
 * into a HiLoGameEvent, and a single collector applies those events to one HiLoGameSessionState
 * flow that every other path also writes into. start() loads the first page of the player's bet
 * history and the past games, while the configuration loader, the sound manager and the balances
 * source feed the same state. Three bet lists are kept apart: the current round's bets, split into
 * higher and lower lists; the paginated personal history, grouped by round; and the top-25 list,
 * fetched only when that tab is chosen. destroy() ends the session for good, whereas stop() only
 * disconnects and silences it, so it can be started again.
 */
package com.belbetec.game.hilo.manager

import android.util.Log
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.belbetec.common.api.model.hilo.HiLoGameEndedEvent
import com.belbetec.common.api.model.hilo.getDisplayName
import com.belbetec.common.api.model.hilo.mapToHiLoKey
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.getCard
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.hilo.model.GameFlow
import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.game.hilo.model.HiLoBetItem
import com.belbetec.game.hilo.model.HiLoBetsType
import com.belbetec.game.hilo.model.HiLoConnectionState
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoError
import com.belbetec.game.hilo.model.HiLoGameEvent
import com.belbetec.game.hilo.model.HiLoGameSessionState
import com.belbetec.game.hilo.model.HiLoPastGame
import com.belbetec.game.hilo.model.firstNonJokerCard
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.hilo.HiLoBet
import com.belbetec.playerapp.base.api.model.hilo.HiLoCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoMyBet
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.stomp.StompClient
import com.belbetec.stomp.StompClientState
import com.belbetec.stomp.model.StompSubscription
import com.belbetec.stomp.model.StompSubscriptionMessage
import java.math.BigDecimal
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts as its own coroutine scope, so every launch below runs on the injected dispatcher and is
 * cancelled together by destroy().
 */
class HiLoGameSessionManagerImpl(
   internal val api: ApiRepository,
   private val apiAuth: AuthApiRepository,
   sessionManager: SessionManager,
   internal val mapper: HiLoGameMapper,
   defaultDispatcher: CoroutineDispatcher,
   environmentManager: EnvironmentManager,
   gameConfigDataSource: GameConfigDataSource,
   internal val balancesDataSource: BalancesDataSource,
   private val soundManager: BelbetecSoundManagerWithState
) : HiLoGameSessionManager, CoroutineScope {

   /**
    * SupervisorJob keeps one failing child, such as a failed token refresh or request, from
    * cancelling the event and state collectors that run beside it.
    */
   override val coroutineContext: CoroutineContext = SupervisorJob() + defaultDispatcher

   private var eventJob: Job? = null

   /**
    * A single client is created at construction from the environment's HiLo socket address and
    * reused across every connect and disconnect.
    */
   internal val client: StompClient =
      StompClient.createClient(environmentManager.getEnvironment().hiloWss)
   /**
    * Every handler writes through update {}, which may run its lambda more than once if two
    * writers race, so these lambdas should only compute the new state.
    */
   internal val _gameState = MutableStateFlow(HiLoGameSessionState())
   override val gameState: StateFlow<HiLoGameSessionState> = _gameState

   /**
    * replay = 1 gives a late collector the last event, and the buffer holds 101 events (1 replayed
    * plus 100 extra); when it is full, tryEmit returns false and does not wait, despite SUSPEND.
    */
   private val _event =
      MutableSharedFlow<HiLoGameEvent>(replay = 1, extraBufferCapacity = 100, onBufferOverflow = BufferOverflow.SUSPEND)

   private val _selectedBetListType = MutableStateFlow(HiLoBetsType.MyBets)
   /**
    * The reload runs only while betList is being collected; StateFlow drops repeated equal values,
    * so choosing Top25 twice in a row fetches the list once.
    */
   private val selectedBetListType = _selectedBetListType.onEach { type ->
      when (type) {
         HiLoBetsType.MyBets -> Unit
         HiLoBetsType.Top25 -> reloadTop25()
      }
   }

   /**
    * Bets of the round in progress from every player: replaced by each GameStarted and extended by
    * each BetAccepted.
    */
   private val _currentGameBets = MutableStateFlow<List<HiLoBet>>(listOf())
   /**
    * Newest first: a finished round's entry is put at the front, and pages from the paginator are
    * added at the back.
    */
   private val _myBetsHistory = MutableStateFlow<List<HiLoMyBet>>(listOf())
   internal val _top25Bets = MutableStateFlow<List<HiLoBet>>(listOf())

   /**
    * Bets of any type other than HIGH or LOW are left out of both lists.
    */
   private val higherLowerBetsList: Flow<Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>>> =
      _currentGameBets.map { bets ->
         bets.filter { it.type == HiLoBetKey.HIGH }.toBets() to bets.filter { it.type == HiLoBetKey.LOW }.toBets()
      }

   /**
    * History pages are requested 25 at a time; the next key is the stored page plus one, and
    * loading goes on while that page is below the response's totalPages.
    */
   private val paginator = DefaultPaginator<Int, HiLoCheckoutDetailsResponse>(
      0,
      2,
      { listState: ListState, loading: Boolean ->
         _gameState.update {
            it.copy(myBetHistoryListState = listState, myBetHistoryCanPaginate = loading)
         }
      },
      { nextPage: Int ->
         api.getHiLoCheckouts(nextPage, 25)
      },
      { list -> _gameState.value.myBetHistoryPage + 1 },
      { response -> _gameState.value.myBetHistoryPage < response.totalPages },
      { error ->
         _gameState.update {
            // A null error yields a recoverable error with an empty message.
            it.copy(error = triggered(HiLoError.Recoverable(error?.localizedMessage.orEmpty())))
         }
      },
      { items, newKey ->
         val currentList = _myBetsHistory.value.toMutableList()
         // addAll's Boolean result is ignored; the list is rebuilt and distinct() keeps only the
         // first of any equal entries, so a page loaded twice adds no duplicates.
         currentList.addAll(items.map { convertToHiLoMyBet(it) }).let {
            _myBetsHistory.update { currentList.distinct() }
         }
         // A null key leaves the stored page unchanged.
         _gameState.update { it.copy(myBetHistoryPage = newKey ?: it.myBetHistoryPage) }
      },
      { items, newKey, size ->
         val currentList = _myBetsHistory.value.toMutableList()
         // The page is inserted at newKey × size, e.g. key 2 with size 25 goes in at index 50;
         // addAll throws if that index is past the end of the list.
         currentList.addAll((newKey ?: 0) * size, items.map { convertToHiLoMyBet(it) }).let {
            _myBetsHistory.update { currentList.distinct() }
         }
      },
   )

   /**
    * Recomputed whenever the tab, the history or the top-25 list changes; the round duration is
    * read from gameState at that moment, so a duration change alone does not regroup the history.
    */
   private val betList: StateFlow<List<HiLoBetItem>> = combine(
      selectedBetListType,
      _myBetsHistory,
      _top25Bets
   ) { betListType, myBetsHistory, topBets ->
      when (betListType) {
         HiLoBetsType.MyBets -> {
            // Each history entry holds several bets, which are regrouped here into rounds.
            val flatList = myBetsHistory.flatMap { it.bets }
            // Bets of the same round share the card and the round start time
            val groupedList = flatList.groupBy {
               // Bets with no event time fall back to the current time. The start second is
               // rounded down to a multiple of the round's length in seconds (at least one) by
               // integer division: second 47 with a 10-second round gives 40.
               val time = (it.eventTime ?: Date())
                  .toInstant()
                  .truncatedTo(ChronoUnit.SECONDS)
                  .atZone(ZoneId.systemDefault())
                  .toLocalDateTime()
               // A duration below one second, such as 500 ms, divides to 0 and is raised to 1, so
               // the division on the next lines never divides by zero.
               val roundSeconds = (gameState.value.roundDurationMillis / 1000).coerceAtLeast(1)
               val dateTime = time
                  .truncatedTo(ChronoUnit.SECONDS)
                  .withSecond((time.second / roundSeconds) * roundSeconds)
               // Bets with equal cards in the same time slot merge into one group even if they
               // came from different checkouts.
               it.playingCard to dateTime
            }
            val resultList = mutableListOf<HiLoBetItem>()
            // groupBy keeps the order in which each key first appears, so groups follow the
            // newest-first order of the history.
            groupedList.keys.forEach { key ->
               val date = key.second.toLocalDate().atStartOfDay().toLocalDate()
               // Every group gets its own header, so rounds of one day repeat it; distinct() below
               // keeps only the first of any items that compare equal.
               resultList.add(HiLoBetItem.GroupHeader(date))
               // The whole group becomes one MyBet item; groupBy never yields an empty group, so
               // toMyBets' first() calls are safe here.
               val items = groupedList.getOrDefault(key, listOf()).toMyBets()
               resultList.addAll(items)
            }
            resultList.distinct()
         }
         HiLoBetsType.Top25 -> {
            topBets.toBets()
         }
      }
   }.stateIn(this, SharingStarted.Lazily, listOf())

   init {
      // The player id is read once, so all later events are judged against the profile that was
      // active at construction.
      val profileId = sessionManager.session.profile?.userId
      // One collector handles events one after another, so onEventReceived never runs twice at
      // once for events from this flow.
      launch { _event.collect { event -> onEventReceived(event, profileId) } }
      launch { client.state.collect { event -> onConnectionStateChanged(event) } }
      launch {
         // The configuration's top-bets count and round duration follow each Available
         // configuration. The connection starts once the past games are loaded (start()).
         ConfigurationLoader(gameConfigDataSource, this@HiLoGameSessionManagerImpl).load()
      }
      // Mirrors the derived higher/lower lists into the single state object.
      launch {
         higherLowerBetsList.collect { (higherBets, lowerBets) ->
            _gameState.update { current ->
               current.copy(
                  higherLowerBetsList = higherBets to lowerBets
               )
            }
         }
      }
      // Mirrors the derived bet list into the state object, which also starts the lazy sharing of
      // betList.
      launch {
         betList.collect { bets ->
            _gameState.update { current ->
               current.copy(
                  betList = bets
               )
            }
         }
      }
   }

   /**
    * item.bets must not be empty, as first() throws NoSuchElementException otherwise; the entry's
    * cards come from the first bet's result and previous result.
    */
   private fun convertToHiLoMyBet(item: HiLoCheckoutDetailsResponse) = HiLoMyBet(
      eventTime = item.created,
      playingCard = item.bets.first().result?.symbol?.uppercase().let { PlayingCard.getCard(it) },
      previousCard = item.bets.first().prevResult?.symbol?.uppercase()
         .let { PlayingCard.getCard(it) },
      bets = item.bets.map {
         // Status, time and id come from the checkout, not the bet, so all bets of one checkout
         // share a betId and status.
         HiLoMyBet.Bet(
            wager = it.amount,
            multiplier = it.odd,
            prize = it.prize,
            status = item.status,
            type = it.details.mapToHiLoKey(),
            currency = balancesDataSource.makeCurrency(item.currency),
            betId = item.id.toString(),
            eventTime = item.created,
            playingCard = it.result?.symbol?.uppercase().let { card -> PlayingCard.getCard(card) },
            previousCard = it.prevResult?.symbol?.uppercase()
               .let { card -> PlayingCard.getCard(card) }
         )
      },
      currency = balancesDataSource.makeCurrency(item.currency)
   )

   /**
    * Maps the API bet to a list item; resultCard becomes playingCard.
    */
   private fun List<HiLoBet>.toBets(): List<HiLoBetItem.Bet> = map {
      HiLoBetItem.Bet(
         betId = it.betId,
         userId = it.userId,
         userName = it.userName,
         avatarUrl = it.avatarUrl,
         wager = it.wager,
         odd = it.odd,
         prize = it.prize,
         currency = it.currency,
         status = it.status,
         type = it.type,
         playingCard = it.resultCard,
         previousCard = it.previousCard,
         eventTime = it.eventTime
      )
   }

   /**
    * Folds a round's bets into one item that takes its cards, time and currency from the first
    * bet, with its bets listed from highest to lowest prize.
    */
   private fun List<HiLoMyBet.Bet>.toMyBets() = listOf(
      HiLoBetItem.MyBet(
         playingCard = first().playingCard,
         previousCard = first().previousCard,
         bets = map {
            HiLoBetItem.MyBet.Bet(
               wager = it.wager,
               multiplier = it.multiplier,
               prize = it.prize,
               currency = it.currency,
               type = it.type,
               betId = it.betId
            )
         }.sortedByDescending { myBetsBet -> myBetsBet.prize },
         eventTime = first().eventTime,
         currency = first().currency
      )
   )

   override fun loadNextItems() {
      // Each call launches a new load; the paginator decides which page comes next.
      launch { paginator.loadNextItems() }
   }

   /**
    * Connects only after a fresh token is obtained; a null or blank token leaves the client and
    * the state unchanged.
    */
   internal fun startSTOMPClient() {
      launch {
         val token = apiAuth.refreshToken()
         if (!token.isNullOrBlank()) {
            client.connect {
               // Offers STOMP 1.0 to 1.2 and sends the token under the Authentication header.
               mapOf(
                  "accept-version" to "1.0,1.1,1.2",
                  "Authentication" to token
               )
            }
         }
      }
   }

   private fun onConnectionStateChanged(event: StompClientState) {
      when (event) {
         StompClientState.Connected -> {
            Log.d(TAG, "Connected STOMP")
            _gameState.update { it.copy(connectionState = HiLoConnectionState.Connected) }
            // Subscribes on every Connected, so a reconnect restores the event stream.
            subscribeToGameSession()
         }
         is StompClientState.Disconnected -> {
            Log.d(TAG, "Disconnected STOMP")
            _gameState.update {
               // Only a disconnect whose reconnect failed also stops the session (sound and
               // client); any other disconnect just shows NotConnected.
               it.copy(connectionState = if (event.failedReconnecting) {
                  Log.d(TAG, "Disconnected STOMP with failed reconnect")
                  stop()
                  HiLoConnectionState.DisconnectedWithFailedReconnect
               } else {
                  Log.d(TAG, "Disconnected STOMP with no failed reconnect")
                  HiLoConnectionState.NotConnected
               })
            }
         }
         is StompClientState.Error -> {
            // Errors become a Failed state with code -1, using the exception's text when it has no
            // localized message.
            Log.d(TAG, "Error STOMP: ${event.e}")
            _gameState.update {
               it.copy(
                  connectionState = HiLoConnectionState.Failed(
                     error = ApiError(
                        -1,
                        event.e.localizedMessage ?: event.e.toString(),
                        event.e.localizedMessage,
                        null
                     )
                  )
               )
            }
         }
         is StompClientState.Message -> {
            // Messages are decoded and passed to the event flow rather than handled in this
            // callback.
            onStompMessageReceived(event.message)
         }
      }
   }

   /**
    * profileId decides which bets and wins belong to this player; offers are matched to events by
    * externalId.
    */
   internal fun onEventReceived(event: HiLoGameEvent, profileId: Long?) {
      when (event) {
         HiLoGameEvent.AwaitingForEvent -> Unit
         is HiLoGameEvent.BetAccepted -> {
            val newList = mutableListOf<HiLoBet>()
            newList.add(
               HiLoBet(
                  betId = event.id,
                  userId = event.user.userId,
                  userName = event.user.getDisplayName(),
                  avatarUrl = event.user.avatarUrl,
                  wager = event.amount,
                  odd = event.odd,
                  prize = event.prize,
                  currency = event.currency,
                  status = HiLoBetStatus.ACCEPTED,
                  externalId = event.externalId,
                  eventTime = event.created,
                  type = event.type,
                  resultCard = null,
                  previousCard = null,
               )
            )
            // The new bet goes to the front, so the newest bet is listed first.
            _currentGameBets.update {
               newList + it
            }
            // Every player's bet joins the round's list, but only this player's bets change the
            // bet buttons; a null profile id changes no offer.
            if (profileId != null && event.user.userId == profileId) {
               val betOffer = gameState.value.betOffers.offers.firstOrNull {
                  it.externalId == event.externalId
               }
               if (betOffer != null) {
                  val replacedBetOffer = betOffer.copy(status = HiLoBetButtonOffer.Status.Accepted)
                  _gameState.update {
                     it.copy(
                        betOffers = it.betOffers.copy(
                           offers = it.betOffers.offers.map { offerItem ->
                              if (offerItem.externalId == event.externalId) {
                                 // replace old offer with that with new status
                                 return@map replacedBetOffer
                              }
                              return@map offerItem
                           }
                        ),
                        gameFlow = null
                     )
                  }
               }
            }
         }
         is HiLoGameEvent.BetRejected -> {
            // Unlike an acceptance, a rejection needs no user check: it changes an offer only if
            // its externalId matches one of this player's offers.
            val betOffer = gameState.value.betOffers.offers.firstOrNull {
               it.externalId == event.externalId
            }
            if (betOffer != null) {
               val replacedBetOffer = betOffer.copy(status = HiLoBetButtonOffer.Status.Rejected)
               _gameState.update {
                  it.copy(
                     betOffers = it.betOffers.copy(
                        offers = it.betOffers.offers.map { offerItem ->
                           if (offerItem.externalId == event.externalId) {
                              // replace old offer with that with new status
                              return@map replacedBetOffer
                           }
                           return@map offerItem
                        }
                     ),
                     gameFlow = null
                  )
               }
            }
         }
         is HiLoGameEvent.GameEnded -> {
            // The lambda prepares the history entry, which is added once after the update.
            var historyEntry: HiLoMyBet? = null
            // historyEntry is reset at the start of each run because update may repeat the lambda,
            // and only the run that is kept should leave an entry.
            _gameState.update { state ->
               historyEntry = null
               val betOffers = state.betOffers
               val myBets = event.winBets.mapWinOffers(profileId.orZero())

               val myBetIds = myBets.map { it.externalId }
               // Winning bets are those whose user matches the player id, with a null id read as
               // zero.
               val wonBets = event.winBets.filter {
                  it.user.userId == profileId.orZero()
               }
               // Keys of the player's offers that won in this round.
               val wonBetsTypes = betOffers.offers.filter { offer ->
                  myBetIds.contains(offer.externalId)
               }.map { it.key }
               // Keys of accepted offers that did not win, e.g. accepted HIGH and LOW with HIGH
               // won gives LOW.
               val losedBetsTypes = betOffers.offers
                  .filter { it.status == HiLoBetButtonOffer.Status.Accepted }.map { it.key }
                  .minus(wonBetsTypes.toSet())
               val losedBets = betOffers.offers.filter { offer ->
                  losedBetsTypes.contains(offer.key)
               }

               // A history entry is made only when the player won or lost something this round;
               // its bets list holds the winning bets.
               if (wonBets.isNotEmpty() || losedBets.isNotEmpty()) {
                  historyEntry =
                        HiLoMyBet(
                           eventTime = event.created,
                           playingCard = event.card,
                           previousCard = state.pastGames.firstNonJokerCard(),
                           currency = balancesDataSource.makeCurrency(wonBets.firstOrNull()?.currency),
                           bets = wonBets.map {
                              it.toHiLoMyBet(
                                 playingCard = event.card,
                                 prevCard = state.pastGames.firstNonJokerCard()
                              )
                           }
                        )
               }
               // Sums the prizes of the player's winning offers, counting a null prize as zero.
               var totalPrize = BigDecimal.valueOf(0L)
               myBets.forEach { myBet ->
                  totalPrize = totalPrize.add(myBet.prize.orZero())
               }
               // The finished game goes to the front of pastGames, keeping them newest first.
               state.copy(
                  gameFlow = GameFlow.GAME_ENDED,
                  endGameEvent = triggered(HiLoEndGameEvent(event.card, totalPrize, wonBetsTypes, losedBetsTypes)),
                  pastGames = listOf(
                     HiLoPastGame(
                        betId = event.id,
                        created = event.created,
                        playingCard = event.card
                     )
                  ) + state.pastGames
               )
            }
            // Added only after update returns, so the history gains exactly one entry however
            // often the lambda ran.
            historyEntry?.let { entry -> _myBetsHistory.update { previousBets -> listOf(entry) + previousBets } }
         }
         is HiLoGameEvent.GameStarted -> {
            // A repeated start event for the same game id is ignored, which keeps the offers and
            // bets already updated for that round.
            if (_gameState.value.gameId != event.id) {
               _gameState.update {
                  it.copy(
                     gameId = event.id,
                     betOffers = event.betOffers,
                     lastPlayedCard = event.prevGameResult,
                     gameFlow = GameFlow.GAME_STARTED,
                     nextCloseTime = event.closeTime,
                     gameStartTime = Date()
                  )
               }
               // tryEmit on a StateFlow always succeeds; it replaces the previous round's bets
               // with the new round's players.
               _currentGameBets.tryEmit(event.players)
            }
         }
      }
   }

   /**
    * Maps a won bet from the end-of-game event to a history bet, setting the given cards on it.
    */
   private fun HiLoGameEndedEvent.Bet.toHiLoMyBet(playingCard: PlayingCard?, prevCard: PlayingCard?) = HiLoMyBet.Bet(
      eventTime = created,
      wager = amount,
      multiplier = odd,
      prize = prize,
      currency = balancesDataSource.makeCurrency(currency),
      status = status,
      type = details.mapToHiLoKey(),
      betId = id,
      playingCard = playingCard,
      previousCard = prevCard
   )

   /**
    * Subscribe to the events available for the current user
    */
   private fun subscribeToGameSession() {
      // Clearing old subscriptions first keeps a reconnect from leaving two subscriptions under
      // the fixed id.
      client.unsubscribeAll()
      client.subscribe(
         StompSubscription(
            id = SUBSCRIPTION_ID,
            topic = TOPIC_EVENTS,
         )
      )
   }

   private fun onStompMessageReceived(message: StompSubscriptionMessage) {
      val event: HiLoGameEvent = mapper.map(
         message.payload ?: ""
      )
      // The result of tryEmit is not checked, so an event is dropped if the buffer is full.
      _event.tryEmit(event)
   }

   /**
    * Switch bets list type
    */
   override fun setBetsListType(type: HiLoBetsType) {
      // An equal type is not re-emitted, so the top-25 reload runs only when the tab really
      // changes.
      _selectedBetListType.tryEmit(type)
      _gameState.update { current -> current.copy(selectedBetListType = type) }
   }

   override fun onGameEndEventConsumed() {
      _gameState.update { current ->
         current.copy(
            endGameEvent = consumed()
         )
      }
   }

   /**
    * Cancelling the scope stops every collector and launch for good; after destroy() this instance
    * cannot be started again.
    */
   override fun destroy() {
      soundManager.stopCarEngineSound()
      coroutineContext.cancel()
      client.disconnect()
   }

   override fun placeBet(betKey: HiLoBetKey) {
      val state = _gameState.value
      // With no wager set, nothing happens; the funds check below lets a wager equal to the
      // available balance through.
      val wager = _gameState.value.wager ?: return
      val betOffers = state.betOffers
      if (balancesDataSource.balance.value.availableToPlay < wager) {
         _gameState.update {
            it.copy(error = triggered(HiLoError.InsufficientFunds))
         }
         return
      }

      // Marks the offer as being accepted and sends the bet
      fun placeBetFor(offer: HiLoBetButtonOffer?, amount: BigDecimal, onBetOfferUpdated: (HiLoBetButtonOffer) -> Unit) {
         // Only an Available offer is sent; it is marked Accepting at once, before the request is
         // launched, so a second tap on the same key finds it no longer Available and sends
         // nothing.
         if (offer == null) return
         if (offer.status != HiLoBetButtonOffer.Status.Available) return
         onBetOfferUpdated(offer.copy(status = HiLoBetButtonOffer.Status.Accepting, wager = amount))
         launch {
            PlaceBetFor(this@HiLoGameSessionManagerImpl, offer, amount)()
         }
      }

      // An unknown key places no bet and reports no error.
      val offerByKey = betOffers.getOfferByKey(betKey)
      if (offerByKey != null) {
         placeBetFor(offerByKey, wager) { newBetOffer ->
            _gameState.update {
               it.copy(
                  betOffers = it.betOffers.copy(
                     offers = it.betOffers.offers.map { offerItem ->
                        if (offerItem.key == betKey) {
                           // replace old offer equal to the given key by bet request with that with new status
                           return@map newBetOffer
                        }
                        return@map offerItem
                     }
                  )
               )
            }
         }
      }
   }

   override fun setWager(wager: BigDecimal) {
      _gameState.update { current -> current.copy(wager = wager) }
   }

   /**
    * Loads the next history page and the past games; tryAgain() repeats both.
    */
   override fun start() {
      loadNextItems()
      loadPastGames()
   }

   /**
    * Stops sound and the connection but keeps the scope alive, so collectors keep running and the
    * session can connect again.
    */
   override fun stop() {
      soundManager.stop()
      client.disconnect()
      eventJob?.cancel()
   }

   override fun reloadFirstPage() {}

   private fun reloadTop25() {
      launch {
         // Only a successful result changes the state; the two other callbacks are empty.
         api.getHiLoTop25Players().parseResultSuspended(
            Top25BetsUpdater(this@HiLoGameSessionManagerImpl)::update,
            {},
            {},
         )
      }
   }

   private fun loadPastGames() {
      launch {
         // A failure is handed to PastGamesErrorHandler; the middle callback is empty.
         api.getHiLoPastGames().parseResultSuspended(
            PastGamesUpdater(this@HiLoGameSessionManagerImpl)::update,
            {},
            PastGamesErrorHandler(this@HiLoGameSessionManagerImpl)::handle,
         )
      }
   }

   override fun tryAgain() = start()

   override fun onErrorConsumed() {
      _gameState.update { current -> current.copy(error = consumed()) }
   }

   override fun mute() {
      // Toggles: the new mute setting is the opposite of the current muted value.
      soundManager.mute(soundManager.muted.value.not())
   }

   override fun resumeSound() {
      soundManager.resume()
   }

   override fun pauseSound() {
      soundManager.pause()
   }

   companion object {
      private const val TAG = "HiLo"
      /**
       * One fixed subscription id is used for the only subscription this session opens.
       */
      private const val SUBSCRIPTION_ID = "sub-0"

      private const val TOPIC_EVENTS = "/user/v1/betting/hilo/events"
      private const val TOPIC_PLACE_A_BET = "/v1/betting/hilo/messages/bet"

      private const val ERROR_EXIST_BET = "error.bet.crash.betForTheNextRoundExists"
      private const val ERROR_NO_MONEY = "error.payment.noMoney"
      private const val ERROR_UNKNOWN_ERROR = "error.common.unknownError"
   }
}
