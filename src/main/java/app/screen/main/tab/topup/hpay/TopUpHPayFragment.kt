/*
 * Takes a top-up amount from the user, passes each edit and the send or buy action to
 * TopUpHPayViewModel, and mirrors its button-enabled flag and view state onto the layout. When the
 * view model emits ProceedToWebView, the fragment turns the request data into name/value pairs and
 * fills an HTML form template from assets with them. It writes that page to the external cache and
 * opens it through a FileProvider URI in a Chrome custom tab. Errors while building or launching
 * the page show an error dialog.
 */
package app.screen.main.tab.topup.hpay

import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.util.getCustomTabsPackages
import com.belbetec.androidapp.databinding.FragmentTabTopupHPayBinding
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentResponse
import com.belbetec.common.arch.BaseFragment
import com.belbetec.base.moshi
import com.belbetec.util.observeNonNull
import com.belbetec.util.hideKeyboard
import com.belbetec.playerapp.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.io.File
import java.io.FileOutputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpHPayFragment : BaseFragment() {

    private val binding by viewBinding(FragmentTabTopupHPayBinding::bind)
    private val viewModel: TopUpHPayViewModel by viewModel()

    companion object {
        private const val REDIRECT_FILE_NAME = "redirect.html"
        private const val H_PAY_TEMPLATE_HTML_FILE = "h_pay.html"

        fun newInstance() = TopUpHPayFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tab_topup_h_pay, container, false)

    @Suppress("NestedBlockDepth")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // not interested
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Because this is let rather than ?.let, the block runs even for a null sequence,
                // so the view model then receives an empty string.
                charSequence?.toString().let {
                    viewModel.onAmountChanged(it ?: "")

                }
            }

            override fun afterTextChanged(charSequence: Editable?) {
                // not interested
            }
        })

        // Only the send action is consumed; returning false for any other action leaves it to the
        // default editor handling.
        binding.editTextAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboard(binding.editTextAmount)
                viewModel.startPayFlow()
                return@setOnEditorActionListener true
            }
            false
        }
        // Unlike the keyboard send path, the button starts the flow without hiding the keyboard.
        binding.buttonBuy.setOnClickListener {
            viewModel.startPayFlow()
        }

        observeNonNull(viewModel.buttonTopUpEnabled) { btnEnabled ->
            binding.buttonBuy.isEnabled = btnEnabled
        }

        observeNonNull(viewModel.viewState) { state ->
            when (state) {
                TopUpHPayViewModel.ViewState.Loading -> {
                    binding.progressLayout.visibility = View.VISIBLE
                }
                TopUpHPayViewModel.ViewState.Ready -> {
                    binding.progressLayout.visibility = View.GONE
                }

                is TopUpHPayViewModel.ViewState.ProceedToWebView -> {
                    // The flag is stored on the state object itself, so a re-delivered
                    // ProceedToWebView, for example after the view is recreated, does not open the
                    // browser a second time.
                    if (!state.executoed) {
                        state.executoed = true
                        openFlow(state.requestData)
                    }
                    binding.progressLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads the whole asset as UTF-8 text and closes the reader afterwards.
     */
    private fun getStringFromInputStream(assetManager: AssetManager, fileName: String): String =
            assetManager.open(fileName).bufferedReader().use { it.readText() }

    @Suppress("SwallowedException")
    private fun openFlow(requestData: HPayPaymentResponse) {
        val browsers = requireContext().getCustomTabsPackages()
        // The first custom-tabs package whose name contains "chrome" is used; if there is none, an
        // error dialog is shown and nothing is launched.
        val isChromeFound = browsers.find { it.activityInfo.packageName.contains("chrome") }
        isChromeFound ?: run {
            showErrorDialog("Chrome browser is required for proper work of HPay top up payment flow.")
            return
        }
        val params = mutableMapOf<String, Any?>()
        // Serializes RequestData to JSON and reads it back as a map, so the form field names are
        // RequestData's JSON property names.
        val requestDataParams = moshi.adapter<HPayPaymentResponse.RequestData>(
                HPayPaymentResponse.RequestData::class.java)
                .toJson(requestData.requestData)
        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val jsonAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(type)
        // If the parse yields null, params stays empty and the form gets no fields.
        jsonAdapter.fromJson(requestDataParams)?.let {
            params.putAll(it)
        }
        try {
            // Always the same file name, and FileOutputStream truncates it, so each call
            // overwrites the previous page.
            val localFile = File(activity?.externalCacheDir, REDIRECT_FILE_NAME)
            localFile.deleteOnExit()
            val template = getStringFromInputStream(requireActivity().assets, H_PAY_TEMPLATE_HTML_FILE)
            // Each entry becomes a hidden input with its key and value HTML-encoded. For example,
            // amount=10 becomes <input type="hidden" name="amount" value="10" />, and a null value
            // becomes the text "null".
            val hPayFields = params.map {
                String.format("<input type=\"hidden\" name=\"%s\" value=\"%s\" />",
                        TextUtils.htmlEncode(it.key), TextUtils.htmlEncode(it.value.toString()))
            }
            // The method and enctype are fixed to a POST with URL-encoded fields; the target URL
            // is HTML-encoded like the fields.
            template.replace("{{url}}", TextUtils.htmlEncode(requestData.requestUrl))
                    .replace("{{method}}", "POST")
                    .replace("{{enctype}}", "application/x-www-form-urlencoded")
                    .replace("{{fields}}", hPayFields.joinToString("\n"))
                    .let {
                        FileOutputStream(localFile).use { fos ->
                            fos.write(it.toByteArray())
                        }
                    }
            // The authority must match the FileProvider declared in the manifest, otherwise
            // getUriForFile throws and the generic catch below shows the error dialog.
            val uri = FileProvider.getUriForFile(requireContext(), "com.belbetec.playerapp.file_provider",
                    localFile)
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                val params = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(requireContext(),
                                com.belbetec.base.R.color.colorPrimary))
                        .build()
                setDefaultColorSchemeParams(params)
            }.build()

            // Pins the intent to the Chrome package found above, and grants it read access so it
            // can open the content URI.
            customTabsIntent.intent.setPackage(isChromeFound?.activityInfo?.packageName)
            customTabsIntent.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            customTabsIntent.launchUrl(requireContext(), uri)
        } catch (ex: java.io.IOException) {
            getString(com.belbetec.base.R.string.error_h_pay_failed).also { showErrorDialog(it) }
            ex.printStackTrace()
        } catch (ex: Exception) {
            getString(com.belbetec.base.R.string.error_h_pay_failed).also { showErrorDialog(it) }
            ex.printStackTrace()
        }
    }
}
