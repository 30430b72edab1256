/*
 * One shared instance is reached through FACTORY, as the private constructor allows no other. Each
 * create method returns a new, empty object.
 */
package de.vw.exam.shared.ws1.types;

/**
 * Creates the transfer objects of this package.
 */
public class TypesMeta {
	public static final TypesMeta FACTORY = new TypesMeta();

	private TypesMeta() {
	}

	public SimpleNameTO createSimpleNameTO() {
		return new SimpleNameTO();
	}

	public TextPlainTO createTextPlainTO() {
		return new TextPlainTO();
	}

	public TextReferenceTO createTextReferenceTO() {
		return new TextReferenceTO();
	}

	/**
	 * A new expression starts with an empty fragment list.
	 */
	public ExamExpressionTO createExamExpressionTO() {
		return new ExamExpressionTO();
	}

	public ExpandedReferencingStringTO createExpandedReferencingStringTO() {
		return new ExpandedReferencingStringTO();
	}
}
