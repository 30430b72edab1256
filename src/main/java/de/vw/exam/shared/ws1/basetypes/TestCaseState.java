/*
 * Test case states, listed in declaration order from first to last.
 */
package de.vw.exam.shared.ws1.basetypes;

public enum TestCaseState {
	NEW, IN_WORK, RELEASED
}
