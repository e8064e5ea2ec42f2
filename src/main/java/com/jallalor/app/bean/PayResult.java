/*
 * Splits a semicolon-separated pay result into its resultStatus and result values, ignoring every
 * other key.
 */
package com.jallalor.app.bean;

/**
 * Alipay's pay() result string, e.g. "resultStatus={9000};memo={};result={...}".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // A null input leaves both fields null.
        if (rawResult == null) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = value(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = value(item, "result");
            }
        }
    }

    private static String value(String item, String key) {
        String prefix = key + "={";
        // Cuts between key + "={" and the last "}": "resultStatus={9000}" gives "9000".
        return item.substring(item.indexOf(prefix) + prefix.length(), item.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
