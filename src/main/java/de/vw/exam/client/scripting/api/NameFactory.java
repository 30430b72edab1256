/*
 * Builds name and expression transfer objects from plain strings or model elements, each time
 * creating new instances through TypesMeta.FACTORY; every expression it returns holds exactly one
 * fragment.
 */
package de.vw.exam.client.scripting.api;

import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.types.ExamExpressionTO;
import de.vw.exam.shared.ws1.types.NameTO;
import de.vw.exam.shared.ws1.types.SimpleNameTO;
import de.vw.exam.shared.ws1.types.TextPlainTO;
import de.vw.exam.shared.ws1.types.TextReferenceTO;
import de.vw.exam.shared.ws1.types.TypesMeta;

/**
 * Convenience methods to create name and expression TOs.
 * 
 */

public class NameFactory {
	private NameFactory() {
	}

	public static NameTO createName(String name) {
		SimpleNameTO simpleName = TypesMeta.FACTORY.createSimpleNameTO();
		simpleName.setDisplayText(name);
		return simpleName;
	}

	/**
	 * Copies the element's name display text, id and type into a reference fragment, so the
	 * expression points at that element while showing its current name; elem and its name must not
	 * be null, as both are dereferenced.
	 */
	public static ExamExpressionTO createReference(ModelElementTO elem) {
		TextReferenceTO ref = TypesMeta.FACTORY.createTextReferenceTO();
		ref.setDisplayText(elem.getName().getDisplayText());
		ref.setId(elem.getId());
		ref.setType(elem.getType());
		ExamExpressionTO expr = TypesMeta.FACTORY.createExamExpressionTO();
		expr.getFragments().add(ref);
		return expr;
	}

	public static ExamExpressionTO createTextExpression(String text) {
		TextPlainTO plain = TypesMeta.FACTORY.createTextPlainTO();
		plain.setDisplayText(text);
		ExamExpressionTO expr = TypesMeta.FACTORY.createExamExpressionTO();
		expr.getFragments().add(plain);
		return expr;
	}

}
