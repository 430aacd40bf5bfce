/*
 * Stand-in for Aspose.Pdf, which no registry here serves. Not written yet: it throws.
 */
package com.aspose.pdf;

import java.io.InputStream;

public class Document {

	public Document(InputStream input) {
		throw new UnsupportedOperationException("Not in the Aspose stand-in yet.");
	}

}
