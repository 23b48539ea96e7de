/*
 * Developer screen that shows the current environment and two feature flags, lets the user pick an
 * environment from a bottom sheet and toggle the flags, and ends the process on Apply. Each change
 * goes to the view model as soon as it is made, and the screen redraws from the environment and
 * flag flows it observes.
 */
package com.belbetec.common.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.belbetec.base.util.orElse
import com.belbetec.common.api.Environment
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.databinding.ActivityDevOptionBinding
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.util.observe

import kotlin.system.exitProcess

import org.koin.androidx.viewmodel.ext.android.viewModel

class DevOptionsActivity : BaseActivity() {
    private lateinit var binding: ActivityDevOptionBinding
    private val viewModel by viewModel<DevOptionsViewModel>()

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, DevOptionsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonApply.setOnClickListener {
            restart()
        }
        binding.buttonChooseEnv.setOnClickListener {
            openEnvSelector()
        }

        observe(viewModel.environmentManager.environmentFlow) {
            binding.textViewEnv.text = "ENV: ${it.title}"
        }

        observe(viewModel.featureFlags) {
            // The box is set only when it differs from the flag, so the echo of the user's own
            // click leaves it alone; a null flag never equals isChecked and is drawn unchecked.
            if (binding.checkBoxEnableBooster.isChecked != it.enableSportsBooster) {
                binding.checkBoxEnableBooster.isChecked = it.enableSportsBooster.orElse(false)
            }
            if (binding.checkBoxEnableWoulibDebug.isChecked != it.enableWoulibDebug) {
                binding.checkBoxEnableWoulibDebug.isChecked = it.enableWoulibDebug.orElse(false)
            }
        }

        // Click listeners rather than checked-change listeners, so the programmatic isChecked
        // updates above do not feed back into the view model.
        binding.checkBoxEnableBooster.setOnClickListener {
            viewModel.onBoosterEnabled(binding.checkBoxEnableBooster.isChecked)
        }

        binding.checkBoxEnableWoulibDebug.setOnClickListener {
            viewModel.onWoulibDebugEnabled(binding.checkBoxEnableWoulibDebug.isChecked)
        }

        // The "Envs" key must match the one passed to KeyValueBottomSheet.show in openEnvSelector,
        // or picks never arrive here.
        supportFragmentManager.setKeyValueResultListener(this, "Envs") {
            viewModel.onEnvSelected(it.key)
        }
    }

    private fun openEnvSelector() {
        // Each item's key is the environment's buildType and its label is the title; onEnvSelected
        // maps that key back with Environment.fromBuildType.
        val items = Environment.values().map {
            KeyValue(it.buildType, null, it.title)
        }
        KeyValueBottomSheet.show(supportFragmentManager, "Envs", "Environment", items, null)
    }

    @Suppress("detekt.InvalidExitThrowCheck")
    private fun restart() {
        // finish all activities and terminate the process after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            finishAffinity()
            exitProcess(0)
        }, 500)
    }
}
