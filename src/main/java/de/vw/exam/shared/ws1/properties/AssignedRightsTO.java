/*
 * Pairs an element id with a list of group names; Properties.saveRights takes one and, like
 * loadRights, returns one.
 */
package de.vw.exam.shared.ws1.properties;

import java.util.List;

/**
 * The user groups that may change the element.
 */
public class AssignedRightsTO {
	private String elementId;
	private List<String> groups;

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public List<String> getGroups() {
		return groups;
	}

	public void setGroups(List<String> groups) {
		this.groups = groups;
	}
}
