package de.vw.exam.shared.ws1.basetypes;

/**
 * Direction of a relation seen from an element; where a call takes null, both directions count.
 */
public enum Direction {
	/**
	 * INCOMING: relations ending at the element; OUTGOING: relations starting at it.
	 */
	INCOMING, OUTGOING
}
