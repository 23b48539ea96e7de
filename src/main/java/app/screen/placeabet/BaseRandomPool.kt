/*
 * Hands out every integer from 0 to maxValue, each exactly once, in an order shuffled on first
 * use. For example, maxValue 9 gives ten values and then -1 on every later call.
 */
package app.screen.placeabet

abstract class BaseRandomPool(
    maxValue: Int
) : RandomPool {

    private val pool by lazy {
        (0..maxValue).shuffled()
    }

    private var position = 0

    override val hasNextValue: Boolean
        get() = position < pool.size

    override fun getNextValue(): Int {
        return if (hasNextValue) {
            pool[position++]
        } else {
            -1
        }
    }
}
