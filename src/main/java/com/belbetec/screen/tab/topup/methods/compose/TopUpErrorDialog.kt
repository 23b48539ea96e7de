/*
 * Shows a dismissible error banner for the top-up screen: a rounded surface in the theme's error
 * color holding an alert icon, the message and a close button in one row. The caller supplies the
 * message, the close callback and the outer modifier. The composable holds no state, so whether
 * the banner is shown is decided entirely by the caller. A preview renders it inside the app
 * theme.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.design.R as DesignR

@Composable
fun TopUpErrorDialog(message: String, onClose: () -> Unit, modifier: Modifier = Modifier) {
	Surface(
		modifier = modifier,
		shape = RoundedCornerShape(10.dp),
		color = MaterialTheme.colorScheme.error,
		tonalElevation = 0.dp,
		shadowElevation = 8.dp
	) {
		// The row is fixed at 270dp wide whatever the outer modifier allows, so long messages wrap
		// instead of widening the banner.
		Row(
			modifier = Modifier
				.padding(start = 12.dp, top = 12.dp, end = 4.dp, bottom = 12.dp)
				.width(270.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Image(
				painter = painterResource(id = R.drawable.ic_alert_payment_method),
				contentDescription = null
			)

			// weight(1f) gives the text all width left after the icon and close button, keeping
			// the button at the right edge.
			Text(
				text = message,
				modifier = Modifier
					.padding(start = 16.dp)
					.weight(1.0f),
				style = TextStyle(
					color = MaterialTheme.colorScheme.onError,
					fontSize = 14.sp,
					fontFamily = FontFamily(
						Font(resId = DesignR.font.roboto_regular)
					)
				)
			)

			// Tapping only calls onClose; the banner stays until the caller removes it from
			// composition.
			IconButton(onClick = { onClose() }) {
				// The close icon is tinted with the surface color, not the onError color used by
				// the text.
				Image(
					imageVector = Icons.Default.Close,
					contentDescription = null,
					colorFilter = ColorFilter.tint(
						color = MaterialTheme.colorScheme.surface
					)
				)
			}
		}
	}
}

@Preview(showBackground = true)
@Composable
private fun TopUpErrorDialogPreview() {
	MBAppTheme {
		// The long sample message shows wrapping inside the fixed width.
		TopUpErrorDialog(message = "Thank you for contributing your ideas and feedbacks. You may have helped us improve our product better.", onClose = {  })
	}
}
