package com.belbetec.screen.transfers

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.R
import com.belbetec.playerapp.base.R as BaseR

/**
 * TopAppBar is still an experimental Material3 API, so it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferErrorDialogContent(
    message: String,
    onFinish: () -> Unit = {},
) {
    // Both the back icon and the OK button call onFinish, so either one leaves the screen the same
    // way.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { onFinish() }) {
                        Image(
                            painterResource(R.drawable.ic_back),
                            contentDescription = null
                        )
                    }
                },
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .padding(innerPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.size(16.dp))

            Image(
                painter = painterResource(BaseR.drawable.ic_no_transfered),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.size(16.dp))
            // The message is shown as given, and line breaks in it are kept, as the previews' "\n"
            // shows; every line is centred.
            Text(
                text = message,
                style = TextStyle(
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurface,
                ),
            )

            // Weighted spacer takes all height the other children leave, so the OK button always
            // sits at the bottom; this relies on the Column filling the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Padding comes before fillMaxWidth, so the button keeps a 16dp margin on each side
            // instead of touching the screen edges.
            BelbetecFilledButton(
                text = stringResource(BaseR.string.button_ok),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                onClick = { onFinish() }
            )
        }
    }
}

/**
 * Light and dark previews check that the theme colours read on both backgrounds.
 */
@Composable
@Preview
private fun Preview() {
    MBAppTheme {
        TransferErrorDialogContent(
            message = "transaction failed \n contact Acme Finance operator",
            onFinish = {}
        )
    }
}

@Composable
@Preview
private fun PreviewDark() {
    MBAppTheme(darkTheme = true) {
        TransferErrorDialogContent(
            message = "transaction failed \n contact Acme Finance operator",
            onFinish = {}
        )
    }
}
