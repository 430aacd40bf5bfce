/*
 * Stand-in for Aspose.Imaging's JpegOptions, which no registry here serves: names the file that an
 * image made with them is bound to.
 */
package com.aspose.imaging.imageoptions;

import com.aspose.imaging.sources.FileCreateSource;

public class JpegOptions {

	private FileCreateSource source;

	public void setSource(FileCreateSource source) {
		this.source = source;
	}

	/** The source set, for the stand-in's Image.create. */
	public FileCreateSource getSource() {
		return source;
	}

}
