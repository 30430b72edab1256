/*
 * Builds a plain-text fragment carrying the given display text, through the shared TypesMeta
 * factory.
 */
package de.vw.exam.shared.ws1.types.devel;

import de.vw.exam.shared.ws1.types.TextPlainTO;
import de.vw.exam.shared.ws1.types.TypesMeta;

public class NameUtil {
	private NameUtil() {
	}

	public static TextPlainTO createTextPlainTO(String text) {
		TextPlainTO plain = TypesMeta.FACTORY.createTextPlainTO();
		plain.setDisplayText(text);
		return plain;
	}
}
