/*
 * Stand-in for Aspose.Imaging's Rectangle, which no registry here serves: an area of an image in
 * pixels.
 */
package com.aspose.imaging;

public class Rectangle extends java.awt.Rectangle {

	private static final long serialVersionUID = 1L;

	public Rectangle(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

}
