/*
 * Maps feature name strings to the app features it knows, with null for any other name.
 */
package com.belbetec.auth.settings

/**
 * Список функций приложения.
 */
enum class AppFeature(
    val featureName: String
) {
    TopUp(featureName = "topup"),
    Banners(featureName = "banners"),
    Transfer(featureName = "transfer");

    companion object {
        /**
         * Matches names exactly and case-sensitively, so "TopUp" returns null while "topup"
         * returns TopUp.
         */
        fun fromName(name: String): AppFeature? = values().find { it.featureName == name }
    }
}
