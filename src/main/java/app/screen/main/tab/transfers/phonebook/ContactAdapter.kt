/*
 * Shows a RecyclerView list that mixes contact rows with single-letter section headers.
 * getItemViewType picks a type constant from the sealed subclass at a position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder and the item by that same
 * type before binding. Contact rows report taps through onContactSelected, which is read when the
 * tap happens, so it can be set after binding. contacts is a plain var read on every call, so
 * assigning it does not by itself notify the RecyclerView.
 */
package app.screen.main.tab.transfers.phonebook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.playerapp.R

class ContactAdapter(
    var contacts: List<ContactItem> = listOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Tap callback for contact rows. While it is null, taps on rows do nothing.
         */
        var onContactSelected: ((ContactItem.Contact) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every type other than TYPE_CONTACT_ITEM gets the header layout, so this branch must
            // stay in step with getItemViewType.
            return if (viewType == TYPE_CONTACT_ITEM) {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_contact, parent, false)
                ContactViewHolder(itemView)
            } else {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_alphabet_pointer, parent, false)
                AlphabetPointerViewHolder(itemView)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The when is exhaustive over the sealed ContactItem, so a new subclass will not
            // compile until it is given a type here.
            return when (contacts[position]) {
                is ContactItem.AlphabetPointer -> TYPE_ALPHABET_POINTER
                is ContactItem.Contact -> TYPE_CONTACT_ITEM
            }
        }

        override fun getItemCount(): Int {
            return contacts.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts hold because RecyclerView passes in a holder that was created for this
            // position's view type, and the item type comes from the same position.
            if (getItemViewType(position) == TYPE_CONTACT_ITEM) {
                (holder as ContactViewHolder).bind(contacts[position] as ContactItem.Contact)
            } else {
                (holder as AlphabetPointerViewHolder).bind(contacts[position] as ContactItem.AlphabetPointer)
            }
        }

        inner class ContactViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            private val textViewTitle = itemView.findViewById<TextView>(R.id.textViewContactName)
            private val textViewInitials = itemView.findViewById<TextView>(R.id.textViewInitials)
            private val imageViewInitials = itemView.findViewById<ImageView>(R.id.imageViewInitials)
            private val textViewPhone =
                itemView.findViewById<TextView>(R.id.textViewDescription)
            private val textViewLastTransaction =
                itemView.findViewById<TextView>(R.id.textViewLastTransaction)

            /**
             * A named contact shows its name as title, the number below it and text initials. An
             * unnamed one shows its number as title, hides the second line and shows the image in
             * place of initials. Each branch resets the views it changes because holders are
             * reused for other contacts.
             */
            fun bind(contactItem: ContactItem.Contact) {
                if (contactItem.displayName.isNotBlank()) {
                    textViewTitle.text = contactItem.displayName
                    textViewPhone.visibility = View.VISIBLE
                    textViewInitials.text = contactItem.initials
                    imageViewInitials.visibility = View.GONE
                    textViewPhone.text = contactItem.phoneNumber
                } else {
                    textViewTitle.text = contactItem.phoneNumber
                    textViewPhone.visibility = View.GONE
                    textViewInitials.text = ""
                    imageViewInitials.visibility = View.VISIBLE
                }
                // An amount of zero or less hides the last-transaction line, while an amount of
                // 1500 shows "1500".
                if (contactItem.amount > 0) {
                    textViewLastTransaction.text = contactItem.amount.toString()
                    textViewLastTransaction.visibility = View.VISIBLE
                } else {
                    textViewLastTransaction.visibility = View.GONE
                }
                // The listener captures this row's item, so rebinding a recycled holder replaces
                // it with the new item.
                itemView.setOnClickListener {
                    onContactSelected?.invoke(contactItem)
                }
            }
        }

        inner class AlphabetPointerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            private val textViewTitle =
                itemView.findViewById<TextView>(R.id.textViewAlphabetPointer)

            fun bind(contactItem: ContactItem.AlphabetPointer) {
                textViewTitle.text = contactItem.letter.toString()
                // Removes any click handler, so tapping a header calls nothing.
                itemView.setOnClickListener(null)
            }
        }

        companion object {
            private const val TYPE_ALPHABET_POINTER = 1
            private const val TYPE_CONTACT_ITEM = 2
        }
    }
