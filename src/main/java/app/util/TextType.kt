/*
 * Two text kinds, plain and HTML, for choosing how text is handled.
 */
package app.util

enum class TextType {
    PLAIN,
    HTML
}
