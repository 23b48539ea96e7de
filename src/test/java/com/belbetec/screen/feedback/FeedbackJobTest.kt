package com.belbetec.screen.feedback

import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.screen.ScreensTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
