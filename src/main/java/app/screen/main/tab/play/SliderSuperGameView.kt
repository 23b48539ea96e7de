/*
 * Shows a tappable card for one draw configuration and passes taps to an optional callback. Every
 * constructor calls init, which inflates the layout into this view and looks up the child views.
 * setGameConfig fills those views from the first game entry and the draw date. It also installs a
 * click listener that passes the same config to onSuperGamePlaceABetPressed.
 */
package app.screen.main.tab.play

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util.setBackgroundTint

import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.playerapp.R

class SliderSuperGameView : ConstraintLayout {

    private lateinit var textViewCardGameName: TextView
    private lateinit var textViewCardNextDrawBet: TextView
    private lateinit var imageViewGameLogo: ImageView
    private lateinit var textViewAmount: TextView
    private lateinit var textViewCardNextDrawDate: TextView

    /**
     * The callback is read when the tap happens, so setting it after setGameConfig still takes
     * effect; while it is null, taps do nothing.
     */
    var onSuperGamePlaceABetPressed: ((DrawConfigResponse) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Inflating with this as the root attaches the children directly, so the findViewById
        // calls below find them.
        inflate(context, R.layout.fragment_slider_super_game, this)

        textViewCardGameName = findViewById(com.belbetec.keno.R.id.textViewCardGameName)
        textViewCardNextDrawBet = findViewById(com.belbetec.keno.R.id.textViewCardNextDrawBet)
        imageViewGameLogo = findViewById(com.belbetec.keno.R.id.imageViewGameLogo)
        textViewAmount = findViewById(com.belbetec.keno.R.id.textViewAmount)
        textViewCardNextDrawDate = findViewById(com.belbetec.keno.R.id.textViewCardNextDrawDate)

        setBackgroundResource(com.belbetec.base.R.drawable.next_draw_card_background)
    }

    fun setGameConfig(gameConfig: DrawConfigResponse) {
        // Only the first entry in games is shown, and an empty list throws.
        val gameSetting = gameConfig.games.firstOrNull() ?: throw RuntimeException("Game has no settings.")

        textViewCardGameName.setText(gameSetting.gameSettings.game.nameRes)
        imageViewGameLogo.setImageResource(gameSetting.gameSettings.game.logoRes)
        setBackgroundTint(this, gameSetting.gameSettings.game.colorRes)
        // A null fixedBet leaves the text empty.
        textViewCardNextDrawBet.text = gameSetting.gameSettings.fixedBet?.toMoneyFlooredFormat()?.toString() ?: ""
        // A null prizeFond leaves the text empty; otherwise the floored amount gets a G suffix.
        textViewAmount.text = gameSetting.gameSettings.prizeFond?.let { "${it.toMoneyFlooredFormat()}G" } ?: ""
        // The text is the draw time name, a comma, then the display date formatted with
        // SUPER_GAME_DATE_FORMATTER.
        textViewCardNextDrawDate.text = "${gameConfig.drawDate.drawTime.timeName}, " +
                "${SUPER_GAME_DATE_FORMATTER.format(gameConfig.drawDate.displayDrawDateTimeUtc)}"
        textViewCardNextDrawDate.setCompoundDrawablesWithIntrinsicBounds(
            com.belbetec.base.R.drawable.ic_midday_white,
            0,
            0,
            0
        )

        // Each call replaces the previous listener, and the lambda keeps the config from this
        // call.
        setOnClickListener {
            onSuperGamePlaceABetPressed?.invoke(gameConfig)
        }
    }
}
