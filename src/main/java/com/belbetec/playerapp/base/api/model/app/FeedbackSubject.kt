/*
 * Lists feedback subjects, each paired with the Android string resource id used as its title.
 */
package com.belbetec.playerapp.base.api.model.app

import com.belbetec.playerapp.base.R

enum class FeedbackSubject(val title: Int) {

    REPORT_ISSUE(R.string.report_subject_report_issue),

    LEAVE_ISSUE(R.string.report_subject_leave_issue),

    QUESTION(R.string.report_subject_ask_question),

    REQUEST_ERASE_ALL_DATE(R.string.report_subject_request_erase_all_data)
    
}
