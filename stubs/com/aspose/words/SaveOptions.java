/*
 * Stand-in for Aspose.Words, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.words;

public class SaveOptions {

	public static SaveOptions createSaveOptions(int saveFormat) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
