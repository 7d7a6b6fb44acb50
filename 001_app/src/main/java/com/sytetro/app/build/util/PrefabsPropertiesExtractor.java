/*
 * Groups the "prefab."-prefixed entries of a profile properties file by prefab name, giving one
 * Properties object per prefab.
 */
package com.sytetro.app.build.util;

import com.sytetro.commons.io.File;
import com.sytetro.commons.util.PropertiesFileUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class PrefabsPropertiesExtractor {

    private static final String PREFAB_PROPERTY_PREFIX = "prefab.";

    private PrefabsPropertiesExtractor() {
    }

    /**
     * Each key is split after "prefab." at its first dot. "prefab.Chart.url=x" puts url=x under
     * Chart, and "prefab.Chart.api.url" keeps the key "api.url". Prefab order follows the
     * iteration of stringPropertyNames, which is a set, so that order is not fixed by the file.
     */
    public static Map<String, Properties> getPrefabProfilePropertiesMap(File profilePropertiesFile) {
        Properties profileProperties = PropertiesFileUtils.loadProperties(profilePropertiesFile);
        Map<String, Properties> prefabPropertiesMap = new LinkedHashMap<>();
        for (String key : profileProperties.stringPropertyNames()) {
            if (!key.startsWith(PREFAB_PROPERTY_PREFIX)) {
                continue;
            }
            String prefabKey = key.substring(PREFAB_PROPERTY_PREFIX.length());
            int separatorIndex = prefabKey.indexOf('.');
            // Skips keys with no dot after the name ("prefab.Chart"), an empty name
            // ("prefab..url") or an empty property name ("prefab.Chart.").
            if (separatorIndex <= 0 || separatorIndex == prefabKey.length() - 1) {
                continue;
            }
            String prefabName = prefabKey.substring(0, separatorIndex);
            prefabPropertiesMap.computeIfAbsent(prefabName, name -> new Properties())
                    .setProperty(prefabKey.substring(separatorIndex + 1), profileProperties.getProperty(key));
        }
        return prefabPropertiesMap;
    }
}
