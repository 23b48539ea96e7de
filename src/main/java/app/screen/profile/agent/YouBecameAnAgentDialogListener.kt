/*
 * Callbacks the host activity implements to hear how YouBecameAnAgentDialog closed.
 */
package app.screen.profile.agent

interface YouBecameAnAgentDialogListener {
    fun onYouBecameAnAgentDialogDismissed()
    fun onYouBecameAnAgentCheckHowItWorksPressed()
}
