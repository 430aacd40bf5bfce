/*
 * Holds one license object for each of five Aspose modules (words, cells, imaging, slides, pdf)
 * and applies licenses to them in several ways: per module from a stream, to all five from one
 * stream or path, or to all five from the bundled resource "Aspose.Total.Java.lic". getInstance
 * lazily creates a shared instance. setUp is the entry point callers use before converting. It
 * returns at once once this object's licensesSet flag is true, and otherwise loads the resource
 * through the shared instance. Most loaders log or swallow failures rather than throwing them.
 */
package de.zalronix.customer.commons.pdf.aspose;

import com.google.common.io.ByteStreams;
import com.google.common.io.Resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsposeLicenseRegistry {

	/**
	 * Created on first getInstance call. The constructor is public, so other instances can exist
	 * beside this one.
	 */
	private static AsposeLicenseRegistry instance;
	private final com.aspose.words.License wordsLicense;
	private final com.aspose.cells.License cellsLicense;
	private final com.aspose.imaging.License imagingLicense;
	private final com.aspose.slides.License slidesLicense;
	private final com.aspose.pdf.License pdfLicense;
	private static final Logger logger = LoggerFactory.getLogger(AsposeLicenseRegistry.class);
	/**
	 * Read without locking by setUp. It becomes true only after all five modules accepted the
	 * resource license.
	 */
	private volatile boolean licensesSet = false;
	/**
	 * Lets loadPdfLicense apply the pdf license only once. It is reset to false on failure so the
	 * next call tries again.
	 */
	private volatile boolean pdfLicenseSet = false;

	public  AsposeLicenseRegistry() {
		wordsLicense = new com.aspose.words.License();
		cellsLicense = new com.aspose.cells.License();
		imagingLicense = new com.aspose.imaging.License();
		slidesLicense = new com.aspose.slides.License();
		pdfLicense = new com.aspose.pdf.License();
	}

	/**
	 * Synchronized, so two threads calling this for the first time at the same moment can't build
	 * two shared instances.
	 */
	public synchronized static AsposeLicenseRegistry getInstance() {
		if (instance == null) {
			instance = new AsposeLicenseRegistry();
		}
		return instance;
	}

	public void loadSlidesLicense(InputStream licenseFile) {
		try {
			slidesLicense.setLicense(licenseFile);
			logger.info("AsposeLicenseRegistry.loadSlidesLicense():> License loaded...");
		} catch (Exception e) {
			logger.error("AsposeLicenseRegistry.loadSlidesLicense():> License not loaded...", e);
		}
	}

	/**
	 * The static isLicenseSet check skips reapplying an existing cells license. There is no catch
	 * here, so anything setLicense throws reaches the caller.
	 */
	public void loadCellsLicense(InputStream licenseFile) {
		if (com.aspose.cells.License.isLicenseSet()) {
			logger.info("AsposeLicenseRegistry.loadCellsLicense():> License loaded...");
		} else {
			cellsLicense.setLicense(licenseFile);
			if (com.aspose.cells.License.isLicenseSet()) {
				logger.info("AsposeLicenseRegistry.loadCellsLicense():> License loaded...");
			} else {
				logger.info("AsposeLicenseRegistry.loadCellsLicense():> License not loaded...");
			}
		}
	}

	public void loadWordsLicense(InputStream licenseFile) {
		try {
			wordsLicense.setLicense(licenseFile);
			logger.info("AsposeLicenseRegistry.loadWordsLicense():> License loaded...");
		} catch (Exception e) {
			logger.error("AsposeLicenseRegistry.loadWordsLicense():> License not loaded...", e);
		}
	}

	public void loadImagingLicense(InputStream licenseFile) {
		try {
			imagingLicense.setLicense(licenseFile);
			logger.info("AsposeLicenseRegistry.loadImagingLicense():> License loaded...");
		} catch (Exception e) {
			logger.error("AsposeLicenseRegistry.loadImagingLicense():> License not loaded...", e);
		}
	}

	public void loadPdfLicense() {
		try {
			if (!pdfLicenseSet) {
				URL systemResource = Resources.getResource(AsposeLicenseRegistry.class, "Aspose.Total.Java.lic");
				// Passes the URL's path as a file name. loadLicenseFromResources reads the bytes
				// instead.
				pdfLicense.setLicense(systemResource.getFile());
				pdfLicenseSet = true;
				logger.info("AsposeLicenseRegistry.loadPdfLicense():> License loaded...");
			} else {
				logger.info("com.aspose.pdf.License was already loaded.");
			}
		} catch (Exception e) {
			logger.error("AsposeLicenseRegistry.loadPdfLicense():> License not loaded...", e);
			pdfLicenseSet = false;
		}
	}

	/**
	 * Stops at the first module that throws and returns false without logging. Modules applied
	 * before that point stay licensed; later ones are not touched.
	 */
	public boolean loadLicenseFromStream(InputStream licenseFile) {
		try {
			wordsLicense.setLicense(licenseFile);
			cellsLicense.setLicense(licenseFile);
			imagingLicense.setLicense(licenseFile);
			slidesLicense.setLicense(licenseFile);
			pdfLicense.setLicense(licenseFile);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Same all-or-stop behaviour as loadLicenseFromStream, with each module reading the license
	 * from the given path.
	 */
	public boolean loadLicenseFromFile(String licensePath) {
		try {
			wordsLicense.setLicense(licensePath);
			cellsLicense.setLicense(licensePath);
			imagingLicense.setLicense(licensePath);
			slidesLicense.setLicense(licensePath);
			pdfLicense.setLicense(licensePath);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void main(String[] args) {
		// Loads the resource license into the shared instance; the boolean result is ignored.
		getInstance().loadLicenseFromResources();
	}
	
	public boolean setUp() {
		boolean setUp = false;
		if (licensesSet) {
			setUp = true;
		} else {
			setUp = getInstance().loadLicenseFromResources();
		}
		return setUp;
	}

	/**
	 * A missing resource makes Guava's getResource throw IllegalArgumentException. That is caught
	 * below, so the method returns false.
	 */
	public boolean loadLicenseFromResources() {
		try {
			URL systemResource = Resources.getResource(AsposeLicenseRegistry.class, "Aspose.Total.Java.lic");
			// When the URL path is empty, nothing is applied and the current flag is returned
			// unchanged.
			if (!systemResource.getFile().isEmpty()) {
				// The file is read once. Each module then gets its own ByteArrayInputStream, so
				// every setLicense call starts reading at byte zero.
				byte[] licenseBytes = ByteStreams.toByteArray(systemResource.openStream());
				logger.info("Aspose License file loaded!");
				wordsLicense.setLicense(new ByteArrayInputStream(licenseBytes));
				cellsLicense.setLicense(new ByteArrayInputStream(licenseBytes));
				imagingLicense.setLicense(new ByteArrayInputStream(licenseBytes));
				slidesLicense.setLicense(new ByteArrayInputStream(licenseBytes));
				pdfLicense.setLicense(new ByteArrayInputStream(licenseBytes));
				logger.info("5 Aspose modules loaded");
				licensesSet = true;
			}
		} catch (Exception e) {
			logger.error("Error while loading the aspose licence.", e);
			// Any failure leaves the flag false, even if some modules were already licensed, so
			// the next setUp retries all five.
			licensesSet = false;
		}
		return licensesSet;

	}

}
