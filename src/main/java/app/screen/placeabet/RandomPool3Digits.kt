/*
 * Random pool that passes 999 as the argument to BaseRandomPool.
 */
package app.screen.placeabet

class RandomPool3Digits : BaseRandomPool(999)
