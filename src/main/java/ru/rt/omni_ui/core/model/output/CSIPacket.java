package ru.rt.omni_ui.core.model.output;

/**
 * The user's satisfaction rating, sent in reply to a csi_request.
 */
public class CSIPacket {
	private String action;
	private CSIData data;

	public void setAction(String action) {
		this.action = action;
	}

	public void setData(CSIData data) {
		this.data = data;
	}

	public static class CSIData {
		private Integer csi;

		public CSIData(Integer csi) {
			this.csi = csi;
		}
	}
}
