package de.vw.exam.shared.ws1.model;

import de.vw.exam.shared.ws1.basetypes.ElementKind;

/**
 * Search query: name is a part of the display name, type the element kind; a null field matches any element.
 */
public class XmSearchQueryTO {
	private String name;
	/**
	 * Setting only type, as the test does, finds every element of that kind.
	 */
	private ElementKind type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ElementKind getType() {
		return type;
	}

	public void setType(ElementKind type) {
		this.type = type;
	}
}
