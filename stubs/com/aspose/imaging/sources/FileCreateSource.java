/*
 * Stand-in for Aspose.Imaging's FileCreateSource, which no registry here serves: the file an image
 * is written to; a temporal one is deleted when the JVM exits.
 */
package com.aspose.imaging.sources;

import java.io.File;

public class FileCreateSource {

	private final String filePath;

	public FileCreateSource(String filePath, boolean isTemporal) {
		this.filePath = filePath;
		if (isTemporal) {
			new File(filePath).deleteOnExit();
		}
	}

	/** The file's path, for the stand-in's Image.create. */
	public String getFilePath() {
		return filePath;
	}

}
