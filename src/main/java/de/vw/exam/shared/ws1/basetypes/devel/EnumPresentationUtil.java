package de.vw.exam.shared.ws1.basetypes.devel;

public class EnumPresentationUtil {
	private EnumPresentationUtil() {
	}

	/**
	 * The constant's name as English words, e.g. IN_WORK gives "In work".
	 */
	public static String getEnglishText(Enum<?> value) {
		String words = value.name().replace('_', ' ').toLowerCase();
		// Enum names are never empty, so substring(0, 1) cannot fail.
		return words.substring(0, 1).toUpperCase() + words.substring(1);
	}
}
