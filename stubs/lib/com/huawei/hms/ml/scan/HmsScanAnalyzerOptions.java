// Stand-in for the Huawei scan kit's scanner options (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
}
