/*
 * Wraps a prefab's root folder and name, and derives the config, lib and webapp subfolders and the
 * prefab's files from that root. Project properties are kept as XML in the root's
 * .wmproject.properties file. Reading them fills in a default version when none is stored, and
 * writing stores the given set back to the same file.
 */
package com.sytetro.app.domain;

import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.util.PropertiesFileUtils;

import java.util.Properties;

public class PrefabResource {

    public static final String PREFAB_PROPERTIES = ".wmproject.properties";

    private String prefabName;
    private Folder prefabRootFolder;

    public PrefabResource(Folder prefabRootFolder, String prefabName) {
        this.prefabRootFolder = prefabRootFolder;
        this.prefabName = prefabName;
    }

    public Folder getConfigFolder() {
        return getPrefabRootFolder().getFolder("config");
    }

    public Folder getLibFolder() {
        return getPrefabRootFolder().getFolder("lib");
    }

    public Folder getWebAppFolder() {
        return getPrefabRootFolder().getFolder("webapp");
    }

    public File getDataObjectsJsonFile() {
        return getPrefabRootFolder().getFile(ProjectConstants.DATA_OBJECTS_JSON_FILE);
    }

    public Properties getProperties() {
        File file = getPropertiesFile();
        Properties properties = PropertiesFileUtils.loadFromXml(file);
        // The default version is added only to the returned object; the file itself is not changed
        // until setProperties is called with it.
        if (!properties.containsKey(ProjectConstants.VERSION)) {
            properties.setProperty(ProjectConstants.VERSION, ProjectConstants.DEFAULT_VERSION);
        }
        return properties;
    }

    public void setProperties(Properties props) {
        File file = getPropertiesFile();
        PropertiesFileUtils.storeToXml(props, file, "Prefab Properties");
    }

    public File getPropertiesFile() {
        return getPrefabRootFolder().getFile(PREFAB_PROPERTIES);
    }

    public String getPrefabName() {
        return prefabName;
    }

    public Folder getPrefabRootFolder() {
        return prefabRootFolder;
    }

    /**
     * Returns the Prefab property file.
     *
     * @return the prefab properties file inside the prefab configuration folder
     */
    public File getPrefabPropertiesFile() {
        // Resolves config/<PREFAB_CONF>/prefabProperties.properties, which is a different file
        // from the root-level XML properties file used by getProperties and setProperties.
        return getConfigFolder().getFolder(ProjectConstants.PREFAB_CONF).getFile(PrefabConstants.PREFAB_PROPERTIES_PROPERTIES);
    }

}
