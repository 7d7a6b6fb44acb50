/*
 * Names of the prefab property and metadata files and of the status property key, kept as shared
 * constants.
 */
package com.sytetro.app.domain;

public class PrefabConstants {

    public static final String PREFAB = "prefab";

    public static final String PREFAB_STATUS_PROPERTY = "status";

    public static final String PREFAB_PROPERTIES_METADATA_JSON = "prefabPropertiesMetadata.json";

    public static final String PREFAB_PROPERTIES_PROPERTIES = "prefabProperties.properties";

    public static final String PREFAB_PROFILE_PROPERTIES = "prefabProfile.properties";

    public static final String PREFAB_APP_PROPERTIES = "prefab-app.properties";

    /**
     * Blocks construction, even through reflection, because the class only holds constants.
     */
    private PrefabConstants() {
        throw new IllegalAccessError("Not possible to create the object for PrefabConstants");
    }
}
