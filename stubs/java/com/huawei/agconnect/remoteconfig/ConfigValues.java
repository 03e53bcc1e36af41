// Stand-in for AppGallery Connect remote config, which no registry serves: the values a fetch
// brings. No server is rebuilt, so a fetch brings none.
package com.huawei.agconnect.remoteconfig;

public final class ConfigValues {
    ConfigValues() {
    }
}
