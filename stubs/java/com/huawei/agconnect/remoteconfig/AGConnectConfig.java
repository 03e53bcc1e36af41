// Stand-in for AppGallery Connect remote config, which no registry serves: the remote-config
// service is not rebuilt. It answers with the defaults applied from an XML resource
// (<remoteconfig><value key="...">...</value></remoteconfig>); a fetch brings no values.
package com.huawei.agconnect.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.huawei.hmf.tasks.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AGConnectConfig {
    private static AGConnectConfig instance;
    private final Map<String, String> values = new HashMap<>();

    private AGConnectConfig() {
    }

    public static synchronized AGConnectConfig getInstance() {
        if (instance == null) {
            instance = new AGConnectConfig();
        }
        return instance;
    }

    public void applyDefault(int resourceId) {
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    String key = parser.getAttributeValue(null, "key");
                    values.put(key, parser.nextText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("unreadable remote config defaults", e);
        } finally {
            parser.close();
        }
    }

    public Task<ConfigValues> fetch() {
        return new Task<>(new ConfigValues());
    }

    /**
     * The argument is ignored here, while the real service makes fetched values take effect. Since
     * fetch brings none, reads only ever see the defaults loaded by applyDefault.
     */
    public void apply(ConfigValues configValues) {
    }

    public Boolean getValueAsBoolean(String key) {
        return Boolean.valueOf(values.get(key));
    }

    public Long getValueAsLong(String key) {
        String value = values.get(key);
        return value == null ? 0L : Long.parseLong(value.trim());
    }
}
