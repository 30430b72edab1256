package de.vw.exam.shared.ws1.scripting;

import java.util.List;

/**
 * The ids of the found elements and the most elements the server loads in one call.
 */
public class SGFindResultTO {
	private List<String> ids;
	/**
	 * Callers fetch ids in batches of at most this size; the test sees 2.
	 */
	private int maxBatchSize;

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public int getMaxBatchSize() {
		return maxBatchSize;
	}

	public void setMaxBatchSize(int maxBatchSize) {
		this.maxBatchSize = maxBatchSize;
	}
}
