/*
 * Lists the roulette bet kinds carried in a bet's betType field. Each kind is paired with a
 * human-readable displayName, such as "Second Half" for FROM_19_TO_36.
 */
package com.belbetec.base.api.model.roulette

@Suppress("SpellCheckingInspection")
enum class RouletteBetType(
  val displayName: String,
) {
  TRIO("Trio"),
  BLACK("Black"),
  COL_1("Column 1"),
  COL_2("Column 2"),
  COL_3("Column 3"),
  CORNER("Corner"),
  DOUBLE_STREET("Double Street"),
  DOUBLE_ZERO("Double Zero"),
  DOZEN_1("Dozen 1"),
  DOZEN_2("Dozen 2"),
  DOZEN_3("Dozen 3"),
  EVEN("Even"),
  FROM_19_TO_36("Second Half"),
  FROM_1_TO_18("First Half"),
  HAITIAN_QUARTET("Haitian Quartet"),
  ODD("Odd"),
  RED("Red"),
  ROW("Row"),
  SPLIT("Split"),
  STRAIGHT_UP("Straight Up"),
  STREET("Street"),
  TOP_LINE("Top Line"),
  ZERO("Zero");
}
