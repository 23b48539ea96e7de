/*
 * Orders draw configs ascending by the time value of their displayed UTC draw date, so earlier
 * draws sort first.
 */
package app.screen.placeabet

import com.belbetec.common.config.DrawConfigResponse

internal class DrawDateComparator<T> : Comparator<DrawConfigResponse>
{
  override fun compare(o1: DrawConfigResponse, o2: DrawConfigResponse): Int
  {
    return compareValues(o1.drawDate.displayDrawDateTimeUtc.time, o2.drawDate.displayDrawDateTimeUtc.time)
  }
}
