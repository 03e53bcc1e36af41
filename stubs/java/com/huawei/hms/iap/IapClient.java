// Stand-in for Huawei IAP's client (not served). The billing service is not rebuilt: this store is
// ready, sells nothing and has sold nothing, so every user is unpaid. The only purchase result it
// reads is the one a caller puts in the intent given to parsePurchaseResultInfoFromIntent.
package com.huawei.hms.iap;

import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import java.util.ArrayList;
import java.util.List;

public class IapClient {
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_SIGNATURE = "inAppDataSignature";

    public static final class PriceType {
        public static final int IN_APP_SUBSCRIPTION = 2;
    }

    /**
     * This succeeds without checking sign-in or region. The real client can fail here with
     * ORDER_HWID_NOT_LOGIN or ORDER_ACCOUNT_AREA_NOT_SUPPORTED.
     */
    public Task<Void> isEnvReady() {
        return Task.succeeded(null);
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.succeeded(new ProductInfoResult());
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.succeeded(new OwnedPurchasesResult());
    }

    /**
     * The task succeeds, but its status carries ORDER_STATE_FAILED and has no resolution, so no
     * checkout screen can open. The real client answers with a status whose resolution starts the
     * purchase.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.succeeded(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_FAILED)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra(EXTRA_RETURN_CODE, OrderStatusCode.ORDER_STATE_FAILED),
                data.getStringExtra(EXTRA_PURCHASE_DATA), data.getStringExtra(EXTRA_SIGNATURE));
    }

    public static final class ProductInfoResult {
        public List<ProductInfo> getProductInfoList() {
            return new ArrayList<>();
        }
    }

    public static final class OwnedPurchasesResult {
        public List<String> getInAppPurchaseDataList() {
            return new ArrayList<>();
        }

        public List<String> getInAppSignature() {
            return new ArrayList<>();
        }
    }

    public static final class PurchaseResultInfo {
        private final int returnCode;
        private final String inAppPurchaseData;
        private final String inAppDataSignature;

        PurchaseResultInfo(int returnCode, String inAppPurchaseData, String inAppDataSignature) {
            this.returnCode = returnCode;
            this.inAppPurchaseData = inAppPurchaseData;
            this.inAppDataSignature = inAppDataSignature;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public String getInAppPurchaseData() {
            return inAppPurchaseData;
        }

        public String getInAppDataSignature() {
            return inAppDataSignature;
        }
    }
}
