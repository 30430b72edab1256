/*
 * Element transfer object of the scripting calls, adding a uuid to the base fields.
 */
package de.vw.exam.shared.ws1.scripting;

import de.vw.exam.shared.ws1.base.ModelElementTO;

public class SGElementTO extends ModelElementTO {
	private String uuid;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
