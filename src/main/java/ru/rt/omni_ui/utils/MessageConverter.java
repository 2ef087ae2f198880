/*
 * Converts chat Message objects into the flat list of MessageDisplay rows the chat screen shows.
 * Each MessageData entry becomes one row whose numeric type encodes the content kind and whether a
 * customer or an agent sent it. A date row follows each message that has a nonzero time. The list
 * form also inserts an agent-info row whenever the sending agent changes. Both public builders end
 * in validateList, which drops rows missing the fields their type needs and gives agent text rows
 * a default Agent when none is set.
 */
package ru.rt.omni_ui.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Transformer;

import ru.rt.omni_ui.core.OmniChatService;
import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.MessageData;
import ru.rt.omni_ui.models.MessageDisplay;

public class MessageConverter {
    private static final String TAG = "MessageConverter";

    // Drops display items that lack the fields required by their type
    private static boolean isDisplayValid(MessageDisplay display) {
        // Groups by row type: 0, 1, 2 and 4 need data; 3 and 7 (date rows) need a time; 5 and 6
        // need data and an agent; 8 (agent info) needs an agent. For example, a type 5 row with
        // data but a null agent returns false and is removed.
        switch (display.getType()) {
            case 0:
            case 1:
            case 2:
            case 4:
                if (display.getData() == null)
                    return false;
                else
                    return true;
            case 3:
            case 7:
                if (display.getTime() == null) {
                    return false;
                } else {
                    return true;
                }
            case 5:
            case 6:
                if (display.getData() == null || display.getAgent() == null) {
                    return false;
                } else {
                    return true;
                }
            case 8:
                if (display.getAgent() == null) {
                    return false;
                } else {
                    return true;
                }
        }

        // Any type not listed above is kept without checks.
        return true;
    }

    private static MessageDisplay withDefaultAgent(MessageDisplay display) {
        // This runs after the filter, so a type 4 row with data but no agent survives the filter
        // and gets a new Agent here. The other types are returned unchanged.
        if (display.getType() == 4 && display.getAgent() == null) {
            return display.setAgent(new Agent());
        }

        return display;
    }

    public static MessageDisplay toAgentInfoItem(Agent agent) {
        MessageDisplay display = new MessageDisplay();
        display.setAgent(agent);
        // Type 8 marks an agent header row. validateList removes it when the agent is null.
        display.setType(8);
        return display;
    }

    private static MessageDisplay toDateMessageDisplay(Message message, Agent agent) {
        MessageDisplay messageDisplay = new MessageDisplay();
        messageDisplay.setAgentId(message.getAgentId());
        messageDisplay.setId(message.getId());

        // The row takes the UUID of the message's last data entry. With no entries the UUID stays
        // unset.
        if (message.getData().size() > 0) {
            messageDisplay.setUuid(message.getData().get(message.getData().size() - 1).getUUID());
        }

        // Календарь с тай-зоной
        Calendar mydate = Calendar.getInstance();
        mydate.setTimeZone(TimeZone.getDefault());
        // Установка даты в календарь в милисекундах
        mydate.setTimeInMillis(message.getTime() * 1000L);
        messageDisplay.setTime(mydate.getTime());
        // An agentId of 0 marks a customer message, which gets a type 3 date row with no agent.
        // Any other id gets a type 7 row that carries the agent.
        if (message.getAgentId() != 0) {
            messageDisplay.setAgent(agent);
            messageDisplay.setType(7);
        } else {
            messageDisplay.setType(3);
        }
        return messageDisplay;
    }

