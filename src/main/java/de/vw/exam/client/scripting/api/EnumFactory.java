/*
 * Turns enum constants for test case state, implementation priority and risk evaluation into
 * expression values. Each public method looks up the constant's English text through
 * EnumPresentationUtil and passes it to one shared builder, which wraps it as a single plain-text
 * fragment. The class has only static members and cannot be instantiated.
 */
package de.vw.exam.client.scripting.api;

import de.vw.exam.shared.ws1.basetypes.ImplementationPriority;
import de.vw.exam.shared.ws1.basetypes.RiskEvaluation;
import de.vw.exam.shared.ws1.basetypes.TestCaseState;
import de.vw.exam.shared.ws1.basetypes.devel.EnumPresentationUtil;
import de.vw.exam.shared.ws1.types.ExpandedReferencingStringTO;
import de.vw.exam.shared.ws1.types.TextPlainTO;
import de.vw.exam.shared.ws1.types.TypesMeta;
import de.vw.exam.shared.ws1.types.devel.NameUtil;

/**
 * Factory to create expression values holding the English text of enum constants.
 * 
 */
public class EnumFactory {
	private EnumFactory() {
	}

	public static ExpandedReferencingStringTO testCaseState(TestCaseState state) {
		return createExpression(EnumPresentationUtil.getEnglishText(state));
	}

	public static ExpandedReferencingStringTO implementationPriority(ImplementationPriority prio) {
		return createExpression(EnumPresentationUtil.getEnglishText(prio));
	}

	public static ExpandedReferencingStringTO riskEvaluation(RiskEvaluation risk) {
		return createExpression(EnumPresentationUtil.getEnglishText(risk));
	}

	/**
	 * Builds a new expression whose fragment list holds exactly one entry, the plain-text fragment
	 * made from the given text.
	 */
	private static ExpandedReferencingStringTO createExpression(String text) {
		ExpandedReferencingStringTO expr = TypesMeta.FACTORY.createExpandedReferencingStringTO();
		TextPlainTO fragment = NameUtil.createTextPlainTO(text);
		expr.getFragments().add(fragment);
		return expr;
	}
}
