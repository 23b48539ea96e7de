/*
 * Wraps a link callback as a (String) -> Unit, passing each clicked link straight through.
 */
package com.belbetec.auth.screen.boarding2

@Suppress("FunctionName")
private class LinkClickHandler(
    private val onLinkClicked: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(link: String) {
        onLinkClicked(link)
    }

}
