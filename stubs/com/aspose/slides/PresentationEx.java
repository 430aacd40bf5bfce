/*
 * Stand-in for Aspose.Slides, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.slides;

import java.io.InputStream;

public class PresentationEx {

	public PresentationEx(InputStream input) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void save(String path, int format) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
