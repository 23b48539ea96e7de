/*
 * Drives the become-an-agent screen of a signed-in player through one helper that types the code,
 * sets the agreement box and taps proceed. A code from a player whose server role is set to
 * WHOLESALER turns the session's role to RETAILER and shows the fragment tagged become_an_agent.
 * An unchecked box or the player's own code leaves the role as PLAYER.
 */
package app.screen.profile.agent

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import app.OtherTestBase
import app.view.ModernEditText
import com.belbetec.common.api.model.Role
import com.belbetec.playerapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Becoming an agent (jobs.md section 6): the player enters an agent's invitation code and agrees. */
@RunWith(RobolectricTestRunner::class)
class BecomeAnAgentActivityTest : OtherTestBase() {

    private fun screen(): Activity {
        signIn()
        return Robolectric.buildActivity(BecomeAnAgentActivity::class.java).setup().get()
    }

    /**
     * Sets all three inputs on every call, so a later call on the same screen replaces the earlier
     * code and agreement.
     */
    private fun Activity.enter(code: String, agree: Boolean) {
        findViewById<ModernEditText>(com.belbetec.androidapp.R.id.editTextInvitationCode)
            .findViewById<EditText>(R.id.editTextValue).setText(code)
        findViewById<CheckBox>(com.belbetec.androidapp.R.id.checkboxIAgree).isChecked = agree
        findViewById<AppCompatButton>(com.belbetec.androidapp.R.id.buttonProceed).performClick()
    }

    @Test
    fun agentsCodeMakesThePlayerAnAgent() {
        val agent = server.createPlayer("50932222222", "4321", points = 0.0)
        // The role is changed on the server's player object before the screen opens.
        agent.role = "WHOLESALER"
        val activity = screen()

        activity.enter(agent.invitationCode, agree = true)

        awaitUntil { session.profile?.role == Role.RETAILER }
        awaitUntil { (activity as BecomeAnAgentActivity).supportFragmentManager.findFragmentByTag("become_an_agent") != null }
    }

    @Test
    fun codeWithoutAgreementOrOfAPlayerIsRefused() {
        val activity = screen()
        val code = activity.findViewById<ModernEditText>(com.belbetec.androidapp.R.id.editTextInvitationCode)

        // The harmless mistake the screen checks for: proceeding without agreeing to the terms.
        activity.enter("INV1", agree = false)
        // Runs the main looper so the click's effect on the views is applied before the check; no
        // server answer is awaited.
        shadowOf(activity.mainLooper).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.belbetec.androidapp.R.id.textViewIAgreeCheckbox).visibility)

        // A player's own code is no agent's code: the server answers that it is not active.
        activity.enter(session.profile!!.invitationCode, agree = true)
        awaitUntil { code.error == activity.getString(R.string.error_code_is_not_active) }
        assertEquals(Role.PLAYER, session.profile?.role)
    }
}
