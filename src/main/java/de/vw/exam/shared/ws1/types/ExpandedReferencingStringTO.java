/*
 * Same shape as ExamExpressionTO: a fixed fragment list that callers fill through the getter.
 */
package de.vw.exam.shared.ws1.types;

import java.util.ArrayList;
import java.util.List;

public class ExpandedReferencingStringTO {
	private final List<TextFragmentTO> fragments = new ArrayList<>();

	public List<TextFragmentTO> getFragments() {
		return fragments;
	}
}
