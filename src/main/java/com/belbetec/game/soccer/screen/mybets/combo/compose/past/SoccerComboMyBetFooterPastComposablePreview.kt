/*
 * Previews SoccerComboMyBetFooterCurrentComposable inside MBAppTheme with the Points view currency
 * and the checkout details returned by previewSoccerComboCheckoutDetailsWon().
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.past
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal

/**
 * Without showBackground the preview has no default background, so only what the footer and the
 * theme draw is visible.
 */
@Preview
@Composable
fun PreviewAcceptedWithInsurance() {
    MBAppTheme {
        // The currency goes in positionally as the first argument and the checkout by name, which
        // Kotlin allows because positional arguments come first. What the footer shows follows the
        // values that previewSoccerComboCheckoutDetailsWon() returns.
        SoccerComboMyBetFooterCurrentComposable(CurrencyViewCurrency.Points, checkout = previewSoccerComboCheckoutDetailsWon())
    }
}
