/*
 * Shows a screen listing legal and support articles above a block of support contacts. `onCreate`
 * builds the article rows, each with its own click lambda, and hands them to
 * `LegalAndSupportContent` along with `onAction` and a finishing exit callback. The composables
 * keep no state: article taps run the row's lambda, and contact taps send a
 * `LegalAndSupportAction` back to `onAction`, which starts the matching intent. The theme follows
 * the dark-theme flow from the injected preferences storage.
 */
package com.belbetec.screen.legal

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belbetec.auth.article.Article
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.common.util.dial
import com.belbetec.screen.feedback.FeedbackActivity
import org.koin.android.ext.android.inject
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.auth.R as AuthR
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as playerR

/**
 * These four keys are the first `ArticleItem` argument in both `onCreate` and the preview, so both
 * lists carry identical keys.
 */
private const val ARTICLE_TERMS_OF_SERVICE = "article_terms"
private const val ARTICLE_GAMING_POLICY = "article_gaming"
private const val ARTICLE_FAQ = "article_faq"
private const val ARTICLE_WRITE_A_MESSAGE = "article_write_a_message"

/**
 * Legal & support: the articles open in a Custom Tab, "write a message" opens the feedback form;
 * the support numbers dial, WhatsApp and Telegram open a chat with the first one.
 */
class LegalAndSupportActivity : BaseActivity() {

	companion object {
		/**
		 * The intent carries no extras, because the screen needs no input.
		 */
		fun newIntent(context: Context) = Intent(context, LegalAndSupportActivity::class.java)
	}

	/**
	 * Koin resolves this lazily, on first access inside `setContent`.
	 */
	private val themePreferenceStorage: UIThemePreferencesStorage by inject()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The list order is the display order.
		val articles = listOf(
			ArticleItem(ARTICLE_TERMS_OF_SERVICE, AuthR.string.article_terms_of_service) { openArticle(Article.TERMS_OF_SERVICE) },
			ArticleItem(ARTICLE_GAMING_POLICY, AuthR.string.article_gaming_policy) { openArticle(Article.GAMING_POLICY) },
			ArticleItem(ARTICLE_FAQ, AuthR.string.article_faq) { openArticle(Article.FAQ) },
			ArticleItem(ARTICLE_WRITE_A_MESSAGE, R.string.article_write_a_message) {
				// The lambda has no receiver, so `this` is the activity and serves as the
				// `Context` for the feedback intent.
				startActivity(FeedbackActivity.newIntent(this))
			},
		)
		setContent {
			// With `initial = true` the first frame is dark until the flow emits, so a light-theme
			// user can briefly see dark colors.
			val darkTheme by themePreferenceStorage.darkTheme().collectAsState(initial = true)
			MBAppTheme(darkTheme) {
				// `::onAction` is bound to this activity, and the back arrow's `onExit` closes the
				// activity with `finish()`.
				LegalAndSupportContent(articles, ::onAction) { finish() }
			}
		}
	}

	private fun onAction(action: LegalAndSupportAction) {
		// The chat links need bare digits, so every other character is dropped: "+12 345-67"
		// becomes "1234567". This runs on every action, including the dial actions, which do not
		// use it.
		val supportPhone = getString(AuthR.string.support_phone_number).filter { it.isDigit() }
		when (action) {
			// The dial actions pass the formatted resource strings to `dial()` unfiltered, and the
			// second number comes from a different resource module than the first.
			LegalAndSupportAction.DialPhone1 -> startActivity(getString(AuthR.string.support_phone_number).dial())
			LegalAndSupportAction.DialPhone2 -> startActivity(getString(playerR.string.support_phone_number2).dial())
			LegalAndSupportAction.ContactViaWhatsApp ->
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$supportPhone")))
			LegalAndSupportAction.ContactViaTelegram ->
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+$supportPhone")))
		}
	}
}

