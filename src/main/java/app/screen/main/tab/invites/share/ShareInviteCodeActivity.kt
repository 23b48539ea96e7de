/*
 * Shows the user's invite code, a download link and a list of apps to share through, and lets the
 * user copy the code by tapping its panel. The activity only renders what ShareInviteCodeViewModel
 * publishes. appIntent supplies the code and app list, and a tap on a list item is passed back
 * through shareToApp. Each shareIntent value is given to share with its plain, HTML and package
 * fields. Copying is also left to the view model, and the activity itself only plays the highlight
 * feedback.
 */
package app.screen.main.tab.invites.share

import android.content.Context
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.share
import com.belbetec.androidapp.databinding.ActivityShareInviteCodeBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareInviteCodeActivity : BaseActivity() {

    private lateinit var binding: ActivityShareInviteCodeBinding

    private val viewModel by viewModel<ShareInviteCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShareInviteCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_invite_code)

        // Briefly highlights the code panel and shows a check mark after copying
        binding.panelInviteCode.setOnClickListener {
            viewModel.copyCodeToClipboard()
            (binding.panelInviteCode.background as TransitionDrawable).startTransition(ANIMATION_DURATION)
            binding.buttonCopyToClipboard.setImageResource(com.belbetec.base.R.drawable.ic_check_white_24dp)
            // After COPY_LAYOUT_ANIMATION_TIMEOUT the fade is reversed and the copy icon comes
            // back. Each tap posts its own reset.
            Handler(Looper.getMainLooper()).postDelayed({
                (binding.panelInviteCode.background as TransitionDrawable).reverseTransition(ANIMATION_DURATION)
                binding.buttonCopyToClipboard.setImageResource(com.belbetec.base.R.drawable.ic_content_copy_black_24dp)
            }, COPY_LAYOUT_ANIMATION_TIMEOUT)
        }
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            val itemDecoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
            // The !! throws here if the divider drawable cannot be loaded.
            itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.context, com.belbetec.base.R.drawable.divider_68dp)!!)
            recyclerView.addItemDecoration(itemDecoration)
        }


        observeNonNull(viewModel.appIntent) {
            with(binding) {
                textViewInviteCode.text = it.code
                // Each appIntent value builds a new adapter, so the whole list is replaced.
                recyclerView.adapter = ShareToAdapter(it.apps) { shareApp -> viewModel.shareToApp(shareApp) }
            }
        }
        observeNonNull(viewModel.shareIntent) { share(this, it.messagePlain, it.messageHtml, it.packageName) }
        observeNonNull(viewModel.deepLink) { binding.textViewAppDownloadLink.text = it }

    }

    companion object {
        /**
         * Milliseconds, as the Int that TransitionDrawable's transition methods take.
         */
        private const val ANIMATION_DURATION = 300
        /**
         * Milliseconds before the copy feedback is undone, as the Long postDelayed takes.
         */
        private const val COPY_LAYOUT_ANIMATION_TIMEOUT = 1000L

        fun newIntent(context: Context): Intent {
            return Intent(context, ShareInviteCodeActivity::class.java)
        }
    }

}
