/*
 * Random pool that passes 99 as the argument to BaseRandomPool.
 */
package app.screen.placeabet

class RandomPool2Digits : BaseRandomPool(99)
