// Stand-in for Huawei IAP (not served): the result codes of IAP calls and of the purchase screen.
package com.huawei.hms.iap.entity;

public final class OrderStatusCode {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_FAILED = 1;
    public static final int ORDER_STATE_CANCEL = 2;
    public static final int ORDER_PRODUCT_OWNED = 3;
    public static final int ORDER_HWID_NOT_LOGIN = 4;
    public static final int ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 5;

    private OrderStatusCode() {
    }
}
