/*
 * Stand-in for Aspose.Words, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.words;

public class ImageSaveOptions extends SaveOptions {

	public void setPrettyFormat(boolean prettyFormat) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void setPageCount(int pageCount) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void setPageIndex(int pageIndex) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void setResolution(float resolution) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
