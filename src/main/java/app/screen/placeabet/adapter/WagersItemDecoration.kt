package app.screen.placeabet.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.app.WagerItem

/**
 * Spaces out groups of wagers that share a gameType and draws a divider between them. Rows inside
 * one group touch with no gap.
 */
class WagersItemDecoration : RecyclerView.ItemDecoration {

    private var divider: Drawable
    private var paddingTopBottom: Int = 0

    // Констроктор для хранения divider'а по динамическому разделителю (android:listDivider)
    constructor(
        context: Context,
        padding: Int
    ) : super() {
        // Set padding
        this.paddingTopBottom = padding
        // Get divider from the context theme
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        // Index 0 is listDivider, the only entry in ATTRS. A theme without it throws.
        val dividerDrawable = styledAttributes.getDrawable(0)
            ?: throw RuntimeException("Divider not found")
        divider = dividerDrawable
        styledAttributes.recycle()
    }

    // Констроктор для хранения divider'а по статическому разделителю
    constructor(
        context: Context,
        @DrawableRes resId: Int,
        padding: Int
    ) : super() {
        // Set padding
        this.paddingTopBottom = padding
        // Get divider from resources
        val dividerDrawable = ContextCompat.getDrawable(context, resId)
            ?: throw RuntimeException("Divider not found")
        divider = dividerDrawable
    }

    /**
     * Casts the list adapter to WagersAdapter, so this decoration works only with that adapter.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Получение адаптера для списка
        val adapter = parent.adapter as WagersAdapter
        // Количество элементов в адаптере
        val childCount = adapter.itemCount
        // Порядок итерируемого view-элемента в коллекции дочерних view
        val itemPosition = parent.getChildAdapterPosition(view)

        // The last item gets no spacing. NO_POSITION (-1) skips the checks below and gets the full
        // padding.
        if (itemPosition == childCount - 1) {
            outRect.setEmpty()
            return
        }

        val currentPosition = itemPosition
        val upcomingPosition = itemPosition + 1

        // Обеспечить корректность данных текущего и следующего view-элементом
        if (currentPosition >= 0 && currentPosition < childCount - 1) {
            val upcomingElement = adapter.getItem(upcomingPosition)
            val currentElement = adapter.getItem(currentPosition)

            // Ставки с одинаковым типом игры идут подряд без отступов
            when {
                // Example with gameTypes A, A, B: item 0 gets no offsets, item 1 gets padding
                // above and below, and item 2 is last and gets none.
                currentElement is WagerItem.Wager && upcomingElement is WagerItem.Wager -> {
                    if (upcomingElement.bet.gameType == currentElement.bet.gameType) {
                        outRect.setEmpty()
                        return
                    } else {
                        /* NOP */
                    }
                }
                else -> {
                    /* NOP */
                }
            }
        }

        outRect.top = paddingTopBottom
        outRect.bottom = paddingTopBottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Встроенные значения padding
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Получение адаптера для списка
        val adapter = parent.adapter as WagersAdapter
        // Количество дочерних view в списке RecyclerView
        val childCount = adapter.itemCount

        // i is the adapter position of the child at index, so rows are drawn whether or not all
        // items are laid out.
        // Цикл итератор видимых view
        for (index in 0 until parent.childCount) {
            val i = parent.getChildAdapterPosition(parent.getChildAt(index))
            when {
                i == RecyclerView.NO_POSITION -> continue
                i == childCount - 1 -> continue
                i >= childCount -> continue
            }

            val upcomingPosition = i + 1
            val upcomingElement = adapter.getItem(upcomingPosition)
            val currentElement = adapter.getItem(i)

            // Без разделителя после "выбрать все" и между ставками с одинаковым типом игры
            when {
                // No divider after the select-all row, whatever follows it.
                currentElement is WagerItem.MaryajSelectAllBets -> {
                   continue
                }
                currentElement is WagerItem.Wager && upcomingElement is WagerItem.Wager -> {
                    if (upcomingElement.bet.gameType == currentElement.bet.gameType) {
                        continue
                    } else {
                        /* NOP */
                    }
                }
                else -> {
                    /* NOP */
                }
            }

            // Получение дочернего view для RecyclerView
            val child = parent.getChildAt(index)
            val dividerParams = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin, is intrinsicHeight tall,
            // and spans the parent's padded width.
            val top = child.bottom + dividerParams.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
