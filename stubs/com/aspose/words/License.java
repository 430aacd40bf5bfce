/*
 * Stand-in for Aspose.Words's License, which no registry here serves: it refuses every licence
 * (see RefusingLicense).
 */
package com.aspose.words;

import com.aspose.RefusingLicense;

public class License extends RefusingLicense {
}
