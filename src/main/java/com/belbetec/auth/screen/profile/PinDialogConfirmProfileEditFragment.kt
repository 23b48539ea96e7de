package com.belbetec.auth.screen.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.databinding.FragmentPinDialogConfirmProfileEditBinding
import com.belbetec.common.arch.BaseFragment

/**
 * The text shown above the PIN pad when a profile change is confirmed with the PIN.
 */
class PinDialogConfirmProfileEditFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentPinDialogConfirmProfileEditBinding.inflate(inflater, container, false).root
}
