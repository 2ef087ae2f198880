/*
 * View-side record of one chat entry, filled through chained setters that each return this. equals
 * chooses a matching rule from the integer type. Types 0 to 2 match on the data uuid first and
 * then on the data id. Type 3 matches entries close in time or with the same uuid. Types 4 to 8
 * compare the agent's identity fields. hashCode uses only type, so equal entries always share a
 * hash, and hash-based collections rely on equals to tell entries of one type apart.
 */
package ru.rt.omni_ui.models;

import com.google.common.base.Objects;

import java.util.Date;

import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.MessageData;

public class MessageDisplay {

	private Integer      id;
	private Integer      agentId;
	private Date         time;
	private MessageData  data;
	private int          type;
	private Agent        agent;
	/**
	 * Both flags start false, are set only by callers and play no part in equals.
	 */
	private boolean      sendingError = false;
	private boolean      isSended     = false;
	/**
	 * Compared only in the type 3 branch; types 0 to 2 compare the uuid held inside data instead.
	 */
	private String       uuid;

	@Override
	public boolean equals(Object o) {
		// The argument must be a non-null MessageDisplay: another class throws ClassCastException,
		// and null fails at the first read of an md field.
		MessageDisplay md = (MessageDisplay) o;

        // Base test used by most branches: the ids must be equal and non-null. A null id here
        // never matches, even against another null id.
        boolean id_agent_equals = id != null && id.equals(md.id);

		// The agent id joins the test only when this side has one, e.g. this agentId null and
		// md.agentId 7 still pass if the ids match.
		if (agentId != null) {
			id_agent_equals = id_agent_equals && agentId.equals(md.agentId);
		}

		// Entries of different types are never equal, which keeps equals consistent with the
		// type-only hashCode.
		if(type != md.type){
			return false;
		}

		// Types outside 0 to 8 skip every case and fall through to the plain id test at the end.
		switch (type) {
		case 0:
			// Type 0: an equal data uuid matches regardless of ids. Otherwise the data ids and the
			// base test must both match, e.g. no uuid, data ids 12 and 12 and ids 5 and 5 give
			// true.
			if (data != null) {
				if (data != null && md.data != null && data.getUUID() != null &&
						md.data != null && this.data.getUUID().equals(md.getData().getUUID())) {
					return true;
				}
				return md.data != null && this.data.getId() != null && id_agent_equals &&
						this.data.getId().equals(md.data.getId());
			} else {
				// With no data on this side, the other side must have none either, and the base
				// test decides.
				return !(md.data != null) && id_agent_equals;
			}

		// Types 1 and 2 follow type 0, except that equal data ids match without the base id test.
		case 1:
			if (data != null) {
				if (data != null && md.data != null && data.getUUID() != null &&
						md.data != null && this.data.getUUID().equals(md.getData().getUUID())) {

					return true;
				}
				return md.data != null && this.data.getId() != null && this.data.getId().equals(md.data.getId());

			} else {
				return !(md.data != null) && id_agent_equals;
			}
		case 2:
			if (data != null) {
				if (data != null && md.data != null && data.getUUID() != null &&
						md.data != null && this.data.getUUID().equals(md.getData().getUUID())) {
					return true;
				}
				return md.data != null && this.data.getId() != null && this.data.getId().equals(md.data.getId());
			} else {
				return !(md.data != null) && id_agent_equals;
			}

		// Both times must be set, since the gap is computed from each Date.
		case 3:
			// entries less than two minutes apart are treated as the same one
			long typingInMinutes = Math.abs(md.time.getTime() - time.getTime()) / 1000 / 60;
			// Example: entries 150 s apart give 2, so only matching uuids make them equal. The gap
			// is measured the same way whichever entry is earlier.
			if (typingInMinutes > 1) {
				// Past the window a null uuid on either side gives false.
				if (md.uuid != null && uuid != null && md.uuid.equals(uuid)) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}

		// Types 4 to 6 first require data on both sides or on neither. When data exists, equal
		// data ids are folded into the base test; then the agent's id, group id and name are
		// compared.
		case 4:
			if (data != null) {
				if (md.data == null || data.getId() == null) {
					return false;
				}
				id_agent_equals = (id_agent_equals && this.data.getId().equals(md.data.getId()));
			} else {
				if (md.data != null) {
					return false;
				}
			}

			// When this side has an agent, its three fields must be non-null for the equals calls,
			// and the other side must carry an agent too.
			if (agent != null) {
				return (md.agent != null && id_agent_equals &&
						agent.getAgentId().equals(md.agent.getAgentId()) &&
						agent.getGroupId().equals(md.agent.getGroupId()) &&
						agent.getAgentName().equals(md.agent.getAgentName()));
			} else {
				return !(md.agent != null) && id_agent_equals;
			}

		case 5:
			if (data != null) {
				if (md.data == null || data.getId() == null) {
					return false;
				}
				id_agent_equals = (id_agent_equals && this.data.getId().equals(md.data.getId()));
			} else {
				if (md.data != null) {
					return false;
				}
			}

			if (agent != null) {
				return (md.agent != null && id_agent_equals &&
						agent.getAgentId().equals(md.agent.getAgentId()) &&
						agent.getGroupId().equals(md.agent.getGroupId()) &&
						agent.getAgentName().equals(md.agent.getAgentName()));
			} else {
				return !(md.agent != null) && id_agent_equals;
			}

		case 6:
			if (data != null) {
				if (md.data == null || data.getId() == null) {
					return false;
				}
				id_agent_equals = (id_agent_equals && this.data.getId().equals(md.data.getId()));
			} else {
				if (md.data != null) {
					return false;
				}
			}

			if (agent != null) {
				return (md.agent != null && id_agent_equals &&
						agent.getAgentId().equals(md.agent.getAgentId()) &&
						agent.getGroupId().equals(md.agent.getGroupId()) &&
						agent.getAgentName().equals(md.agent.getAgentName()));
			} else {
				return !(md.agent != null) && id_agent_equals;
			}

		// Type 7 ignores data and checks the agent fields together with the base test.
		case 7:
			if (agent != null) {
				return (md.agent != null && id_agent_equals &&
						agent.getAgentId().equals(md.agent.getAgentId()) &&
						agent.getGroupId().equals(md.agent.getGroupId()) &&
						agent.getAgentName().equals(md.agent.getAgentName()));
			} else {
				return !(md.agent != null) && id_agent_equals;
			}
		// Type 8 drops the base test whenever this side has an agent, so entries with the same
		// agent id, group and name match even if their own ids differ.
		case 8:
			if (agent != null) {
				return (md.agent != null &&
						agent.getAgentId().equals(md.agent.getAgentId()) &&
						agent.getGroupId().equals(md.agent.getGroupId()) &&
						agent.getAgentName().equals(md.agent.getAgentName()));
			} else {
				return !(md.agent != null) && id_agent_equals;
			}
		}

		// Reached only for types that no case handles.
		return id_agent_equals;
	}

