/*
 * Feeds hand-built Gson packets to OmniChatParser.getSocketMessage and checks the message it
 * builds. The plain Application set in @Config replaces the app's own, so the parser runs without
 * the app's start-up.
 */
package ru.rt.omni_ui.core

import android.app.Application
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rt.omni_ui.core.model.TextMessageData

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OmniChatParserTest {

    @Test
    fun socketMessageKeepsItsTextPartsInIdOrderAndDropsUnknownTypes() {
        // The part keys are out of order ("2" comes before "1"), and part "3" has type 9. The
        // parser must sort the parts by key, keep types 0 and 1 as text, and drop type 9.
        val packet = JsonParser.parseString(
            """{"action":"receive_message","data":{"id":7,"agent_id":3,"date":1700000000,"data":{
              "2":{"type":1,"uuid":"b","text":"мир"},"1":{"type":0,"uuid":"a","text":"привет"},
              "3":{"type":9,"text":"?"}}}}"""
        ).asJsonObject
        val message = OmniChatParser.getSocketMessage(packet)
        assertEquals(7, message.id)
        assertEquals(3, message.agentId)
        assertEquals(listOf("привет", "мир"), message.data.map { (it as TextMessageData).text })
        assertEquals(listOf("1", "2"), message.data.map { (it as TextMessageData).id })
    }

    @Test
    fun packetWithoutDataGivesABlankMessage() {
        // A packet with no "data" gives a message whose id is null; it does not throw.
        assertEquals(null, OmniChatParser.getSocketMessage(JsonParser.parseString("""{"action":"x"}""").asJsonObject).id)
    }
}
