/*
 * States of a session restore, from undefined and in progress to outcomes.
 */
package com.belbetec.playerapp.screen.splash

enum class SessionRestoringResult {
    UNDEFINED,
    IN_PROGRESS,
    HAS_REQUIRED_UPDATE,
    NO_INTERNET_CONNECTION,
    SESSION_RESTORED,
    NO_SESSION_OR_RESTORE_IS_FAILED
}
