/*
 * Returns the app version as a fixed string literal.
 */
package app.util

fun appVersion(): String {
    return "5.3.1"
}
