// Stand-in for Huawei IAP (not served): a purchase as the JSON the store signs. A subscription is
// valid while its JSON says "subIsValid": true.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final boolean subValid;

    public InAppPurchaseData(String json) throws JSONException {
        subValid = new JSONObject(json).optBoolean("subIsValid");
    }

    public boolean isSubValid() {
        return subValid;
    }
}
