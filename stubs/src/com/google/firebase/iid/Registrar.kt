// Stand-in for the device's Firebase Cloud Messaging registration (the instance-id service of
// Google Play services that firebase-iid talks to), which the host here does not have. It gives
// FirebaseMessaging, through the FirebaseInstanceIdInternal component that firebase-messaging reads,
// a registration token as the service would: made once for this app install, kept in the app's
// preferences, the same on every call until deleted; token listeners hear of each new one.
// No messages are delivered to it.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.Base64
import java.util.UUID

class Registrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { InstanceId(it.get(Context::class.java)) }
            .build()
    )

    private class InstanceId(context: Context) : FirebaseInstanceIdInternal {
        private val prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

        override fun getId(): String = synchronized(this) {
            prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().replace("-", "").take(22)
                .also { prefs.edit().putString(KEY_ID, it).apply() }
        }

        override fun getToken(): String = synchronized(this) {
            prefs.getString(KEY_TOKEN, null) ?: newToken().also { token ->
                prefs.edit().putString(KEY_TOKEN, token).apply()
                listeners.forEach { it.onNewToken(token) }
            }
        }

        override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

        override fun deleteToken(senderId: String, scope: String) {
            synchronized(this) { prefs.edit().remove(KEY_TOKEN).apply() }
        }

        override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
            synchronized(this) { listeners += listener }
        }

        private fun newToken(): String {
            val bytes = ByteArray(105).also { java.security.SecureRandom().nextBytes(it) }
            return getId() + ":APA91b" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        }
    }

    private companion object {
        const val KEY_ID = "standin_instance_id"
        const val KEY_TOKEN = "standin_token"
    }
}
