/*
 * Shows a profile screen as a RecyclerView list built from a flat list of ProfileItem values, one
 * row per item. updateItems replaces the list and redraws every row. For each position,
 * getItemViewType maps the item's subtype to a view-type constant. onCreateViewHolder inflates the
 * matching layout and creates a holder for it, and onBindViewHolder hands the item and the current
 * actionListener to that holder's bind. Holders that react to taps report the bound item and the
 * id of the tapped view through that listener, and the caller tells rows apart by the item it
 * receives.
 */
package app.screen.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.playerapp.R

/**
 * Rows are created only by view type and bound only by position, so the list in items is the
 * single source for both steps and must not change without a notify call.
 */
class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    companion object {
        // types
        private const val ITEM_TYPE_PROFILE_FIELD = 1
        /**
         * These values only need to be distinct; getItemViewType produces them and
         * onCreateViewHolder consumes them, so a new row kind needs a constant, a branch in each
         * of those methods and a holder.
         */
        private const val ITEM_TYPE_ACCOUNT_NUMBER = 2
        private const val ITEM_TYPE_HEADER = 3
        private const val ITEM_TYPE_INFO_BAR = 4
        private const val ITEM_TYPE_RECOVERY_FIELD = 5
        private const val ITEM_TYPE_LOG_OUT = 6
        private const val ITEM_TYPE_TOP_HEADER = 7
        private const val ITEM_TYPE_SPACE = 8
    }

    /**
     * Gets the tapped item and the id of the tapped view. Holders capture the value passed to
     * bind, so replacing this listener affects a row only after that row is bound again, for
     * example after updateItems.
     */
    var actionListener: ((item: ProfileItem, clicked: Int) -> Unit)? = null

    /**
     * Owned by the adapter and changed only in updateItems; addAll copies the element references,
     * so later changes to the caller's list do not reach this one.
     */
    private val items: MutableList<ProfileItem> = mutableListOf()

    fun updateItems(newItems: List<ProfileItem>) {
        items.clear()
        items.addAll(newItems)
        // Marks every row as changed, so all visible rows are rebound and no per-item animations
        // run; the full list must be passed each time, because nothing is merged with the old
        // content.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {

        val holder: ProfileViewHolder = when (viewType) {

            ITEM_TYPE_PROFILE_FIELD -> {
                // Profile fields, account numbers and recovery fields all inflate this same
                // layout, so each of their holders hides the views it does not use rather than
                // relying on the layout's defaults.
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_account_number,
                    parent,
                    false
                )
                ProfileFieldViewHolder(itemView)
            }

            ITEM_TYPE_ACCOUNT_NUMBER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_account_number,
                    parent,
                    false
                )
                ProfileAccountNumberViewHolder(itemView)
            }

            ITEM_TYPE_HEADER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_section_header,
                    parent,
                    false
                )
                ProfileSectionHeaderViewHolder(itemView)
            }

            ITEM_TYPE_INFO_BAR -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_info_bar,
                    parent,
                    false
                )
                ProfileInfoBarViewHolder(itemView)
            }

            ITEM_TYPE_RECOVERY_FIELD -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_account_number,
                    parent,
                    false
                )
                ProfileRecoveryFieldViewHolder(itemView)
            }

            ITEM_TYPE_LOG_OUT -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_log_out,
                    parent,
                    false
                )
                ProfileLogOutViewHolder(itemView)
            }

            ITEM_TYPE_TOP_HEADER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_top_header,
                    parent,
                    false
                )
                ProfileTopHeaderViewHolder(itemView)
            }

            ITEM_TYPE_SPACE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_space,
                    parent,
                    false
                )
                ProfileSpaceViewHolder(itemView)
            }

            else -> {
                // Reached only if getItemViewType returns a value with no branch here, so the two
                // methods must be changed together.
                throw RuntimeException("Unsupported type.")
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // RecyclerView passes only positions below getItemCount, which reads the same list.
        val item = items[position]
        holder.bind(item, actionListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this when must cover every ProfileItem subtype, so adding a subtype
        // fails to compile until it is mapped here. LogOut and Space are matched by equality as
        // single objects, while the rest are matched by type.
        return when (items[position]) {
            is ProfileItem.AccountNumber -> ITEM_TYPE_ACCOUNT_NUMBER
            is ProfileItem.ProfileField -> ITEM_TYPE_PROFILE_FIELD
            is ProfileItem.SectionHeader -> ITEM_TYPE_HEADER
            is ProfileItem.InfoBar -> ITEM_TYPE_INFO_BAR
            is ProfileItem.RecoveryInfo -> ITEM_TYPE_RECOVERY_FIELD
            ProfileItem.LogOut -> ITEM_TYPE_LOG_OUT
            ProfileItem.Space -> ITEM_TYPE_SPACE
            is ProfileItem.TopHeader -> ITEM_TYPE_TOP_HEADER
        }
    }

    abstract class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder casts the item to the subtype it expects and returns without changes on a
         * mismatch, which can only happen if getItemViewType and onCreateViewHolder disagree.
         */
        abstract fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)? = null)
    }

    inner class ProfileFieldViewHolder(itemView: View) : ProfileViewHolder(itemView) {

        /**
         * Views are looked up once, when the holder is created, so bind only updates their content
         * and visibility.
         */
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewSubTitle: TextView = itemView.findViewById(R.id.textViewSubtitle)
        private val imageViewIcon: ImageView = itemView.findViewById(R.id.imageViewIcon)
        private val buttonAction: TextView = itemView.findViewById(com.belbetec.keno.R.id.buttonAction)
        private val divide: View = itemView.findViewById(com.belbetec.keno.R.id.divider)

        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
            // Shows one personal field, either its value or a placeholder prompt, with no tap
            // handling. The listener is ignored here.
            val profileField = item as? ProfileItem.ProfileField ?: return

            when (profileField.type) {
                ProfileItemFieldType.Name -> imageViewIcon.setImageResource(com.belbetec.base.R.drawable.ic_profile)
                ProfileItemFieldType.Birthday -> imageViewIcon.setImageResource(com.belbetec.base.R.drawable.ic_birthday)
                ProfileItemFieldType.Gender -> imageViewIcon.setImageResource(com.belbetec.base.R.drawable.ic_gender)
                ProfileItemFieldType.Department -> imageViewIcon.setImageResource(com.belbetec.base.R.drawable.icons_gray_department)
                ProfileItemFieldType.City -> imageViewIcon.setImageResource(com.belbetec.base.R.drawable.icons_gray_communa)
                else -> Unit
            }

            // A null value means the field is unset. The placeholder text for that type is then
            // shown in the dimmer charcoal_grey_56 colour, while a set value is shown as is in
            // plain charcoal_grey.
            if (profileField.value == null) {

                when (profileField.type) {
                    ProfileItemFieldType.Name -> textViewTitle.setText(R.string.empty_name)
                    ProfileItemFieldType.Birthday -> textViewTitle.setText(R.string.empty_birthday)
                    ProfileItemFieldType.Gender -> textViewTitle.setText(R.string.empty_gender)
                    ProfileItemFieldType.Department -> textViewTitle.setText(R.string.title_department)
                    ProfileItemFieldType.City -> textViewTitle.setText(R.string.title_city)
                    else -> Unit
                }

                textViewTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.base.R.color.charcoal_grey_56
                    )
                )
                textViewTitle.visibility = View.VISIBLE
            } else {
                textViewTitle.text = profileField.value
                textViewTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.base.R.color.charcoal_grey
                    )
                )
            }
            // This row kind never shows a subtitle, divider or action button from the shared
            // layout, so they are hidden on every bind.
            textViewSubTitle.visibility = View.GONE
            divide.visibility = View.GONE
            buttonAction.visibility = View.GONE
        }
    }

    inner class ProfileAccountNumberViewHolder(itemView: View) : ProfileViewHolder(itemView) {

        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewSubTitle: TextView = itemView.findViewById(R.id.textViewSubtitle)
        private val imageViewIcon: ImageView = itemView.findViewById(R.id.imageViewIcon)
        private val buttonAction: TextView = itemView.findViewById(com.belbetec.keno.R.id.buttonAction)

        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
            // Every account type maps to a label in the when below. An unset account shows the
            // label as its title plus the action button. A set account shows the formatted number
            // as its title, the label as its subtitle, and hides the button.
            val bankType = item as? ProfileItem.AccountNumber ?: return

            val title = when (bankType.type) {
                ProfileItemAccountType.Moncash -> R.string.payment_account_number_mon_cash
                ProfileItemAccountType.Natcash -> R.string.payment_account_number_nat_cash
                ProfileItemAccountType.Nupeye -> R.string.payment_account_number_nu_peye
                ProfileItemAccountType.HPay -> R.string.payment_account_number_hpay
            }

            if (bankType.value == null) {
                textViewTitle.setText(title)
                textViewTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.base.R.color.charcoal_grey_56
                    )
                )
                textViewTitle.visibility = View.VISIBLE
                textViewSubTitle.visibility = View.GONE
                buttonAction.visibility = View.VISIBLE
            } else {
                // The smart cast from the null check above makes value non-null here, so the
                // formatter always gets a string.
                textViewTitle.text = bankType.value.asFormattedPhoneNumber()
                textViewTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.base.R.color.charcoal_grey
                    )
                )
                textViewSubTitle.setText(title)
                textViewSubTitle.visibility = View.VISIBLE
                buttonAction.visibility = View.GONE
            }

            // The listener is attached on every bind, but the button is visible only for unset
            // accounts, so in practice taps arrive only for those. The listener gets the
            // AccountNumber item and the button's id.
            buttonAction.setOnClickListener {
                actionListener?.invoke(bankType, it.id)
            }
        }
    }

    inner class ProfileRecoveryFieldViewHolder(itemView: View) : ProfileViewHolder(itemView) {

        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewSubTitle: TextView = itemView.findViewById(R.id.textViewSubtitle)
        private val imageViewIcon: ImageView = itemView.findViewById(R.id.imageViewIcon)
        private val buttonAction: TextView = itemView.findViewById(com.belbetec.keno.R.id.buttonAction)
        private val divide: View = itemView.findViewById(com.belbetec.keno.R.id.divider)

        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
            // Sets the icon, divider and button per recovery type, then shows the value the same
            // way as account numbers: a null value shows the type's label in the dim colour, and a
            // set value puts the label in the subtitle.
            val recoveryInfo = item as? ProfileItem.RecoveryInfo ?: return

            when (recoveryInfo.type) {
                ProfileItemRecoveryFieldType.Email -> {
                    imageViewIcon.setImageResource(com.belbetec.base.R.drawable.ic_email)
                    divide.visibility = View.GONE
                    buttonAction.visibility = View.GONE
                }
                ProfileItemRecoveryFieldType.RecoveryPhone -> {
                    imageViewIcon.setImageResource(com.belbetec.base.R.drawable.ic_recovery_phone)
                    divide.visibility = View.VISIBLE
                    buttonAction.visibility = View.GONE
                }
                // PINCode is the only recovery type that shows the action button and wires its
                // click to the listener, passing the item and the button's id.
                ProfileItemRecoveryFieldType.PINCode -> {
                    imageViewIcon.setImageResource(com.belbetec.base.R.drawable.ic_recovery_pin)
                    divide.visibility = View.VISIBLE
                    buttonAction.visibility = View.VISIBLE
                    buttonAction.setOnClickListener {
                        actionListener?.invoke(item, it.id)
                    }
                }
                ProfileItemRecoveryFieldType.InvitationCode -> {
                    imageViewIcon.setImageResource(com.belbetec.base.R.drawable.ic_invite_code)
                    divide.visibility = View.VISIBLE
                    buttonAction.visibility = View.GONE
                }
            }

            // Both when blocks list all four recovery types, so a new type must be added to each,
            // or neither compiles.
            val title = when (recoveryInfo.type) {
                ProfileItemRecoveryFieldType.Email -> R.string.email
                ProfileItemRecoveryFieldType.RecoveryPhone -> R.string.recovery_phone_number
                ProfileItemRecoveryFieldType.PINCode -> R.string.my_secret_pin
                ProfileItemRecoveryFieldType.InvitationCode -> R.string.my_invitation_code
            }

            if (recoveryInfo.value == null) {
                textViewTitle.setText(title)
                textViewTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.base.R.color.charcoal_grey_56
                    )
                )
                textViewTitle.visibility = View.VISIBLE
                textViewSubTitle.visibility = View.GONE
            } else {
                textViewTitle.text = recoveryInfo.value
                textViewTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        com.belbetec.base.R.color.charcoal_grey
                    )
                )
                textViewSubTitle.setText(title)
                textViewSubTitle.visibility = View.VISIBLE
            }
        }
    }

    inner class ProfileLogOutViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
            // The whole row is the click target, so the id passed to the listener is that of the
            // row's root view and the item is the LogOut object.
            itemView.setOnClickListener {
                actionListener?.invoke(item, it.id)
            }
        }
    }

    inner class ProfileInfoBarViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewDescription: TextView = itemView.findViewById(R.id.textViewDescription)
        private val buttonAction: TextView = itemView.findViewById(com.belbetec.keno.R.id.buttonAction)

        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
            val infoBarItem = item as? ProfileItem.InfoBar ?: return

            // title and actionButton are treated as string resource ids, and any value of 0 or
            // below means absent. For example, title = 0 hides the title view, while a positive id
            // sets its text and shows it. The description is always set, so it must always be a
            // valid resource id.
            if (infoBarItem.title > 0) {
                textViewTitle.setText(infoBarItem.title)
                textViewTitle.visibility = View.VISIBLE
            } else {
                textViewTitle.visibility = View.GONE
            }
            textViewDescription.setText(infoBarItem.description)

            // The click listener is attached only when the button is shown, and it reports the
            // InfoBar item with the button's id.
            if (infoBarItem.actionButton > 0) {
                buttonAction.setText(infoBarItem.actionButton)
                buttonAction.visibility = View.VISIBLE
                buttonAction.setOnClickListener {
                    actionListener?.invoke(infoBarItem, it.id)
                }
            } else {
                buttonAction.visibility = View.GONE
            }
        }
    }

    inner class ProfileSectionHeaderViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewSectionHeader)
        private val buttonAction: TextView = itemView.findViewById(R.id.buttonEdit)

        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
            val sectionHeader = item as? ProfileItem.SectionHeader ?: return

            // Both personal-info variants share one title and differ only in the button label, and
            // likewise for the two recovery variants. Any other section type leaves the title and
            // button text as they were.
            when (sectionHeader.sectionType) {
                ProfileItemSectionType.PersonalInfoProfileForCompleteProfile -> {
                    textViewTitle.setText(R.string.personal_info)
                    buttonAction.setText(R.string.button_edit)
                }
                ProfileItemSectionType.PersonalInfoProfileForIncompleteProfile -> {
                    textViewTitle.setText(R.string.personal_info)
                    buttonAction.setText(R.string.button_edit_personal)
                }
                ProfileItemSectionType.RecoveryInfoUnset -> {
                    textViewTitle.setText(R.string.recovery_data)
                    buttonAction.setText(R.string.button_edit_recovery)
                }
                ProfileItemSectionType.RecoveryInfoSet -> {
                    textViewTitle.setText(R.string.recovery_data)
                    buttonAction.setText(R.string.button_edit)
                }
                else -> {
                    Unit
                }
            }

            // The edit button always reports the SectionHeader item, so the caller uses its
            // sectionType to decide which section to edit.
            buttonAction.setOnClickListener {
                actionListener?.invoke(sectionHeader, it.id)
            }
        }
    }

    inner class ProfileTopHeaderViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        private val textViewPhoneNumber: TextView = itemView.findViewById(R.id.textViewPhoneNumber)

        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
            // Displays only the profile's phone number after formatting, and takes no taps.
            val profileHeader = item as? ProfileItem.TopHeader ?: return
            val profileData = profileHeader.profile

            textViewPhoneNumber.setText(profileData.phone.asFormattedPhoneNumber())
        }
    }

    inner class ProfileSpaceViewHolder(itemView: View) : ProfileViewHolder(itemView) {
        /**
         * This row has no data to show, so binding does nothing and the inflated layout alone sets
         * how the row looks.
         */
        override fun bind(item: ProfileItem, actionListener: ((item: ProfileItem, view: Int) -> Unit)?) {
        }
    }
}
