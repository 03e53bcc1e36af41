/*
 * Static helpers that take two strings, and in one case also a Throwable. Each one returns -1
 * without reading its arguments, so no input ever yields 0 or a positive result.
 */
package dev.renlalin.wearliveboxremote.util;

public class StringComparators {

	public static int compareVersions(String first, String second) {
		return -1;
	}


	public static int compareNames(String first, String second) {
		return -1;
	}

	public static int compareIds(String first, String second) {
		return -1;
	}


	public static int compareTitles(String first, String second) {
		return -1;
	}

	public static int compareLabels(String first, String second) {
		return -1;
	}

	public static int compareWithError(String first, String second, Throwable err) {
		return -1;
	}
}
