/*
 * Loads values from Firebase Remote Config, turns them into one BelbetecRemoteConfiguration and
 * publishes it through a StateFlow that starts with a default instance. At construction two
 * coroutines start on the IO dispatcher. One fetches and activates remote values. The other
 * collects the flow into SplashSettingsSaver, so splash settings are stored whenever a published
 * value carries them. When a fetch completes, whether it succeeded or not, getConfigInt reads
 * every key, parses the JSON-valued ones with Moshi adapters built once at construction, and
 * replaces the flow's value.
 */
package com.belbetec.playerapp.base.config.remote

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.belbetec.common.await
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.EOFException
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope; the splash storage is internal so that SplashSettingsSaver can
 * reach it through the manager.
 */
class RemoteConfigManagerImpl(
    moshi: Moshi,
    internal val splashScreenSettingsStorage: SplashScreenSettingsStorage
) : RemoteConfigManager, CoroutineScope {
    /**
     * Parent of both init coroutines. Because it is a plain Job rather than a SupervisorJob, an
     * exception escaping one child cancels this Job and the other child.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    /**
     * Adapters are created once here and reused on every parse in getConfigInt; the parameterized
     * type lets Moshi decode a JSON array of PromoBar objects.
     */
    private val moshiPromoBars = moshi.adapter<List<PromoBar>>(
        Types.newParameterizedType(
            List::class.java,
            PromoBar::class.java
        )
    )

    private val splashScreenSettingsAdapter = moshi.adapter(SplashStyleRemoteConfig::class.java)

    private val moshiTeamNamesMapping = moshi.adapter<List<TeamNameMapping>>(
        Types.newParameterizedType(
            List::class.java,
            TeamNameMapping::class.java
        )
    )

    /**
     * Decodes a JSON object whose values are PaymentConfigurationRemoteConfig objects, keyed by
     * string.
     */
    private val moshiPaymentConfig = moshi.adapter<Map<String, PaymentConfigurationRemoteConfig>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            PaymentConfigurationRemoteConfig::class.java,
        )
    )

    private val moshiPromotionHomeTitleConfig = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        )
    )

    private val remoteConfig = Firebase.remoteConfig.apply {
        setConfigSettingsAsync(
            remoteConfigSettings {
                // Fetched values count as fresh for 60 * 60 = 3600 seconds, so a fetch within one
                // hour of the last successful one is served from the cache.
                minimumFetchIntervalInSeconds = 60 * 60
            }
        )
    }

    /**
     * Collectors see this default value until the first fetch completes.
     */
    private val _configFlow = MutableStateFlow(
        BelbetecRemoteConfiguration()
    )

    override val config: StateFlow<BelbetecRemoteConfiguration> = _configFlow

    init {
        // Only this launch calls fetch, so each instance fetches once.
        launch {
            fetch()
        }
        launch {
            // Collecting a StateFlow never completes, so this coroutine stays active as long as
            // job does. Each value it observes, including the initial default, reaches
            // SplashSettingsSaver.
            _configFlow.collect(SplashSettingsSaver(this@RemoteConfigManagerImpl))
        }
    }

    /**
     * Reads the currently activated values without fetching. A missing key yields the library's
     * static default, for example false for booleans and 0 for longs.
     */
    private fun getConfigInt(): BelbetecRemoteConfiguration {
        val paperSaleAgentLogoTintColor =
            remoteConfig.getString(KEY_PAPER_SALE_LOGO_TINT_COLOR)

        val gameMultiplierAnimation = remoteConfig.getString(KEY_GAME_MULTIPLIER_ANIMATION)

        val isTurboRouletteButtonEnabled = remoteConfig.getBoolean(KEY_ENABLE_ROULETTE_TURBO_MODE)

        val numberOfNextDrawCountDownTimers =
            remoteConfig.getLong(KEY_NUMBER_OF_NEXT_DRAW_COUNTDOWN_TIMERS)

        val maxRouletteBetsAmount = remoteConfig.getLong(KEY_DEFAULT_MAX_ROULETTE_BETS_AMOUNT)

        val activeDrawHoursLimit = remoteConfig.getLong(KEY_ACTIVE_DRAW_HOURS_AMOUNT)

        val paymentConfigs = remoteConfig.getString(KEY_PAYMENT_CONFIG)

        val promoBars = remoteConfig.getString(KEY_PROMO_BARS)

        val homeScreenBackgroundColor = remoteConfig.getString(KEY_HOME_BACKGROUND_COLOR)

        val homeScreenBackgroundImageUrl = remoteConfig.getString(KEY_HOME_BACKGROUND_IMAGE)

        val teamNamesMapping = remoteConfig.getString(KEY_TEAM_NAMES_MAPPING)

        val crashAutoCashoutPresets = remoteConfig.getString(KEY_CRASH_AUTO_CASHOUT_PRESETS)

        val isBooboolBannerEnabled = remoteConfig.getBoolean(KEY_ENABLE_BOOBOOL_BANNER)

        val splashScreenSettings = remoteConfig.getString(KEY_SPLASH_SCREEN_SETTINGS)

        val biPromotionHomeTitleConfig =
            remoteConfig.getString(KEY_PROMOTION_SEPARATOR_ON_HOME_PAGE_TITLE)

        // Each JSON value becomes null when it is malformed (JsonEncodingException), its shape
        // does not match (JsonDataException) or the input is empty or cut short (EOFException).
        // The fallbacks below then give empty collections.
        val paymentConfigsRemoteConfig = try {
            moshiPaymentConfig.fromJson(paymentConfigs)
        } catch (ex: JsonEncodingException) {
            null
        } catch (ex: JsonDataException) {
            null
        } catch (eof: EOFException) {
            null
        }

        val promoBarsList = try {
            moshiPromoBars.fromJson(promoBars)
        } catch (ex: JsonEncodingException) {
            null
        } catch (ex: JsonDataException) {
            null
        } catch (eof: EOFException) {
            null
        }

        val teamNamesMappingList = try {
            moshiTeamNamesMapping.fromJson(teamNamesMapping)
        } catch (ex: JsonEncodingException) {
            null
        } catch (ex: JsonDataException) {
            null
        } catch (eof: EOFException) {
            null
        }

        val promotionHomeTitleConfig = try {
            moshiPromotionHomeTitleConfig.fromJson(biPromotionHomeTitleConfig)
        } catch (ex: JsonEncodingException) {
            null
        } catch (ex: JsonDataException) {
            null
        } catch (eof: EOFException) {
            null
        }

        // Unlike the three collections above, this value and the title map stay null when parsing
        // fails; SplashSettingsSaver then has nothing to save.
        val splashScreenSettingsConfig = try {
            splashScreenSettingsAdapter.fromJson(splashScreenSettings)
        } catch (ex: JsonEncodingException) {
            null
        } catch (ex: JsonDataException) {
            null
        } catch (eof: EOFException) {
            null
        }

        // Long values are narrowed with toInt, which keeps only the low 32 bits; a remote value of
        // 4294967297 becomes 1.
        return BelbetecRemoteConfiguration(
            paperSaleAgentLogoTintColor = paperSaleAgentLogoTintColor,
            gameMultiplierAnimation = GameMultiplierAnimation.fromValue(gameMultiplierAnimation),
            numberOfNextDrawCountDownTimers = numberOfNextDrawCountDownTimers,
            enableRouletteTurboButton = isTurboRouletteButtonEnabled,
            maxRouletteBetsAmount = maxRouletteBetsAmount.toInt(),
            activeDrawHoursLimit = activeDrawHoursLimit.toInt(),
            paymentConfig = paymentConfigsRemoteConfig ?: emptyMap(),
            promoBars = promoBarsList ?: emptyList(),
            homeScreenBackgroundColor = homeScreenBackgroundColor,
            homeScreenBackgroundImageUrl = homeScreenBackgroundImageUrl,
            teamNamesMapping = teamNamesMappingList ?: emptyList(),
            crashAutoCashoutPresets = crashAutoCashoutPresets
                .split(",")
                .mapNotNull { it.toBigDecimalOrNull() }
                // Fallback presets when the remote value has no valid numbers
                .ifEmpty {
                    // For a remote value of "1.5,2,abc" the split gives three parts, "abc" is
                    // dropped, and the presets are [1.5, 2]. A value such as "abc" gives this
                    // eight-item list instead.
                    listOf(
                        BigDecimal("2"),
                        BigDecimal("5"),
                        BigDecimal("10"),
                        BigDecimal("20"),
                        BigDecimal("50"),
                        BigDecimal("100"),
                        BigDecimal("500"),
                        BigDecimal("1000"),
                    )
                },
            promotionSeparatorOnHomePageTitle = promotionHomeTitleConfig,
            enableBooboolBanner = isBooboolBannerEnabled,
            splashScreenSettings = splashScreenSettingsConfig,
        )
    }

    /**
     * The publishing listener is attached before await. The flow is therefore updated from the
     * listener even when the task fails, and the exception from await is then swallowed below.
     */
    private suspend fun fetch() {
        try {
            remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener {
                    // A Task listener added without an executor runs on the main thread, so this
                    // parsing happens there and not in the IO context. tryEmit on a
                    // MutableStateFlow always succeeds and replaces the current value.
                    _configFlow.tryEmit(getConfigInt())
                }
                .await()
        } catch (ex: Exception) {
            // Fetch failures are ignored; the listener still publishes the current values.
        }
    }

    /**
     * Parameter names read by getConfigInt. Changing one reads a different Remote Config
     * parameter, which falls back to that type's default when it is absent.
     */
    companion object {
        private const val KEY_PAPER_SALE_LOGO_TINT_COLOR = "paperSaleAgentLogoTintColor"
        private const val KEY_GAME_MULTIPLIER_ANIMATION = "gameMultiplierAnimation"
        private const val KEY_ENABLE_ROULETTE_TURBO_MODE = "enableRouletteTurboButton"
        private const val KEY_NUMBER_OF_NEXT_DRAW_COUNTDOWN_TIMERS =
            "numberOfNextDrawCountDownTimers"
        private const val KEY_DEFAULT_MAX_ROULETTE_BETS_AMOUNT = "maxRouletteBetsAmount"
        private const val KEY_ACTIVE_DRAW_HOURS_AMOUNT = "activeDrawHoursLimit"
        private const val KEY_PAYMENT_CONFIG = "paymentConfig"
        private const val KEY_PROMO_BARS = "promoBars"
        private const val KEY_HOME_BACKGROUND_COLOR = "homeScreenBackgroundColor"
        private const val KEY_HOME_BACKGROUND_IMAGE = "homeScreenBackgroundImageUrl"
        private const val KEY_TEAM_NAMES_MAPPING = "teamNamesMapping"
        private const val KEY_CRASH_AUTO_CASHOUT_PRESETS = "crashAutoCashoutPresets"
        private const val KEY_ENABLE_BOOBOOL_BANNER = "enableBooboolBanner"
        private const val KEY_SPLASH_SCREEN_SETTINGS = "splashScreenSettings"
        private const val KEY_PROMOTION_SEPARATOR_ON_HOME_PAGE_TITLE =
            "promotionSeparatorOnHomePageTitle"
    }
}
