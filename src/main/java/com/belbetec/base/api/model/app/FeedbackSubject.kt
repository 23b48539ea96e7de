/*
 * Lists the subjects a feedback message can have, each with the string resource used as its title.
 */
package com.belbetec.base.api.model.app

import androidx.annotation.StringRes
import com.belbetec.base.R

enum class FeedbackSubject(@StringRes val title: Int) {
    REPORT_ISSUE(title = R.string.report_subject_report_issue),
    LEAVE_ISSUE(title = R.string.report_subject_leave_issue),
    QUESTION(title = R.string.report_subject_ask_question)
}
