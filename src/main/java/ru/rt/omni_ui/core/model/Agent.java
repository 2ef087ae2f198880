/*
 * Holds the agent and group a chat is assigned to. It is filled either through setters or from a
 * receive_agent JSON package whose fields sit under a data member. Identity is built on agent id
 * and name only: equals and hashCode both use that pair, so instances can serve as set or map
 * keys.
 */
package ru.rt.omni_ui.core.model;

import android.util.Log;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Agent {
    private static final String TAG = "Agent";

    @SerializedName("agent_id")
    private Integer agentId;
    @SerializedName("group_id")
    private Integer groupId;
    @SerializedName("agent_name")
    private String agentName;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("agent_photo")
    private String agentPhoto;

    /**
     * Starts with zero ids and empty names, but agentPhoto stays null.
     */
    public Agent() {
        agentId = 0;
        groupId = 0;
        agentName = "";
        groupName = "";
    }

    /**
     * Reads the fields in a fixed order and stops at the first failure, logging the error instead
     * of throwing. Fields set before the failure keep their values and later ones stay null. For
     * example, a package missing group_name ends with groupId and agentId set, but groupName,
     * agentPhoto and agentName null.
     */
    public Agent(JsonObject jsonObject) {
        try {
            JsonObject data = jsonObject.getAsJsonObject("data");

            groupId = data.getAsJsonPrimitive("group_id").getAsInt();
            agentId = data.getAsJsonPrimitive("agent_id").getAsInt();
            groupName = data.getAsJsonPrimitive("group_name").getAsString();
            // agent_photo is optional. If it is absent or JSON null, the field is null rather than
            // an error.
            agentPhoto = data.has("agent_photo") && !data.get("agent_photo").isJsonNull()
                    ? data.get("agent_photo").getAsString() : null;
            agentName = data.getAsJsonPrimitive("agent_name").getAsString();
        } catch (Exception e) {
            Log.e(TAG, "Error while parsing receive_agent package", e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two agents are equal when agentId and agentName match, even if group or photo differ. A
        // null argument gives false.
        if (o == null || getClass() != o.getClass()) return false;

        Agent that = (Agent) o;

        return Objects.equals(this.agentId, that.agentId) && Objects.equals(this.agentName, that.agentName);
    }

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentPhoto() {
        return agentPhoto;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal agents always share a hash code.
        return Objects.hash(agentId, agentName);
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentPhoto(String agentPhoto) {
        this.agentPhoto = agentPhoto;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("agentId", agentId)
                .add("groupId", groupId)
                .add("agentName", agentName)
                .add("groupName", groupName)
                .add("agentPhoto", agentPhoto)
                .toString();
    }

    /**
     * Null-safe helper. It is true for the same reference, including both null; otherwise it
     * delegates to first.equals(second), so a null first with a non-null second gives false.
     */
    public static boolean equals(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

}