	public Agent getAgent() {
		return agent;
	}

	public Integer getAgentId() {
		return agentId;
	}

	public MessageData getData() {
		return data;
	}

	public Integer getId() {
		return id;
	}

	public Date getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		// Every entry of one type gets the same hash, which stays consistent with equals because
		// different types never match.
		return Objects.hashCode(type);
	}

	public boolean isSended() {
		return isSended;
	}

	public boolean isSendingError() {
		return sendingError;
	}

	public MessageDisplay setAgent(Agent agent) {
		this.agent = agent;
		return this;
	}

	public MessageDisplay setAgentId(Integer agentId) {
		this.agentId = agentId;
		return this;
	}

	public MessageDisplay setData(MessageData data) {
		this.data = data;
		return this;
	}

	public MessageDisplay setId(Integer id) {
		this.id = id;
		return this;
	}

	/**
	 * Marks delivery state only; equals ignores it, so toggling it does not change how entries
	 * match.
	 */
	public MessageDisplay setSended(boolean sended) {
		isSended = sended;
		return this;
	}

	public MessageDisplay setSendingError(boolean sendingError) {
		this.sendingError = sendingError;
		return this;
	}

	public MessageDisplay setTime(Date time) {
		this.time = time;
		return this;
	}

	public MessageDisplay setType(int type) {
		this.type = type;
		return this;
	}

	public MessageDisplay setUuid(String uuid) {
		this.uuid = uuid;
		return this;
	}

	@Override
	public String toString() {
		// Lists every field, including both flags, in declaration order.
		return "MessageDisplay(id=" + this.getId() + ", agentId=" + this.getAgentId() + ", time=" + this
				.getTime() + ", data=" + this.getData() + ", type=" + this.getType() + ", agent=" +
				this.getAgent() + ", sendingError=" + this.isSendingError() + ", isSended=" + this
				.isSended() + ", uuid=" + this.getUuid() + ")";
	}
}
