/*
 * Random pool that passes 9 as the argument to BaseRandomPool.
 */
package app.screen.placeabet

class RandomPool1Digit : BaseRandomPool(9)
