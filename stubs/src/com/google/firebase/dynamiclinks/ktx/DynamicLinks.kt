// Stand-in for the Kotlin extensions of Firebase Dynamic Links (com.google.firebase.dynamiclinks.ktx,
// artifact firebase-dynamic-links-ktx), which no registry reachable here serves. Each hands on to the
// served firebase-dynamic-links classes, which do the work.
@file:JvmName("DynamicLinksKt")

package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

/** The FirebaseDynamicLinks of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Builds a link with [init] and asks the service for its short form, with the given ShortDynamicLink.Suffix. */
fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink(suffix)

/** Sets the link's Android parameters, built with [init], for the app's own package. */
fun DynamicLink.Builder.androidParameters(init: DynamicLink.AndroidParameters.Builder.() -> Unit) {
    setAndroidParameters(DynamicLink.AndroidParameters.Builder().apply(init).build())
}
