/*
 * Inflates view_bets_footer into itself and shows a total amount and a prize. Every constructor
 * runs init, so both text views are looked up before either setter can be called.
 */
package app.view.bet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R
import java.math.BigDecimal

class BetsFooterView : ConstraintLayout {

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init()
  }

  private lateinit var textViewAmount: TextView
  private lateinit var textViewPrize: TextView

  private fun init() {
    ConstraintLayout.inflate(context, R.layout.view_bets_footer, this)
    textViewAmount = findViewById(com.belbetec.keno.R.id.textViewAmount)
    textViewPrize = findViewById(R.id.textViewPrize)
  }

  fun setAmount(value: Long) {
    textViewAmount.setText(value.toString())
  }

  fun setPrize(value: Long) {
    val bdValue = BigDecimal.valueOf(value)
    textViewPrize.setText(bdValue.toMoneyFlooredFormat())
    // A zero or negative prize hides the text entirely instead of showing a zero amount.
    textViewPrize.setVisibility(if (value > 0) View.VISIBLE else View.GONE)
  }

}
