/*
 * Lists the four dominoes bet kinds, each paired with the code string that fromCode matches
 * exactly.
 */
package com.belbetec.common.api.model.dominos

enum class DominoesBetKey(val code: String) {
    
    MISS(code = "MISS"),
    HIT(code = "HIT"),
    TWO_HEADED(code = "TWO_HEADED"),
    DOUBLE(code = "DOUBLE");
    
    companion object {
        fun fromCode(code: String): DominoesBetKey? = entries.firstOrNull { it.code == code }
    }
}