/**
 * Every effect leaves through `action` or `onExit`, so previews can pass no-op lambdas; the opt-in
 * is needed because `TopAppBar` is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegalAndSupportContent(articles: List<ArticleItem>, action: (LegalAndSupportAction) -> Unit, onExit: () -> Unit) {
	Scaffold(
		topBar = {
			TopAppBar(
				title = { Text("Legal & Support") },
				navigationIcon = {
					IconButton(onClick = { onExit() }) {
						Icon(
							Icons.AutoMirrored.Filled.ArrowBack,
							contentDescription = "Back arrow"
						)
					}
				}
			)
		}
	) { paddingValues ->
		Column(
			modifier = Modifier
				.padding(paddingValues)
				.fillMaxWidth()
				.wrapContentHeight()
				.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Rows appear in list order, and the weighted spacer takes the height left after them,
			// pushing the contact block to the bottom of the content area.
			articles.forEach { item -> ArticleItemComposable(item) }
			Spacer(modifier = Modifier.weight(1f))
			Row(
				modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Bottom
			) {
				Column(
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					Text(
						text = stringResource(playerR.string.label_contact_number),
						modifier = Modifier
							.padding(bottom = 8.dp)
							.wrapContentHeight(),
						style = TextStyle(
							color = MaterialTheme.colorScheme.onSurface,
							fontSize = 12.sp,
							fontWeight = FontWeight.Normal,
							fontFamily = FontFamily(
								Font(DesignR.font.space_grotesk_regular)
							)
						)
					)
					// The text shown here is the same resource string that `DialPhone1` dials, so
					// changing the resource changes both the label and the number.
					Text(
						text = stringResource(AuthR.string.support_phone_number),
						modifier = Modifier
							.padding(bottom = 8.dp)
							.clickable { action(LegalAndSupportAction.DialPhone1) }
							.wrapContentHeight(),
						style = TextStyle(
							color = MaterialTheme.colorScheme.primary,
							fontSize = 16.sp,
							fontFamily = FontFamily(
								Font(DesignR.font.space_grotesk_medium)
							)
						)
					)
					// This text is paired with `DialPhone2` and reads the second number's resource
					// from the player module.
					Text(
						text = stringResource(playerR.string.support_phone_number2),
						modifier = Modifier
							.padding(bottom = 8.dp)
							.clickable { action(LegalAndSupportAction.DialPhone2) }
							.wrapContentHeight(),
						style = TextStyle(
							color = MaterialTheme.colorScheme.primary,
							fontSize = 16.sp,
							fontFamily = FontFamily(
								Font(DesignR.font.space_grotesk_medium)
							)
						)
					)
				}
				// This weighted spacer pushes the two chat icons to the end of the row, away from
				// the numbers.
				Spacer(modifier = Modifier.weight(1f))
				IconButton(onClick = { action(LegalAndSupportAction.ContactViaWhatsApp) }) {
					Icon(
						painterResource(DesignR.drawable.ic_whatsapp),
						contentDescription = "Contact via whatsapp icon",
					)
				}
				// This keeps a fixed 4dp gap between the WhatsApp and Telegram buttons.
				Spacer(modifier = Modifier.size(4.dp))
				IconButton(onClick = { action(LegalAndSupportAction.ContactViaTelegram) }) {
					Icon(
						painterResource(DesignR.drawable.ic_telegram),
						contentDescription = "Contact via telegram icon",
					)
				}

			}
		}
	}
}

@Composable
fun ArticleItemComposable(article: ArticleItem) {
	// `clickable` comes before `padding`, so the whole 56dp row, padding included, responds to
	// taps and runs the item's lambda.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(56.dp)
			.clickable { article.action() }
			.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start
	) {
		// `weight(1f)` gives the title all width not used by the chevron, which keeps the chevron
		// at the row's end even for long titles.
		Text(
			modifier = Modifier
				.weight(1f)
				.wrapContentHeight(),
			text = stringResource(article.title),
			style = TextStyle(
				color = MaterialTheme.colorScheme.onSurface,
				fontSize = 16.sp,
				fontWeight = FontWeight.Normal,
				fontFamily = FontFamily(
					Font(DesignR.font.space_grotesk_regular)
				)
			)
		)
		// The description is null because the icon is decorative; the title text already labels
		// the row.
		Icon(
			imageVector = Icons.Filled.ChevronRight,
			contentDescription = null,
			tint = MaterialTheme.colorScheme.onSurface
		)
	}
}

/**
 * `PreviewLightDark` renders this preview once in light mode and once in dark mode.
 */
@PreviewLightDark
@Composable
private fun Preview() {
	// These are the same keys and titles as in `onCreate`, but with empty actions, so taps in the
	// preview do nothing.
	val items = listOf(
		ArticleItem(ARTICLE_TERMS_OF_SERVICE, AuthR.string.article_terms_of_service, action = {}),
		ArticleItem(ARTICLE_GAMING_POLICY, AuthR.string.article_gaming_policy, action = {}),
		ArticleItem(ARTICLE_FAQ, AuthR.string.article_faq, action = {}),
		ArticleItem(ARTICLE_WRITE_A_MESSAGE, R.string.article_write_a_message, action = {}),
	)
	// `MBAppTheme` is called here without the dark-theme argument, so its default applies.
	MBAppTheme {
		LegalAndSupportContent(items, action = {}) {}
	}
}
