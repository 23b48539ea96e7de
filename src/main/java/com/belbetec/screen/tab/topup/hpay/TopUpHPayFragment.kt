/*
 * Collects a top-up amount, passes each edit to TopUpHPayViewModel and lets the view model decide
 * when the buy button is enabled and when the pay flow moves forward. The send key and the buy
 * button both call startPayFlow and set RESULT_OK on the host activity. The observed view state
 * toggles the progress overlay and shows error dialogs. On ProceedToWebView, openFlow turns the
 * payment request data into hidden form fields in an asset HTML template, writes the page to the
 * cache, and opens it through a FileProvider URI in a Chrome custom tab.
 */
package com.belbetec.screen.tab.topup.hpay

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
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
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentResponse
import com.belbetec.playerapp.base.util.getCustomTabsPackages
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTabTopupHPayBinding
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observeNonNull
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.io.File
import java.io.IOException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpHPayFragment : BaseFragment() {

    companion object {
        /**
         * Asset template whose {{url}}, {{method}}, {{enctype}} and {{fields}} placeholders are
         * filled in by openFlow.
         */
        private const val H_PAY_TEMPLATE_HTML_FILE = "h_pay.html"
        /**
         * Cache file that gets the filled template; each openFlow call overwrites it before
         * sharing it through FileProvider.
         */
        private const val REDIRECT_FILE_NAME = "redirect.html"

        fun newInstance(): TopUpHPayFragment {
            return TopUpHPayFragment()
        }
    }

    private val binding by viewBinding(FragmentTabTopupHPayBinding::bind)
    private val viewModel by viewModel<TopUpHPayViewModel>()

    private val moshi by inject<Moshi>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_topup_h_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, so the view model always sees the
                // full amount; a null sequence becomes an empty string.
                viewModel.onAmountChanged(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.editTextAmount.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                // Only the IME send action starts the flow; returning false for other actions
                // leaves them to the default handling.
                EditorInfo.IME_ACTION_SEND -> {
                    binding.editTextAmount.hideKeyboard()
                    viewModel.startPayFlow()
                    // The OK result is set as soon as the flow starts, before any payment outcome
                    // is known.
                    activity?.setResult(Activity.RESULT_OK)

                    true
                }
                else -> {
                    false
                }
            }
        }
        binding.buttonBuy.setOnClickListener {
            viewModel.startPayFlow()
            activity?.setResult(Activity.RESULT_OK)
        }
        observeNonNull(viewModel.buttonTopUpEnabled) {
            binding.buttonBuy.isEnabled = it
        }
        observeNonNull(viewModel.viewState) {
            when (it) {
                TopUpHPayViewModel.ViewState.Loading -> {
                    binding.progressLayout.visibility = View.VISIBLE
                }
                TopUpHPayViewModel.ViewState.Ready -> {
                    binding.progressLayout.visibility = View.GONE
                }
                is TopUpHPayViewModel.ViewState.ProceedToWebView -> {
                    // The flag is set before openFlow runs, so this state counts as executed even
                    // when openFlow ends in an error dialog. A redelivered state opens nothing.
                    if (!it.executoed) {
                        it.executoed = true
                        openFlow(it.requestData)
                    }
                    binding.progressLayout.visibility = View.GONE
                }
                is TopUpHPayViewModel.ViewState.Error -> {
                    binding.progressLayout.visibility = View.GONE
                    // This one error code gets a localized transfer-failure message; every other
                    // error uses the text from errorMessage().
                    if (it.error.errorCode == "error.payment.transactionFailed") {
                        val msg = getString(com.belbetec.playerapp.base.R.string.error_transfer_pam_failed)
                        showErrorDialog(msg)
                    } else {
                        showErrorDialog(it.error.errorMessage())
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun getStringFromInputStream(
            assetManager: AssetManager,
            fileName: String
    ): String {
        // Reads the whole asset into one string and closes the stream through use; a missing asset
        // throws IOException, which openFlow catches.
        return assetManager.open(fileName).bufferedReader().use { it.readText() }
    }

    private fun openFlow(requestData: HPayPaymentResponse) {
        val customTabsPackages: List<ResolveInfo> = getCustomTabsPackages(requireContext())

        // The HPay form is only opened when a Chrome custom tabs host is installed
        var supportedHostFound = false
        for (candidate in customTabsPackages) {
            // Any package whose name contains "chrome" counts as a match; the loop does not stop
            // early and only sets the flag.
            if (candidate.activityInfo.packageName.contains("chrome")) {
                supportedHostFound = true
            }
        }
        if (supportedHostFound) {
            // LinkedHashMap keeps the JSON key order, so the hidden inputs appear in the order the
            // request data serialises them.
            val map: MutableMap<String, String> = LinkedHashMap()

            // The request object is serialised to JSON and then read back as a String-to-String
            // map, which flattens its properties into form field names and values; a null parse
            // result leaves the map empty and the form gets no fields.
            val adapterRequestData =
                    moshi.adapter<HPayPaymentResponse.RequestData>(HPayPaymentResponse.RequestData::class.java)

            val json = adapterRequestData.toJson(requestData.requestData)
            val type = Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                    String::class.java
            )
            val adapter = moshi.adapter<MutableMap<String, String>>(type)
            adapter.fromJson(json)?.let {
                map.putAll(it)
            }

            try {

                val redirectHtml = File(activity?.externalCacheDir, REDIRECT_FILE_NAME)
                redirectHtml.deleteOnExit()

                var template =
                        getStringFromInputStream(requireActivity().assets, H_PAY_TEMPLATE_HTML_FILE)

                // Each entry becomes one hidden input, with name and value HTML-escaped so quotes
                // cannot end the attribute early, e.g. a value of a"b is written as a&quot;b.
                val formFields = map.keys.map {
                    String.format(
                            """<input type="hidden" name="%s" value="%s" />""",
                            TextUtils.htmlEncode(it),
                            TextUtils.htmlEncode(map[it].toString())
                    )
                }

                // The request URL is inserted without escaping, and the method and encoding are
                // fixed to a POST form with URL-encoded fields.
                template = template
                        .replace("{{url}}", requestData.requestUrl)
                        .replace("{{method}}", "POST")
                        .replace("{{enctype}}", "application/x-www-form-urlencoded")
                        .replace("{{fields}}", formFields.joinToString(separator = "\n"))

                redirectHtml.writeText(template)

                // The authority must match a FileProvider declared for this package with
                // ".file_provider" appended; a file outside its configured paths throws, and the
                // generic catch below handles that.
                val uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".file_provider",
                        redirectHtml
                )

                val builder = CustomTabsIntent.Builder()
                builder.setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                com.belbetec.common.R.color.colorPrimary
                                        )
                                ).build()
                )
                val customTabsIntent = builder.build()
                // first cannot fail here because supportedHostFound guarantees at least one
                // matching package, and the first such match is the one pinned.
                customTabsIntent.intent.setPackage(customTabsPackages.first { it.activityInfo.packageName.contains("chrome") }.activityInfo.packageName)
                // Without this grant the custom tab could not read the content URI that points at
                // the private cache file.
                customTabsIntent.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                customTabsIntent.launchUrl(requireContext(), uri)
            } catch (e: IOException) {
                val msg = getString(com.belbetec.playerapp.base.R.string.error_h_pay_failed)
                showErrorDialog(msg)
                e.printStackTrace()
            } catch (e: Exception) {
                val msg = getString(com.belbetec.playerapp.base.R.string.error_h_pay_failed)
                showErrorDialog(msg)
                e.printStackTrace()
            }
        } else {
            // This message is a hard-coded English string rather than a string resource, so it is
            // not localized.
            showErrorDialog("Chrome browser is required for proper work of HPay top up payment flow.")
        }
    }
}
