/*
 * Stand-in for Aspose.Slides's License, which no registry here serves: it refuses every licence
 * (see RefusingLicense).
 */
package com.aspose.slides;

import com.aspose.RefusingLicense;

public class License extends RefusingLicense {
}
