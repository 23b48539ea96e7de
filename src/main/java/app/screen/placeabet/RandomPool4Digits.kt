/*
 * Random pool that passes 9999 as the argument to BaseRandomPool.
 */
package app.screen.placeabet

class RandomPool4Digits : BaseRandomPool(9999)
