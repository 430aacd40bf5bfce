/*
 * Mutable holder for the three integers CreateTIFFImpl hands to Aspose: dpi for Resolution, and
 * compression and depth for TiffSettings. getDefault and the no-argument constructor keep 300, 0
 * and 3; build wraps the full constructor.
 */
package de.zalronix.customer.commons.tiff.impl;

public class TiffConfiguration {

	private int dpi = 300;
	private int compression = 0;
	private int depth = 3;

	/**
	 * Values are stored unchecked, so zero or negative numbers reach Aspose as given.
	 */
	public TiffConfiguration(int dpi, int compression, int depth) {
		this.dpi = dpi;
		this.compression = compression;
		this.depth = depth;
	}

	public TiffConfiguration() {
	}

	public static TiffConfiguration getDefault() {
		return new TiffConfiguration();
	}

	public static TiffConfiguration build(int dpi, int compression, int depth) {
		return new TiffConfiguration(dpi, compression, depth);
	}

	public int getDpi() {
		return dpi;
	}

	public int getCompression() {
		return compression;
	}

	public int getDepth() {
		return depth;
	}

	public void setDpi(int dpi) {
		this.dpi = dpi;
	}

	public void setCompression(int compression) {
		this.compression = compression;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

}
