/*
 * Abstract piece of an expression's text, carrying only the text shown for it.
 */
package de.vw.exam.shared.ws1.types;

public abstract class TextFragmentTO {
	private String displayText;

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}
}
