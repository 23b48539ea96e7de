/*
 * Drives the support form in two ways: one test fills the real activity, with the subject picked
 * from its bottom sheet, and checks the record the server stores. The other calls the view-model
 * directly and checks which fields it flags. Both begin with signIn and read the server's feedback
 * list.
 */
package com.belbetec.screen.feedback

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.R as AuthR
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.screen.R
import com.belbetec.screen.ScreensTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 14: write a message to support. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest : ScreensTestBase() {

    /** On FeedbackActivity as a person fills it: e-mail and message typed, the subject picked on its sheet, then Send. */
    @Test
    fun `job 14 - a message with e-mail and subject reaches the server`() {
        signIn()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Each form field is a wrapper view, and the EditText that takes input sits inside it
        // under the auth module's editTextValue id.
        fun field(id: Int) = activity.findViewById<View>(id).findViewById<EditText>(AuthR.id.editTextValue)
        type(field(R.id.editTextEmail), "jean@mail.example")
        type(field(R.id.editTextMessage), "The results tab is slow")
        // The subject is not typed. Tapping its click zone opens the subjects bottom sheet, which
        // is then found by its tag.
        tap(activity.findViewById<View>(R.id.editTextSubject).findViewById(AuthR.id.clickZone))
        val subjects = dialogView(activity, FeedbackSubjectsBottomSheet.TAG).findViewById<RecyclerView>(R.id.recyclerView)
        // The sheet's list may have no rows yet, so the test waits for at least one before
        // matching a row's text to the subject title.
        awaitUntil { subjects.childCount > 0 }
        tap(subjects.allViews.filterIsInstance<TextView>().single { it.text == activity.getString(FeedbackSubject.REPORT_ISSUE.title) })
        assertEquals(activity.getString(FeedbackSubject.REPORT_ISSUE.title), field(R.id.editTextSubject).text.toString())
        tap(activity.findViewById(R.id.buttonSend))

        // The send completes off the main thread, so the stored list is polled. Each record holds
        // the phone, subject name, e-mail and message, in that order.
        awaitUntil { server.state.feedback.isNotEmpty() }
        assertEquals(
            listOf(PHONE, "REPORT_ISSUE", "jean@mail.example", "The results tab is slow"),
            server.state.feedback.single(),
        )
    }

    @Test
    fun `an empty or malformed form is not sent and says which fields are wrong`() {
        signIn()
        val vm = koin<FeedbackViewModel>()
        vm.sendFeedback()
        // An empty form sets three of the four flags. The malformed address below sets only the
        // second flag, so these two assertions fix the meaning of each argument position.
        assertEquals(FeedbackViewModel.Validation.Invalid(true, false, true, true), vm.validation.value)

        vm.setEmail("not-an-address")
        vm.setSubject(FeedbackSubject.LEAVE_ISSUE)
        vm.setMessage("Hello")
        vm.sendFeedback()
        assertEquals(FeedbackViewModel.Validation.Invalid(false, true, false, false), vm.validation.value)
        // A form that fails validation is never sent, and the sending state stays Undefined.
        assertEquals(FeedbackViewModel.ViewState.Undefined, vm.sendingFeedback.value)
        assertTrue(server.state.feedback.isEmpty())
    }
}
