/*
 * Checks both directions of StompMessage framing: makeMessage writes the command, the header
 * lines, a blank line, the payload and a NUL, and toStompMessage parses a frame back.
 */
package com.belbetec.stomp.model

import com.belbetec.stomp.model.StompMessage.Command
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StompMessageTest {

    @Test
    fun makeMessageWritesCommandHeadersBlankLinePayloadAndNul() {
        val frame = StompMessage.makeMessage(
            StompMessage(Command.SEND, listOf("id" to "1", "destination" to "/bet"), "{\"a\":1}")
        )
        assertEquals("SEND\nid:1\ndestination:/bet\n\n{\"a\":1}\u0000", frame)
        assertEquals(
            "SUBSCRIBE\nid:7\n\n\u0000",
            StompMessage.makeMessage(StompMessage(Command.SUBSCRIBE, listOf("id" to "7"), null))
        )
    }

    @Test
    fun toStompMessageReadsCommandHeadersAndPayloadWithoutNul() {
        val message = StompMessage.toStompMessage(
            "MESSAGE\nsubscription:7\ndestination:/topic/x\nbad:header:line\nnocolon\n\n{\"v\":2}\u0000"
        )
        assertEquals(Command.MESSAGE, message.command)
        // Headers are split at the first colon only, so bad:header:line keeps header:line as its
        // value, and a line with no colon is dropped.
        assertEquals(
            listOf("subscription" to "7", "destination" to "/topic/x", "bad" to "header:line"),
            message.headers
        )
        assertEquals("{\"v\":2}", message.payload)
    }

    @Test
    fun unknownOrBlankFramesBecomeUnknownAndFramesWithoutBodyHaveNoPayload() {
        // Commands match case-sensitively, so lowercase connected gives UNKNOWN.
        assertEquals(Command.UNKNOWN, StompMessage.toStompMessage("connected\n\n\u0000").command)
        assertEquals(Command.UNKNOWN, StompMessage.toStompMessage("\r\n").command)
        // With no blank line and no body, the payload is null rather than empty.
        val connected = StompMessage.toStompMessage("CONNECTED\nversion:1.2")
        assertEquals(Command.CONNECTED, connected.command)
        assertNull(connected.payload)
    }
}
