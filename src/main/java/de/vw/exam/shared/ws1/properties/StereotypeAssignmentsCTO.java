/*
 * Request item for Properties.saveAssignedStereotypes: one element id together with the stereotype
 * names to assign to it.
 */
package de.vw.exam.shared.ws1.properties;

import java.util.List;

public class StereotypeAssignmentsCTO {
	private String elementId;
	private List<String> stereotypes;

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public List<String> getStereotypes() {
		return stereotypes;
	}

	public void setStereotypes(List<String> stereotypes) {
		this.stereotypes = stereotypes;
	}
}
