/*
 * Stand-in for Aspose.Words, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.words;

import java.io.InputStream;
import java.io.OutputStream;

public class Document {

	public Document(InputStream input) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public int getPageCount() {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void save(String path) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

	public void save(OutputStream output, SaveOptions options) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
