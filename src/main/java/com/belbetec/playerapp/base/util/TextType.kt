/*
 * Distinguishes plain-text content from HTML content.
 */
package com.belbetec.playerapp.base.util

enum class TextType{
    PLAIN, HTML
}
