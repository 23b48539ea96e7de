package com.belbetec.screen.feedback

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.view.ModernEditText
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.screen.ScreensTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 14: write a message to support. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest : ScreensTestBase() {

    @Test
    fun `job 14 - a message with e-mail and subject reaches the server`() {
        signIn()
        val vm = koin<FeedbackViewModel>()
        vm.setEmail("jean@mail.example")
        vm.setSubject(FeedbackSubject.REPORT_ISSUE)
        vm.setMessage("The results tab is slow")
        vm.sendFeedback()

        awaitUntil { vm.sendingFeedback.value == FeedbackViewModel.ViewState.Sent }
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
        assertEquals(FeedbackViewModel.Validation.Invalid(true, false, true, true), vm.validation.value)

        vm.setEmail("not-an-address")
        vm.setSubject(FeedbackSubject.LEAVE_ISSUE)
        vm.setMessage("Hello")
        vm.sendFeedback()
        assertEquals(FeedbackViewModel.Validation.Invalid(false, true, false, false), vm.validation.value)
        assertEquals(FeedbackViewModel.ViewState.Undefined, vm.sendingFeedback.value)
        assertTrue(server.state.feedback.isEmpty())
    }

    /** The form's subject field opens the sheet of subjects; the one tapped fills the field. */
    @Test
    fun `job 14 - the subject is picked from the sheet of subjects`() {
        signIn()
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, FeedbackActivity.newIntent(context)).setup().get()
        val subject = form.findViewById<ModernEditText>(com.belbetec.screen.R.id.editTextSubject)
        subject.findViewById<View>(com.belbetec.auth.R.id.clickZone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = form.supportFragmentManager.findFragmentByTag(FeedbackSubjectsBottomSheet.TAG) as FeedbackSubjectsBottomSheet
        val subjects = sheet.requireView().findViewById<RecyclerView>(com.belbetec.common.R.id.recyclerView)
        assertEquals(FeedbackSubject.entries.size, subjects.adapter!!.itemCount)

        subjects.findViewHolderForAdapterPosition(FeedbackSubject.QUESTION.ordinal)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(context.getString(FeedbackSubject.QUESTION.title), subject.text)
    }
}
