package app.telrorio.ui;

import android.text.TextUtils;

/**
 * Reads Alipay's pay result, "resultStatus={9000};memo={...};result={...}": key={value} fields
 * joined by ';'. Only the status is read by the app.
 */
class PayResultParser {
    private final String rawResult;
    private String resultStatus;

    PayResultParser(AliPayChargeFragment fragment, String rawResult) {
        this.rawResult = rawResult;
    }

    void parse() {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String prefix = "resultStatus={";
        for (String field : rawResult.split(";")) {
            if (field.startsWith(prefix) && field.endsWith("}")) {
                resultStatus = field.substring(prefix.length(), field.length() - 1);
            }
        }
    }

    String getResultStatus() {
        return resultStatus;
    }
}
