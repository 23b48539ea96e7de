/*
 * Models one STOMP frame and converts it to and from wire text. makeMessage writes the command
 * line, header lines, a blank line, the optional payload and a closing NUL. toStompMessage reads
 * such text back, and gives Command.UNKNOWN for blank or unrecognised input instead of failing.
 */
package com.belbetec.stomp.model

import com.belbetec.base.util.orElse
import com.belbetec.stomp.model.StompMessage.Command.Companion.fromCode

data class StompMessage(val command: Command, val headers: List<Pair<String, String>>, val payload: String?) {

    /**
     * Holds the same fields as the generated data-class string, but the payload is labelled body.
     */
    override fun toString(): String = "StompMessage(command=$command, headers=$headers, body=$payload)"

    enum class Command(val command: String) {
        CONNECT("CONNECT"),
        CONNECTED("CONNECTED"),
        SEND("SEND"),
        MESSAGE("MESSAGE"),
        SUBSCRIBE("SUBSCRIBE"),
        UNSUBSCRIBE("UNSUBSCRIBE"),
        ERROR("ERROR"),
        UNKNOWN("UNKNOWN");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "send" or a command with trailing spaces
             * gives UNKNOWN.
             */
            fun String.fromCode(): Command {
                return orElse(entries.find { it.command == this }, Command.UNKNOWN)
            }
        }
    }

    companion object {
        private const val TERMINATE_MESSAGE_SYMBOL = "\u0000"

        /**
         * The $command template uses the enum name, which equals each entry's command string.
         * Headers are written verbatim: SEND with header destination:/a and payload hi gives
         * "SEND\ndestination:/a\n\nhi" followed by NUL.
         */
        fun makeMessage(message: StompMessage): String = with(message) {
            buildString {
                append("$command\n")
                headers.forEach { (key, value) -> append("${key}:$value\n") }
                append("\n")
                if (payload != null) append(payload)
                append(TERMINATE_MESSAGE_SYMBOL)
            }
        }

        fun toStompMessage(text: String): StompMessage = with(text) {
            // Control characters count as blank here as well
            if (trim { it <= ' ' }.isEmpty()) return StompMessage(Command.UNKNOWN, listOf(), this)
            // The first blank line ends the header block; everything after it is taken as
            // payload, with NULs stripped.
            val lines = split("\n\n", limit = 2)
            if (lines.isEmpty()) return StompMessage(Command.UNKNOWN, listOf(), this)

            val metaLines = lines[0].split("\n")
            if (metaLines.isEmpty()) return StompMessage(Command.UNKNOWN, listOf(), this)
            val command = metaLines[0]
            // With no blank line the payload is null. "CONNECTED\nversion:1.2\n\n" plus NUL gives
            // an empty payload, not null.
            val payload = lines.takeIf { it.size > 1 }?.get(1)?.replace(TERMINATE_MESSAGE_SYMBOL, "")
            val headers = mutableListOf<Pair<String, String>>()
            for (i in 1 until metaLines.size) {
                // For example, "destination:/a:b" becomes ("destination", "/a:b").
                val pair = metaLines[i].split(":", limit = 2)
                // Only lines with a colon become headers, split at the first colon; other lines are skipped.
                if (pair.size == 2) headers.add(Pair(pair[0], pair[1]))
            }

            return StompMessage(command.fromCode(), headers, payload)
        }
    }
}
