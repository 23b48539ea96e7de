/*
 * Enum of client apps, each with the lowercase name sent in the agent header.
 */
package com.belbetec.auth.api

enum class ApplicationName(val appName: String) {
    Belbetec("belbetec"),
    PaperSale("papersale")
}
