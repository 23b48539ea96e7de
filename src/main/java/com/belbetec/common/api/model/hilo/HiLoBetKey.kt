/*
 * Lists the bet keys, each with a string code. fromCode does a linear, case-sensitive lookup and
 * returns null for an unknown code.
 */
package com.belbetec.common.api.model.hilo

enum class HiLoBetKey(val code: String) {
    JOKER("JOKER"),
    ACE("ACE"),
    NUMBERS("NUMBERS"),
    FACES("FACES"),
    RED("RED"),
    BLACK("BLACK"),
    HIGH("HIGH"),
    LOW("LOW");

    companion object {
        fun fromCode(code: String): HiLoBetKey? {
            return HiLoBetKey.entries.find { it.code == code }
        }
    }
}
