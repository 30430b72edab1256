/*
 * One relation as Scripting.getRelations returns it: its kind and the ids of the elements at its
 * from and to ends.
 */
package de.vw.exam.shared.ws1.scripting;

import de.vw.exam.shared.ws1.basetypes.RelationKind;

public class SGRelationTO {
	private RelationKind kind;
	private String fromId;
	private String toId;

	public RelationKind getKind() {
		return kind;
	}

	public void setKind(RelationKind kind) {
		this.kind = kind;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getToId() {
		return toId;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}
}
