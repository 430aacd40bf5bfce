/*
 * Stand-in for Aspose.Pdf's License, which no registry here serves: it refuses every licence
 * (see RefusingLicense).
 */
package com.aspose.pdf;

import com.aspose.RefusingLicense;

public class License extends RefusingLicense {
}
