/*
 * Stand-in for Aspose.Imaging's License, which no registry here serves: it refuses every licence
 * (see RefusingLicense).
 */
package com.aspose.imaging;

import com.aspose.RefusingLicense;

public class License extends RefusingLicense {
}
