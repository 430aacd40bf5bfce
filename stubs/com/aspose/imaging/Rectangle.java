/*
 * Stand-in for Aspose.Imaging, which no registry here serves. Not written yet.
 */
package com.aspose.imaging;

public class Rectangle {
}
