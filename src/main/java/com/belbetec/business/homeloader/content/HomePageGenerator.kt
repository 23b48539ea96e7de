/*
 * Contract for producing a list of play menu items without taking any inputs.
 */
package com.belbetec.business.homeloader.content

interface HomePageGenerator {
    fun makeContent(): List<PlayMenuContentItem>
}
