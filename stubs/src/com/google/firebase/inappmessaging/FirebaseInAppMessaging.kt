// Stand-in for FirebaseInAppMessaging (com.google.firebase:firebase-inappmessaging), which no registry
// reachable here serves. In-app messages are campaigns that the Firebase service sends; this stand-in
// has no such service, so it shows nothing and only holds the switch that the session code turns:
// messages suppressed while no valid session is held.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {

    @Volatile
    private var messagesSuppressed = false

    fun setMessagesSuppressed(suppressed: Boolean) {
        messagesSuppressed = suppressed
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
