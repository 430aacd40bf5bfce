/*
 * Stand-in for Aspose.Slides' Presentation, which no registry here serves: Apache POI's HSLF reads
 * a .ppt or .pps, and save draws the slides with POI and writes them through the JDK's ImageIO.
 *
 * Save format 5 is TIFF: each slide, in order, drawn at the show's page size (a point a pixel) on
 * white, as one LZW-compressed RGB frame of one TIFF. Another format is refused with an
 * IllegalArgumentException.
 */
package com.aspose.slides;

import com.aspose.TiffFrameWriter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;

public class Presentation {

	private static final int TIFF = 5;

	private final SlideShow<?, ?> show;

	public Presentation(InputStream input) throws IOException {
		this(new HSLFSlideShow(input));
	}

	protected Presentation(SlideShow<?, ?> show) {
		this.show = show;
	}

	/**
	 * @throws UncheckedIOException when the file can't be written
	 */
	public void save(String path, int format) {
		if (format != TIFF) {
			throw new IllegalArgumentException("The Slides stand-in saves format 5 (TIFF) only, not " + format);
		}
		List<? extends Slide<?, ?>> slides = show.getSlides();
		try (OutputStream out = new FileOutputStream(path)) {
			TiffFrameWriter.write(slides.size(), i -> draw(slides.get(i)), "LZW", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private BufferedImage draw(Slide<?, ?> slide) {
		Dimension size = show.getPageSize();
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		graphics.setPaint(Color.WHITE);
		graphics.fillRect(0, 0, size.width, size.height);
		slide.draw(graphics);
		graphics.dispose();
		return image;
	}

}
