/*
 * Checks whether Clock.getTimeMillis in whole minutes, truncated by integer division, is equal to,
 * above or below a fixed minutes value.
 */
package wnke

import app.compare.CompareType

class ActiveTimeCondition(val minutes : Long, val comparison: CompareType) : Condition(AdType2.ActiveTime) {


  override fun isMet() : Boolean {
    val currentMinutes = app.stats.Clock.getTimeMillis() /1000/60;
    return when (comparison ){
      CompareType.EQ -> currentMinutes == minutes
      CompareType.GT -> currentMinutes > minutes
      CompareType.LT -> currentMinutes < minutes
    }
  }
}
