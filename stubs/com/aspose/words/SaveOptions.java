/*
 * Stand-in for Aspose.Words' SaveOptions, which no registry here serves. Only code that no job runs
 * reaches it, so it throws.
 */
package com.aspose.words;

public class SaveOptions {

	/**
	 * Throws here, unlike Aspose.Words, which returns options for the format.
	 */
	public static SaveOptions createSaveOptions(int saveFormat) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in: no job reaches it.");
	}

}
