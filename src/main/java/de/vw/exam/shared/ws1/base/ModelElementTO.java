/*
 * Base transfer object for a model element: the id that every call refers to it by, a name object
 * carrying its shown text, and its kind.
 */
package de.vw.exam.shared.ws1.base;

import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.types.NameTO;

public class ModelElementTO {
	private String id;
	private NameTO name;
	private ElementKind type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public NameTO getName() {
		return name;
	}

	public void setName(NameTO name) {
		this.name = name;
	}

	public ElementKind getType() {
		return type;
	}

	public void setType(ElementKind type) {
		this.type = type;
	}
}
