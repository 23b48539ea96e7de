/*
 * Builds the legal and support screen: a vertical list of four fixed entries and two tappable
 * support phone numbers. Each entry carries a string key, and the adapter's click callback matches
 * that key either to open the corresponding Article in a Custom Tab or to start FeedbackActivity
 * for the message entry. The phone numbers are read from string resources and passed to dial, and
 * the Intent it returns is started directly.
 */
package app.screen.legal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.feedback.FeedbackActivity
import com.belbetec.androidapp.databinding.ActivityLegalAndSupportBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.util.dial
import com.belbetec.playerapp.R

class LegalAndSupportActivity : BaseActivity() {

    companion object {
        /**
         * Each key only needs to be unique and to match between the list built in onCreate and the
         * when in the click callback.
         */
        private const val ARTICLE_TERMS_OF_SERVICE = "article_terms"
        private const val ARTICLE_GAMING_POLICY = "article_gaming"
        private const val ARTICLE_FAQ = "article_faq"
        private const val ARTICLE_WRITE_A_MESSAGE = "article_write_a_message"

        fun newIntent(context: Context) = Intent(context, LegalAndSupportActivity::class.java)
    }

    private lateinit var binding: ActivityLegalAndSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any other access; reading it
        // earlier would throw.
        binding = ActivityLegalAndSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_legal)
        val articles = listOf(
            ArticleItem(ARTICLE_TERMS_OF_SERVICE, R.string.article_terms_of_service),
            ArticleItem(ARTICLE_GAMING_POLICY, R.string.article_gaming_policy),
            ArticleItem(ARTICLE_FAQ, R.string.article_faq),
            ArticleItem(ARTICLE_WRITE_A_MESSAGE, R.string.article_write_a_message))
        val recyclerView = binding.recyclerView
        recyclerView.run {
            layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            adapter = ArticlesAdapter(articles).apply {
                onArticleSelected = {
                    when (it.key) {
                        ARTICLE_TERMS_OF_SERVICE -> openArticle(Article.TERMS_OF_SERVICE)
                        ARTICLE_GAMING_POLICY -> openArticle(Article.GAMING_POLICY)
                        ARTICLE_FAQ -> openArticle(Article.FAQ)
                        ARTICLE_WRITE_A_MESSAGE -> startActivity(FeedbackActivity.newIntent(this@LegalAndSupportActivity))
                    }
                }
            }
            addItemDecoration(DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(this@LegalAndSupportActivity, com.belbetec.base.R.drawable.divider)!!)
            })
        }

        binding.textViewContactNumber.setOnClickListener {
            startActivity(dial(getString(R.string.support_phone_number)))
        }

        binding.textViewContactNumber2.setOnClickListener {
            startActivity(dial(getString(R.string.support_phone_number2)))
        }
    }
}
