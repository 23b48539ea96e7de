/*
 * A settings snapshot whose push-notification flag defaults to null when no value is given.
 */
package app.screen.settings.model

data class Settings(
  val pushNotificationsEnabled: Boolean? = null
)
