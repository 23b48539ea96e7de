/*
 * Sign-up screen where the user picks an avatar from a paged horizontal list and a nickname from a
 * bottom sheet before moving on. When the view is created it asks the form model to check the PIN
 * and fetch an OTP. When an OTP state arrives, it passes the code back to the form model and
 * validates it once. Avatar and nickname choices are stored in two fields and forwarded to the
 * profile model. The form and router models are activity-scoped, so they outlive this fragment's
 * view, while the profile model is scoped to this fragment.
 */
package com.belbetec.auth.screen.boarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.databinding.FragmentBooboolSignUpAvatarNicknameBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.GetOTPSpikeViewState
import com.belbetec.auth.screen.profile.HorizontalMarginDecoration
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.auth.screen.profile.avatar.AvatarsAdapter
import com.belbetec.auth.screen.profile.nickname.NicknamesBottomSheet
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.decoration.CenterLayoutManager
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.util.observe
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpBooboolAvatarNicknameFragment : BaseFragment() {

    private lateinit var binding: FragmentBooboolSignUpAvatarNicknameBinding

    private var selectedNickname: String? = null
    /**
     * -1 means no avatar is chosen. The continue check requires an id above 0, so an id of 0 also
     * counts as unset.
     */
    private var selectedAvatarId: Int = -1

    private val formModel: SignUpFormViewModel by activityViewModel()
    private val routerModel: BoardingViewModel by activityViewModel()
    internal val profileViewModel: ProfileViewModel by viewModel()

    internal val adapterAvatars: AvatarsAdapter = AvatarsAdapter(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBooboolSignUpAvatarNicknameBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run on every view creation, so the OTP handler below guards against acting on the
        // same OTP state more than once.
        formModel.checkPin()
        formModel.fetchOTP()

        initUi()
    }

    private fun initUi() {

        observe(viewLifecycleOwner, profileViewModel.profile) {
            binding.textViewPhoneNumber.text = it.profile.phone.asFormattedPhoneNumber()
        }

        binding.textViewNickname.setOnClickListener {
            val bs = NicknamesBottomSheet.newInstance()
            bs.show(childFragmentManager, BS_TAG_NICKNAME)
        }

        binding.buttonContinue.setOnClickListener {
            // With avatar id 3 and nickname "abc" the screen moves on. With id -1 or an empty
            // nickname the tap does nothing and shows no message.
            if (selectedAvatarId > 0 && !selectedNickname.isNullOrEmpty()) {
                routerModel.goToSignUpWelcomeScreen()
            }
        }

        // The request key is the same tag used to show the sheet. A missing or empty nickname is
        // ignored, and the previous selection is kept.
        childFragmentManager.setFragmentResultListener(BS_TAG_NICKNAME, this) { requestKey, bundle ->
            when (requestKey) {
                BS_TAG_NICKNAME -> bundle.getString(RESULT_NICKNAME)?.let { nickname ->
                    if (nickname.isNotEmpty()) {
                        binding.textViewNickname.text = nickname
                        selectedNickname = nickname
                        profileViewModel.onNicknameSelected(nickname)
                    }
                }
            }
        }

        with(binding.rvAvatars) {
            adapter = adapterAvatars.apply {
                setOnAvatarSelected { id, url ->
                    this@SignUpBooboolAvatarNicknameFragment.selectedAvatarId = id
                    profileViewModel.onAvatarSelected(id, url)
                }
            }
        }

        binding.rvAvatars.layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // This adds the spacing only once, so margins do not stack if this code runs again on the
        // same RecyclerView.
        if (binding.rvAvatars.itemDecorationCount == 0) {
            val space = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_12)
            binding.rvAvatars.addItemDecoration(HorizontalMarginDecoration(space))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps going while the view is stopped and only ends when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels an unfinished submit when newer paging data arrives.
                profileViewModel.avatars.collectLatest { pagingData ->
                    adapterAvatars.submitData(pagingData)
                }
            }
        }

        formModel.signUpOtpSpikeViewState.observe(this.viewLifecycleOwner) { otpViewState ->
            when (otpViewState) {
                GetOTPSpikeViewState.Undefined -> {}
                is GetOTPSpikeViewState.OTP -> {
                    // The executed flag lives on the state object itself, so an OTP state that is
                    // delivered again is validated only once.
                    if (otpViewState.executed) return@observe
                    otpViewState.executed = true
                    formModel.setOTPCode(otpViewState.otpCode)
                    formModel.validateOTPCodeAndProceed()
                }
                GetOTPSpikeViewState.Loading -> {

                }
                is GetOTPSpikeViewState.Failed -> {}
            }
        }
    }

    companion object {
        /**
         * This string is both the bottom sheet's fragment tag and the fragment-result request key.
         */
        private const val BS_TAG_NICKNAME = "NicknamesBS"

        fun newInstance() = SignUpBooboolAvatarNicknameFragment()

        private const val RESULT_NICKNAME = "arg_nickname"
    }
}
