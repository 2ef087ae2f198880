/*
 * Represents one chat message: server id, sending agent, timestamp and a list of content parts.
 * Equality and hashing depend only on id and time, so messages with the same pair match even if
 * their content differs.
 */
package ru.rt.omni_ui.core.model;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import ru.rt.omni_ui.core.model.serialize.Exclude;

public class Message {

    @SerializedName("id")
    private Integer id;

    @SerializedName("agent_id")
    private Integer agentId;

    @SerializedName("date")
    private Long time;

    @Exclude
    private List<MessageData> data;

    @Override
    public boolean equals(Object o) {
        // Compares id and time only; agentId and data are ignored.
        if (o == null || getClass() != o.getClass()) return false;
        Message that = (Message) o;
        return Objects.equals(this.id, that.id) &&
                Objects.equals(this.time, that.time);
    }

    public Integer getAgentId() {
        return agentId;
    }

    public List<MessageData> getData() {
        return data;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Unboxes the Long, so this throws NullPointerException when time was never set.
     */
    public long getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        // Unboxing id throws NullPointerException if id or time is null. For id 3 and time 10 the
        // hash is 3 * 17 + 10 = 61, since Long.hashCode(10) is 10.
        return id * 17 + time.hashCode();
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setData(List<MessageData> data) {
        this.data = data;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("agentId", agentId)
                .add("time", time)
                .add("data", data)
                .toString();
    }

    /**
     * Same null-safe helper as in Agent. It is true for the same reference, otherwise it uses
     * first.equals(second).
     */
    public static boolean equals(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }
}
