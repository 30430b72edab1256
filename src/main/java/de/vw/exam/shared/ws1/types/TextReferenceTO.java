/*
 * Fragment that points at a model element by id and kind, besides the display text shown for it.
 */
package de.vw.exam.shared.ws1.types;

import de.vw.exam.shared.ws1.basetypes.ElementKind;

public class TextReferenceTO extends TextFragmentTO {
	private String id;
	private ElementKind type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ElementKind getType() {
		return type;
	}

	public void setType(ElementKind type) {
		this.type = type;
	}
}
