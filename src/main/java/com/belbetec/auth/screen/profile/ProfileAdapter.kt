/*
 * Shows a profile screen as one RecyclerView list built from ProfileItem values, with each subtype
 * drawn by its own view holder. A caller pushes a full list through updateItems. getItemViewType
 * maps each item to an integer type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the item plus the current actionListener to that holder's bind. Row
 * buttons report back through actionListener with the item and the clicked view's id, while
 * nickname and avatar taps go through their own callbacks. The top header row also hosts a nested
 * avatar picker fed from avatarsFlow and selectedAvatar, which are collected in the scope of the
 * hosting LifecycleOwner.
 */
package com.belbetec.auth.screen.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.auth.screen.profile.avatar.AvatarsAdapter
import com.belbetec.common.api.model.VipStatus
import com.belbetec.common.util.asFormattedPhoneNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Both flows are read only by ProfileTopHeaderViewHolder, which starts collecting them again on
 * every bind of the header row.
 */
class ProfileAdapter(
    val avatarsFlow: Flow<PagingData<AvatarResponse>>,
    val selectedAvatar: Flow<String>,
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {
    /**
     * View type ids shared by getItemViewType and onCreateViewHolder, so the two must agree; any
     * id not listed makes onCreateViewHolder throw. The profile field, account number and recovery
     * field types all inflate the same row layout and differ only in how their holders fill it.
     */
    companion object {
        private const val ITEM_TYPE_PROFILE_FIELD = 1
        private const val ITEM_TYPE_ACCOUNT_NUMBER = 2
        private const val ITEM_TYPE_HEADER = 3
        private const val ITEM_TYPE_INFO_BAR = 4
        private const val ITEM_TYPE_RECOVERY_FIELD = 5
        private const val ITEM_TYPE_LOG_OUT = 6
        private const val ITEM_TYPE_TOP_HEADER = 7
        private const val ITEM_TYPE_SPACE = 8
    }

    /**
     * Indexed directly by adapter position and replaced wholesale by updateItems, so it must not
     * change without notifying the adapter.
     */
    private val items = mutableListOf<ProfileItem>()
    /**
     * Until updateItems is first called, section headers render as in the Belbetec flow.
     */
    private var currentFlowType = ApplicationName.Belbetec
    /**
     * Passed into each bind call and captured there, so a listener set later reaches a row only
     * when that row is rebound. When it is null, button taps do nothing.
     */
    var actionListener: ((ProfileItem, actionId: Int) -> Unit)? = null
    /**
     * These two are read inside click lambdas at tap time through the outer adapter, so
     * reassigning them takes effect even for rows already on screen.
     */
    var onNicknameEditClicked: () -> Unit = {}
    /**
     * Receives the index and value reported by AvatarsAdapter; the top header closes the picker
     * right after calling it.
     */
    var onAvatarSelected: (Int, String) -> Unit = { _, _ -> }

    /**
     * Replaces every row at once with no diffing, so notifyDataSetChanged rebinds all visible
     * rows. currentFlowType is set first so that section headers rebound by that notification read
     * the new flow. An empty list leaves the screen blank, and duplicates are shown as given.
     */
    fun updateItems(newItems: List<ProfileItem>, flowType: ApplicationName) {
        currentFlowType = flowType
        items.clear()
        items += newItems
        notifyDataSetChanged()
    }

    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        return when (viewType) {
            ITEM_TYPE_PROFILE_FIELD -> ProfileFieldViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_account_number, parent, false,
                )
            )
            ITEM_TYPE_ACCOUNT_NUMBER -> ProfileAccountNumberViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_account_number, parent, false,
                )
            )
            ITEM_TYPE_HEADER -> ProfileSectionHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_section_header, parent, false,
                )
            )
            ITEM_TYPE_INFO_BAR -> ProfileInfoBarViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_info_bar, parent, false,
                )
            )
            ITEM_TYPE_RECOVERY_FIELD -> ProfileRecoveryFieldViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_account_number, parent, false,
                )
            )
            ITEM_TYPE_LOG_OUT -> ProfileLogOutViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_log_out, parent, false,
                )
            )
            ITEM_TYPE_TOP_HEADER -> ProfileTopHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_top_header, parent, false)
            )
            ITEM_TYPE_SPACE -> ProfileSpaceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_space, parent, false,
                )
            )
            else -> throw RuntimeException("Unsupported type.")
        }
    }

    /**
     * Items reach holders through getItemViewType, so the type check at the top of each bind
     * normally passes; it only stops a mismatched item from being drawn.
     */
    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(items[position], actionListener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so it must cover every ProfileItem subtype. A new subtype fails
     * to compile here until it gets a type, and onCreateViewHolder then needs a matching branch.
     * LogOut and Space are matched by equality rather than by is, as single objects.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ProfileItem.AccountNumber -> ITEM_TYPE_ACCOUNT_NUMBER
            is ProfileItem.ProfileField -> ITEM_TYPE_PROFILE_FIELD
            is ProfileItem.SectionHeader -> ITEM_TYPE_HEADER
            is ProfileItem.InfoBar -> ITEM_TYPE_INFO_BAR
            is ProfileItem.RecoveryInfo -> ITEM_TYPE_RECOVERY_FIELD
            ProfileItem.LogOut -> ITEM_TYPE_LOG_OUT
            is ProfileItem.TopHeader -> ITEM_TYPE_TOP_HEADER
            ProfileItem.Space -> ITEM_TYPE_SPACE
        }
    }

    /**
     * The null default on actionListener lets bind be called without a listener.
     */
    abstract class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(
            item: ProfileItem,
            actionListener: ((ProfileItem, actionId: Int) -> Unit)? = null,
        )
    }

    /**
     * Owns its own AvatarsAdapter and coroutine jobs, so the nested list and its collectors stay
     * with this holder across rebinds.
     */
    inner class ProfileTopHeaderViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewPhoneNumber: TextView = itemView.findViewById(R.id.textViewPhoneNumber)
        private val textViewNickname: TextView = itemView.findViewById(R.id.textViewNickname)
        private val imageViewProfile: ImageView = itemView.findViewById(R.id.imageViewProfile)
        private val buttonEditAvatar: View = itemView.findViewById(R.id.buttonEditAvatar)
        private val rvAvatars: RecyclerView = itemView.findViewById(R.id.rvAvatars)
        val containerAvatars: FrameLayout = itemView.findViewById(R.id.containerAvatars)
        private val textViewVIP: TextView = itemView.findViewById(R.id.textViewVIP)
        val adapterAvatars = AvatarsAdapter()
        /**
         * Both jobs are kept so that a rebind can cancel the previous collector before starting a
         * new one. Without that, each bind would add another collector feeding the same adapter.
         */
        private var avatarsJob: Job? = null
        private var selectedAvatarJob: Job? = null

        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
            if (item !is ProfileItem.TopHeader) return
            val profile = item.profile
            // The VIP badge shows only for a known status; both null and VipStatus.UNKNOWN hide
            // it.
            textViewVIP.isVisible = profile.vipStatus != null && profile.vipStatus != VipStatus.UNKNOWN
            textViewPhoneNumber.text = profile.phone.asFormattedPhoneNumber()

            // Glide caches the image on disk with strategy ALL and shows the placeholder drawable
            // until the avatar loads.
            Glide.with(itemView.context).asDrawable()
                .load(item.profile.avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(imageViewProfile)
            // Toggles the avatar picker open and closed. The open state lives only in the
            // container's visibility, and bind never resets it, so a rebound holder keeps whatever
            // state it had.
            buttonEditAvatar.setOnClickListener {
                if (containerAvatars.isVisible) {
                    containerAvatars.visibility = View.GONE
                } else {
                    containerAvatars.visibility = View.VISIBLE
                }
            }
            // A null nickname shows a prompt in the accent color, while a set nickname uses the
            // normal text color. Tapping the text opens nickname editing in either case.
            if (item.profile.nickname == null) {
                textViewNickname.setText(R.string.str_boobool_pick_a_nickname)
                textViewNickname.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.colorAccent))
            } else {
                textViewNickname.text = item.profile.nickname
                textViewNickname.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.charcoal_grey))
            }
            textViewNickname.setOnClickListener { onNicknameEditClicked() }

            // The callback is replaced on each bind. A selection forwards the index and value
            // first, then hides the picker.
            adapterAvatars.setOnAvatarSelected { index, value ->
                onAvatarSelected(index, value)
                containerAvatars.visibility = View.GONE
            }
            rvAvatars.adapter = adapterAvatars

            // The nested RecyclerView stays with this holder across rebinds, so the spacing
            // decoration is added only once; adding it on every bind would stack margins.
            if (rvAvatars.itemDecorationCount == 0) {
                rvAvatars.addItemDecoration(
                    HorizontalMarginDecoration(
                        itemView.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_12)
                    )
                )
            }
            // The item view's context must be a LifecycleOwner, such as an activity; any other
            // context throws ClassCastException here.
            val lifecycleOwner = itemView.context as LifecycleOwner
            avatarsJob?.cancel()
            // collectLatest cancels a pending submitData as soon as a newer PagingData arrives,
            // because submitData keeps suspending while its data is in use.
            avatarsJob = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // The block passed to repeatOnLifecycle is executed when the lifecycle
                    // is at least CREATED and is cancelled when the lifecycle is DESTROYED.
                    avatarsFlow.collectLatest { adapterAvatars.submitData(it) }
                }
            }
            selectedAvatarJob?.cancel()
            // This collector is not wrapped in repeatOnLifecycle, so it runs until the next bind
            // cancels it or the lifecycle scope ends.
            selectedAvatarJob = (itemView.context as LifecycleOwner).lifecycleScope.launch {
                selectedAvatar.collect {
                    adapterAvatars.setSelectedAvatar(it)
                }
            }
        }
    }

    /**
     * Binds nothing; the row contributes only its inflated layout.
     */
    inner class ProfileSpaceViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
        }
    }

    /**
     * Shows a field's value, or a placeholder string in a muted color when the value is null. The
     * subtitle, divider and action button are always hidden for this row type.
     */
    inner class ProfileFieldViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewSubTitle: TextView = itemView.findViewById(R.id.textViewSubtitle)
        private val imageViewIcon: ImageView = itemView.findViewById(R.id.imageViewIcon)
        private val buttonAction: TextView = itemView.findViewById(R.id.buttonAction)
        private val divide: View = itemView.findViewById(R.id.divider)

        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
            if (item !is ProfileItem.ProfileField) return
            // Field types that are not listed leave the icon as it was.
            when (item.type) {
                ProfileItemFieldType.Name -> imageViewIcon.setImageResource(R.drawable.ic_profile)
                ProfileItemFieldType.VipStatus -> imageViewIcon.setImageResource(com.belbetec.common.R.drawable.ic_vip)
                ProfileItemFieldType.Birthday -> imageViewIcon.setImageResource(R.drawable.ic_birthday)
                ProfileItemFieldType.Gender -> imageViewIcon.setImageResource(R.drawable.ic_gender)
                ProfileItemFieldType.Department -> imageViewIcon.setImageResource(R.drawable.icons_gray_department)
                ProfileItemFieldType.City -> imageViewIcon.setImageResource(R.drawable.icons_gray_communa)
                else -> Unit
            }

            // Example: a Gender field with a null value shows the empty_gender string in
            // charcoal_grey_56, while a Gender field with a value shows that text in
            // charcoal_grey.
            if (item.value == null) {
                when (item.type) {
                    ProfileItemFieldType.Name -> textViewTitle.setText(R.string.empty_name)
                    ProfileItemFieldType.VipStatus -> textViewTitle.setText(com.belbetec.common.R.string.vip_status_unknown)
                    ProfileItemFieldType.Birthday -> textViewTitle.setText(R.string.empty_birthday)
                    ProfileItemFieldType.Gender -> textViewTitle.setText(R.string.empty_gender)
                    ProfileItemFieldType.Department -> textViewTitle.setText(R.string.title_department)
                    ProfileItemFieldType.City -> textViewTitle.setText(R.string.title_city)
                    else -> Unit
                }
                textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.charcoal_grey_56))
                textViewTitle.isVisible = true
            } else {
                textViewTitle.text = item.value
                textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.charcoal_grey))
            }
            textViewSubTitle.visibility = View.GONE
            divide.visibility = View.GONE
            buttonAction.visibility = View.GONE

        }
    }

    inner class ProfileAccountNumberViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewSubTitle: TextView = itemView.findViewById(R.id.textViewSubtitle)
        private val imageViewIcon: ImageView = itemView.findViewById(R.id.imageViewIcon)
        private val buttonAction: TextView = itemView.findViewById(R.id.buttonAction)

        /**
         * With no number, the row shows the provider label as a muted title plus an action button.
         * With a number, the title shows it formatted as a phone number, the label moves to the
         * subtitle and the button is hidden.
         */
        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
            if (item !is ProfileItem.AccountNumber) return
            // The when has no else branch, so every ProfileItemAccountType needs a label here.
            val titleRes = when (item.type) {
                ProfileItemAccountType.Moncash -> R.string.payment_account_number_mon_cash
                ProfileItemAccountType.Natcash -> R.string.payment_account_number_nat_cash
                ProfileItemAccountType.Nupeye -> R.string.payment_account_number_nu_peye
                ProfileItemAccountType.HPay -> R.string.payment_account_number_hpay
                ProfileItemAccountType.TransferPam -> R.string.payment_account_number_transferpam
            }
            if (item.value == null) {
                textViewTitle.setText(titleRes)
                textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.charcoal_grey_56))
                textViewTitle.isVisible = true
                textViewSubTitle.isGone = true
                buttonAction.isVisible = true
            } else {
                textViewTitle.text = item.value.asFormattedPhoneNumber()
                textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.charcoal_grey))
                textViewSubTitle.setText(titleRes)
                textViewSubTitle.isVisible = true
                buttonAction.isGone = true
            }
            // The listener is set in both cases, but the button is visible only when value is
            // null.
            buttonAction.setOnClickListener { actionListener?.invoke(item, it.id) }
        }
    }

    inner class ProfileSectionHeaderViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewSectionHeader)
        private val buttonAction: TextView = itemView.findViewById(R.id.buttonEdit)

        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
            if (item !is ProfileItem.SectionHeader) return
            when (item.sectionType) {
                // Only the Belbetec flow shows personal info as a plain section. Other flows
                // label it optional.
                ProfileItemSectionType.PersonalInfoProfileForCompleteProfile -> {
                    textViewTitle.setText(
                        if (currentFlowType == ApplicationName.Belbetec) R.string.personal_info else R.string.personal_info_optional
                    )
                    // A complete profile gets the plain edit label, while an incomplete profile
                    // gets the personal-info edit label.
                    buttonAction.setText(R.string.button_edit)
                }
                ProfileItemSectionType.PersonalInfoProfileForIncompleteProfile -> {
                    textViewTitle.setText(
                        if (currentFlowType == ApplicationName.Belbetec) R.string.personal_info else R.string.personal_info_optional
                    )
                    buttonAction.setText(R.string.button_edit_personal)
                }

                // Both recovery sections share one title. The button reads the recovery edit label
                // while recovery data is unset and the plain edit label once it is set.
                ProfileItemSectionType.RecoveryInfoUnset -> {
                    textViewTitle.setText(R.string.recovery_data)
                    buttonAction.setText(R.string.button_edit_recovery)
                }
                ProfileItemSectionType.RecoveryInfoSet -> {
                    textViewTitle.setText(R.string.recovery_data)
                    buttonAction.setText(R.string.button_edit)
                }
            }
            // Every section type reports the header item together with the button's id.
            buttonAction.setOnClickListener { actionListener?.invoke(item, it.id) }
        }
    }

    inner class ProfileRecoveryFieldViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewSubTitle: TextView = itemView.findViewById(R.id.textViewSubtitle)
        private val imageViewIcon: ImageView = itemView.findViewById(R.id.imageViewIcon)
        private val buttonAction: TextView = itemView.findViewById(R.id.buttonAction)
        private val divide: View = itemView.findViewById(R.id.divider)

        /**
         * Icon, divider and button depend on the recovery type. Only PINCode shows the action
         * button and wires its click, and only Email hides the divider.
         */
        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
            if (item !is ProfileItem.RecoveryInfo) return
            when (item.type) {
                ProfileItemRecoveryFieldType.Email -> {
                    imageViewIcon.setImageResource(R.drawable.ic_email)
                    divide.isGone = true
                    buttonAction.isGone = true
                }

                ProfileItemRecoveryFieldType.RecoveryPhone -> {
                    imageViewIcon.setImageResource(R.drawable.ic_recovery_phone)
                    divide.isVisible = true
                    buttonAction.isGone = true
                }

                ProfileItemRecoveryFieldType.PINCode -> {
                    imageViewIcon.setImageResource(R.drawable.ic_recovery_pin)
                    divide.isVisible = true
                    buttonAction.isVisible = true
                    buttonAction.setOnClickListener { actionListener?.invoke(item, it.id) }
                }

                ProfileItemRecoveryFieldType.InvitationCode -> {
                    imageViewIcon.setImageResource(R.drawable.ic_invite_code)
                    divide.isVisible = true
                    buttonAction.isGone = true
                }
                else -> Unit
            }
            // The when has no else branch, so it must list every recovery type.
            val titleRes = when (item.type) {
                ProfileItemRecoveryFieldType.Email -> R.string.email
                ProfileItemRecoveryFieldType.RecoveryPhone -> R.string.recovery_phone_number
                ProfileItemRecoveryFieldType.PINCode -> R.string.my_secret_pin
                ProfileItemRecoveryFieldType.InvitationCode -> R.string.my_invitation_code
            }
            // Uses the same title swap as account rows: an empty field shows its label as a muted
            // title, and a set field shows the value as the title with the label below.
            if (item.value == null) {
                textViewTitle.setText(titleRes)
                textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.charcoal_grey_56))
                textViewTitle.isVisible = true
                textViewSubTitle.isGone = true
            } else {
                textViewTitle.text = item.value
                textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.charcoal_grey))
                textViewSubTitle.setText(titleRes)
                textViewSubTitle.isVisible = true
            }
        }
    }

    inner class ProfileInfoBarViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewDescription: TextView = itemView.findViewById(R.id.textViewDescription)
        private val buttonAction: TextView = itemView.findViewById(R.id.buttonAction)

        /**
         * A title or action button resource id of 0 or less counts as absent and hides that view,
         * but the description is always set. Example: with title 0 and a positive actionButton,
         * only the description and the button appear.
         */
        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
            if (item !is ProfileItem.InfoBar) return
            if (item.title > 0) {
                textViewTitle.setText(item.title)
                textViewTitle.isVisible = true
            } else {
                textViewTitle.isGone = true
            }
            textViewDescription.setText(item.description)

            if (item.actionButton > 0) {
                buttonAction.setText(item.actionButton)
                buttonAction.isVisible = true
                buttonAction.setOnClickListener { actionListener?.invoke(item, it.id) }
            } else {
                buttonAction.isGone = true
            }
        }
    }

    /**
     * The whole row is clickable and reports the item with the row view's own id.
     */
    inner class ProfileLogOutViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        override fun bind(item: ProfileItem, actionListener: ((ProfileItem, actionId: Int) -> Unit)?) {
            itemView.setOnClickListener { actionListener?.invoke(item, it.id) }
        }
    }
}
