/*
 * Sorts SoloBet elements in ascending order of drawDate.displayDrawDateTimeUtc; comparing elements
 * of any other type throws ClassCastException.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.game.tirajmix.screen.recommendation.TirajMixRecommendationBets

import kotlin.comparisons.compareValues

class DrawDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TirajMixRecommendationBets.SoloBet).drawDate.displayDrawDateTimeUtc,
        (b as TirajMixRecommendationBets.SoloBet).drawDate.displayDrawDateTimeUtc,
    )
}
