/*
 * Chooses how BetsAdapter tints the number slots of each row.
 */
package app.view.bet

enum class ColorMode {
  ALWAYS_COLORED,
  ALWAYS_DESATURATED,
  DEPENDS_ON_WIN,
  HIGHLIGHT_FOR_HISTORY
}
