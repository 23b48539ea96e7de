/*
 * Maps the details' type string to its DominoesBetKey, or to null when nothing matches.
 */
package com.belbetec.common.api.model.dominos

fun DominoesBetDetails.mapToDominoesBetKey() = DominoesBetKey.fromCode(type)