    private static MessageDisplay toMessageDisplay(Message message, MessageData data, Agent agent) {
        MessageDisplay messageDisplay = new MessageDisplay();
        messageDisplay.setAgentId(message.getAgentId());
        messageDisplay.setId(message.getId());
        // Календарь с тай-зоной
        Calendar mydate = Calendar.getInstance();
        mydate.setTimeZone(TimeZone.getDefault());
        // Установка даты в календарь в милисекундах
        mydate.setTimeInMillis(message.getTime() * 1000L);
        messageDisplay.setTime(mydate.getTime());
        messageDisplay.setData(data);

        if (message.getAgentId() != 0) {
            messageDisplay.setAgent(agent);
        }

        // Data types 0 and 1 map to row type 0 (customer) or 4 (agent), 5 maps to 1 or 5, and 2
        // maps to 2 or 6. Any other data type leaves the row type at the MessageDisplay default.
        if (data.getType() == 1 || data.getType() == 0) { // Text message

            if (message.getAgentId() == 0) {
                messageDisplay.setType(0);
            } else {
                messageDisplay.setType(4);
            }
        } else if (data.getType() == 5) {
            if (message.getAgentId() == 0) {
                messageDisplay.setType(1);
            } else {
                messageDisplay.setType(5);
            }
        } else if (data.getType() == 2) {

            if (message.getAgentId() == 0) {
                messageDisplay.setType(2);
            } else {
                messageDisplay.setType(6);
            }
        }

        return messageDisplay;
    }

    public static List<MessageDisplay> toMessageDisplayList(OmniChatService omniChat, List<Message> data) {
        List<MessageDisplay> originList = new ArrayList<>();

        // lastAgent carries across messages, so a header is added only when the agent id changes.
        // Customer messages (id 0) neither add a header nor reset it. For example, agents 7, 7, 0,
        // 7 give one header, while 7, 9 give two.
        Agent lastAgent = null;

        for (Message msg : data) {
            for (MessageData msgData : msg.getData()) {

                if (msg.getAgentId() != 0) {
                    if (lastAgent != null) {
                        // The lookup happens only on a change, and the looked-up agent is reused
                        // for the header and for every later row from the same agent.
                        if (lastAgent.getAgentId().equals(msg.getAgentId()) == false) {
                            lastAgent = omniChat.getAgentById(msg.getAgentId());
                            originList.add(MessageConverter.toAgentInfoItem(lastAgent));
                        }
                    } else {
                        lastAgent = omniChat.getAgentById(msg.getAgentId());
                        originList.add(MessageConverter.toAgentInfoItem(lastAgent));
                    }
                }

                // The header goes in just before the first data row from a new agent.
                originList.add(MessageConverter.toMessageDisplay(msg, msgData, lastAgent));
            }
            // The date row comes after all of the message's data rows. A time of 0 adds no date
            // row.
            if (msg.getTime() != 0) {
                originList.add(MessageConverter.toDateMessageDisplay(msg, lastAgent));
            }
        }

        return validateList(originList);
    }

    private static List<MessageDisplay> validateList(List<MessageDisplay> originList) {
        Log.d(TAG, "validateList: " + originList);

        Predicate<MessageDisplay> isValid = MessageConverter::isDisplayValid;
        Transformer<MessageDisplay, MessageDisplay> withDefaultAgent = MessageConverter::withDefaultAgent;
        // Rows are filtered first and then transformed, with the list order kept.
        Collection<MessageDisplay> subMessages = CollectionUtils.collect(CollectionUtils.select(originList, isValid), withDefaultAgent);

        // The result is copied into a new ArrayList so that callers always get a List.
        List<MessageDisplay> messageDisplayList = new ArrayList<MessageDisplay>(subMessages);
        Log.d(TAG, "validateList return: " + messageDisplayList);
        return messageDisplayList;
    }

    /**
     * This single-message form always looks up the agent, even for id 0, and never adds a header
     * row.
     */
    public static List<MessageDisplay> toMessageDisplayList(OmniChatService omniChat, Message data) {
        Log.d(TAG, "toMessageDisplayList. omniChat: " + omniChat + ", data: " + data);
        List<MessageDisplay> originList = new ArrayList<>();
        // For a customer message the looked-up agent is passed on but not attached, because both
        // row builders set it only when agentId is nonzero.
        Agent agent = omniChat.getAgentById(data.getAgentId());
        for (MessageData msgData : data.getData()) {
            originList.add(MessageConverter.toMessageDisplay(data, msgData, agent));
        }

        if (data.getTime() != 0) {
            originList.add(MessageConverter.toDateMessageDisplay(data, agent));
        }

        return validateList(originList);
    }
}
