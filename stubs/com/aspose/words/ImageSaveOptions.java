/*
 * Stand-in for Aspose.Words' ImageSaveOptions, which no registry here serves. Only code that no job runs
 * reaches it, so it throws.
 */
package com.aspose.words;

public class ImageSaveOptions extends SaveOptions {

	/**
	 * These setters throw, unlike Aspose.Words, which stores each value given.
	 */
	public void setPrettyFormat(boolean prettyFormat) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in: no job reaches it.");
	}

	public void setPageCount(int pageCount) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in: no job reaches it.");
	}

	public void setPageIndex(int pageIndex) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in: no job reaches it.");
	}

	public void setResolution(float resolution) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in: no job reaches it.");
	}

}
