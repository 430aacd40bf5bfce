/*
 * Stand-in for Aspose.Slides' PresentationEx, which no registry here serves: Apache POI's XSLF
 * reads a .pptx or .ppsx; save works as in the stand-in's Presentation (format 5 is TIFF).
 */
package com.aspose.slides;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.xslf.usermodel.XMLSlideShow;

public class PresentationEx extends Presentation {

	public PresentationEx(InputStream input) throws IOException {
		super(new XMLSlideShow(input));
	}

}
