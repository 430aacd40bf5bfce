/*
 * Stand-in for Aspose.Imaging's Color, which no registry here serves: one pixel, as ARGB.
 */
package com.aspose.imaging;

public class Color {

	private final int argb;

	public Color(int argb) {
		this.argb = argb;
	}

	public int toArgb() {
		return argb;
	}

}
