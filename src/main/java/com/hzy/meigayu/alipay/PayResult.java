package com.hzy.meigayu.alipay;

/**
 * Reads the result string of an Alipay payment: resultStatus={9000};memo={...};result={...}.
 * Status 9000 is paid, 8000 is being confirmed, anything else failed.
 */
public class PayResult {
    private final String rawResult;
    private String resultStatus;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
