package app.screen.main.tab.transfers.phonebook

import androidx.recyclerview.widget.DiffUtil

/** The change between two lists of the contacts picker: a contact by its id, a header by its letter. */
class ContactsDiffCallback(
    private val oldItems: List<ContactItem>,
    private val newItems: List<ContactItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when {
            old is ContactItem.Contact && new is ContactItem.Contact -> old.id == new.id
            old is ContactItem.AlphabetPointer && new is ContactItem.AlphabetPointer -> old.letter == new.letter
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
