/*
 * Maps a project's directory layout to Folder and File handles and reads and writes the project's
 * XML properties and JSON themes config. Every path starts at the jailed root stored by the
 * constructor, usually through getWebAppRootFolder and then getWebInfFolder. No properties are
 * cached: each getPropertyValue reloads the file, and addProperty reads, changes and rewrites the
 * whole file. The prefab-only accessors check the project type through that same lookup, and
 * equality and hashing use only the project name.
 */
package com.sytetro.app.domain;

import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.FilterOn;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.Resources;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.properties.PropertiesWriter;
import com.sytetro.commons.util.PropertiesFileUtils;
import com.sytetro.commons.util.WMIOUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class ProjectResource {

    private static final Logger logger = LoggerFactory.getLogger(ProjectResource.class);

    /**
     * Holds the result of jail() on the constructor's folder; getRootFolder returns it, and every
     * other path here is built from it.
     */
    private Folder projectRootFolder;

    private String projectName;

    /**
     * The root folder must be non-null because jail() is called on it right away; projectName is
     * stored as given and is the only input to equals and hashCode.
     */
    public ProjectResource(String projectName, Folder projectRootFolder) {
        this.projectName = projectName;
        this.projectRootFolder = projectRootFolder.jail();
    }

    public Folder getRootFolder() {
        return this.projectRootFolder;
    }

    public Folder getLibFolder() {
        return getRootFolder().getFolder("lib");
    }

    /**
     * Keeps only the prefab subfolders that contain a .wmproject.properties file and drops the
     * rest without logging; unlike the connectors root, the prefabs root is not created when it is
     * missing.
     */
    public List<Folder> getPrefabFoldersList() {
        Folder prefabsFolder = getPrefabsRootFolder();
        List<Folder> prefabsFolderList = new ArrayList<>();
        for (Folder prefabFolder : prefabsFolder.list().folders()) {
            File propertiesFile = prefabFolder.getFile(".wmproject.properties");
            if (propertiesFile.exists()) {
                prefabsFolderList.add(prefabFolder);
            }
        }
        return prefabsFolderList;
    }

    /**
     * A connector counts as valid only if it has config/connector-metadata.yaml; any other
     * subfolder is logged at error level and skipped, not returned.
     */
    public List<Folder> getConnectorFoldersList() {
        Folder connectorsFolder = getConnectorsRootFolder();
        List<Folder> connectorsFolderList = new ArrayList<>();
        for (Folder connectorFolder : connectorsFolder.list().folders()) {
            File configFile = connectorFolder.getFolder("config/").getFile("connector-metadata.yaml");
            if (configFile.exists()) {
                connectorsFolderList.add(connectorFolder);
            } else {
                logger.error("Invalid connector folder {}", connectorFolder.getName());
            }
        }
        return connectorsFolderList;
    }

    /**
     * Uses the same validity test as getConnectorFoldersList but returns names, so each name here
     * matches a folder in that list, and each invalid folder is logged again.
     */
    public List<String> getConnectorList() {
        Folder connectorsFolder = getConnectorsRootFolder();
        List<String> connectorList = new ArrayList<>();
        for (Folder connectorFolder : connectorsFolder.list().folders()) {
            File configFile = connectorFolder.getFolder("config/").getFile("connector-metadata.yaml");
            if (configFile.exists()) {
                connectorList.add(connectorFolder.getName());
            } else {
                logger.error("Invalid connector folder {}", connectorFolder.getName());
            }
        }
        return connectorList;
    }

    /**
     * The prefab path helpers below only build handles under WEB-INF/prefabs/<name>; none of them
     * checks that the prefab exists.
     */
    public Folder getPrefabWebappFolder(String prefabName) {
        Folder prefabFolder = getPrefabFolder(prefabName);
        return prefabFolder.getFolder("webapp/");
    }

    public Folder getPrefabLibFolder(String prefabName) {
        Folder prefabFolder = getPrefabFolder(prefabName);
        return prefabFolder.getFolder("lib" + '/');
    }

    public Folder getPrefabConfigFolder(String prefabName) {
        Folder prefabFolder = getPrefabFolder(prefabName);
        return prefabFolder.getFolder("config/");
    }

    public File getPrefabDataObjectsJsonFile(String prefabName) {
        Folder prefabFolder = getPrefabFolder(prefabName);
        return prefabFolder.getFile("dataObjects.json");
    }

    public Folder getPrefabFolder(String prefabName) {
        return getPrefabsRootFolder().getFolder(prefabName);
    }

    /**
     * Resolves to root/src/main/webapp/WEB-INF/prefabs/.
     */
    public Folder getPrefabsRootFolder() {
        return getWebInfFolder().getFolder("prefabs" + '/');
    }

    /**
     * Creates WEB-INF/connectors on disk when it is absent, so even lookups through
     * getConnectorRootFolder and the connector folder helpers can create this folder.
     */
    public Folder getConnectorsRootFolder() {
        Folder connectorFolder = getWebInfFolder().getFolder("connectors" + '/');
        connectorFolder.createIfMissing();
        return connectorFolder;
    }

    public Folder getConnectorRootFolder(String connectorName) {
        return getConnectorsRootFolder().getFolder(connectorName);
    }

    public Folder getConnectorAPIFolder(String connectorName) {
        return getConnectorRootFolder(connectorName).getFolder("api/");
    }

    public Folder getConnectorConfigFolder(String connectorName) {
        return getConnectorRootFolder(connectorName).getFolder("config/");
    }

    public Folder getConnectorImplFolder(String connectorName) {
        return getConnectorRootFolder(connectorName).getFolder("impl/");
    }

    /**
     * Adds every file that list() returns from each valid connector's api folder, with no name
     * filter; a connector without an api folder is logged and skipped. Example: two valid
     * connectors, one with three files in api and one with no api folder, give three files and one
     * error log.
     */
    public List<File> getAllConnectorsAPIJars() {
        List<File> connectorAPIJars = new ArrayList<>();
        for (Folder folder : getConnectorFoldersList()) {
            Folder connectorApiFolder = folder.getFolder("api/");
            if (connectorApiFolder.exists()) {
                connectorAPIJars.addAll(connectorApiFolder.list().files().fetchAll());
            } else {
                logger.error("Connector does not have api folder {}", folder.getName());
            }
        }
        return connectorAPIJars;
    }

    /**
     * Like the connectors root, this creates src/main/webapp/themes/ when it is missing.
     */
    public Folder getThemesFolder() {
        Folder themesFolder = getWebAppRootFolder().getFolder("themes" + '/');
        themesFolder.createIfMissing();
        return themesFolder;
    }

    public Folder getThemeFolder(String themeName) {
        return getThemesFolder().getFolder(themeName);
    }

    public Folder getWebAppRootFolder() {
        return getRootFolder().getFolder("src/main/webapp/");
    }

    /**
     * Gathers src/main/java when it exists, plus the src folder of each service that has one.
     * Example: services a (with src) and b (without) plus an existing main java folder give two
     * entries; callers get an unmodifiable list.
     */
    public List<Folder> getSourceFolders() {
        List<Folder> sourceFolders = new ArrayList<>();
        Folder mainSourceFolder = getRootFolder().getFolder("src/main/java/");
        if (mainSourceFolder.exists()) {
            sourceFolders.add(mainSourceFolder);
        }
        Resources<Folder> serviceFolders = getRootFolder().getFolder("services").list().folders();
        for (Folder serviceFolder : serviceFolders) {
            Folder serviceSourceFolder = serviceFolder.getFolder("src");
            if (serviceSourceFolder.exists()) {
                sourceFolders.add(serviceSourceFolder);
            }
        }
        return Collections.unmodifiableList(sourceFolders);
    }

    public Folder getSourceFolder() {
        return getRootFolder().getFolder("src/");
    }

    public Folder getSourceMainJavaFolder() {
        return getRootFolder().getFolder("src/main/java/");
    }

    public Folder getSourceMainResourcesFolder() {
        return getRootFolder().getFolder("src/main/resources/");
    }

    public Folder getWebAppLocaleResources() {
        return getRootFolder().getFolder("src/main/webapp/resources/i18n/");
    }

    public Folder getSourceTestFolder() {
        return getRootFolder().getFolder("src/test/");
    }

    public Folder getSourceTestJavaFolder() {
        return getRootFolder().getFolder("src/test/java/");
    }

    public Folder getSourceTestResourcesFolder() {
        return getRootFolder().getFolder("src/test/resources/");
    }

    /**
     * Returns zero or one folder in an unmodifiable list, depending on whether
     * services/<serviceId>/src exists.
     */
    public List<Folder> getServiceSourceFolders(String serviceId) {
        List<Folder> sourceFolders = new ArrayList<>(1);
        Folder serviceFolder = getServiceFolder(serviceId);
        Folder serviceSourceFolder = serviceFolder.getFolder("src");
        if (serviceSourceFolder.exists()) {
            sourceFolders.add(serviceSourceFolder);
        }
        return Collections.unmodifiableList(sourceFolders);
    }

    /**
     * Resolves to root/src/main/webapp/WEB-INF/, the parent of the prefabs, connectors and classes
     * folders.
     */
    public Folder getWebInfFolder() {
        return getWebAppRootFolder().getFolder("WEB-INF/");
    }

    public Folder getPagesFolder() {
        return getWebAppRootFolder().getFolder("pages");
    }

    /**
     * Points at the same location as getPagesFolder plus pages-config.json, but builds the path
     * from the root.
     */
    public File getPageConfigJsonFile() {
        return getRootFolder().getFile("src/main/webapp/pages/pages-config.json");
    }

    public File getPomXml() {
        Folder rootFolder = getRootFolder();
        return rootFolder.getFile("pom.xml");
    }

    public Folder getProfilesFolder() {
        Folder rootFolder = getRootFolder();
        return rootFolder.getFolder("profiles");
    }

    public Folder getServiceFolder(String serviceId) {
        Folder servicesFolder = getServicesFolder();
        return servicesFolder.getFolder(serviceId);
    }

    public Folder getServiceDesignTimeFolder(String serviceId) {
        return getServiceFolder(serviceId).getFolder("designtime" + '/');
    }

    public Folder getServiceSrcFolder(String serviceId) {
        return getServiceFolder(serviceId).getFolder("src" + '/');
    }

    public Folder getServicesFolder() {
        Folder rootFolder = getRootFolder();
        return rootFolder.getFolder("services" + '/');
    }

    public Folder getLocaleResourcesFolder() {
        Folder rootFolder = getRootFolder();
        return rootFolder.getFolder("i18n");
    }

    /**
     * Returns an empty, mutable list when the services folder does not exist, instead of listing a
     * missing folder.
     */
    public List<Folder> getServiceFolders() {
        Folder services = getServicesFolder();
        List<Folder> serviceList = new ArrayList<>();
        if (services.exists()) {
            Resources<Folder> folderResources = services.list().folders();
            serviceList.addAll(folderResources.fetchAll());
        }
        return serviceList;
    }

    public File getInspectionResultsFile() {
        return getRootFolder().getFile("inspection_results.json");
    }

    public File getBuildXml() {
        return getRootFolder().getFile("build.xml");
    }

    public File getDataObjectsJsonFile() {
        return getRootFolder().getFile("dataObjects.json");
    }

    public File getProjectServicesMetadataPropertiesFile() {
        return getRootFolder().getFile(".wmstudiometadata.properties");
    }

    public Folder getClassOutputFolder() {
        return getWebInfFolder().getFolder("classes" + '/');
    }

    /**
     * Assert.isTrue throws IllegalArgumentException with the given message unless the type
     * property is PREFAB, and that includes the case where the property is absent; each call
     * rereads the properties file.
     */
    public File getPrefabPropertiesFile() {
        Assert.isTrue(getProjectType() == ProjectType.PREFAB, "Project should be of type prefab");
        return getSourceMainResourcesFolder().getFolder("conf" + '/').getFile("prefabProperties.properties");
    }

    public File getPrefabMetadataJsonFile() {
        Assert.isTrue(getProjectType() == ProjectType.PREFAB, "Project should be of type prefab");
        return getSourceMainResourcesFolder().getFile("prefabPropertiesMetadata.json");
    }

    /**
     * For a prefab used inside this project the file sits under config/prefab-conf/, not under
     * src/main/resources/conf/ as for a prefab project itself.
     */
    public File getPrefabPropertiesFile(String prefabName) {
        return getPrefabConfigFolder(prefabName).getFolder("prefab-conf").getFile("prefabProperties.properties");
    }

    public File getPrefabMetadataJsonFile(String prefabName) {
        return this.getPrefabConfigFolder(prefabName).getFile("prefabPropertiesMetadata.json");
    }

    /**
     * Page variable files come first, found by searching pages for names ending in
     * .variables.json; app.variables.json sits in the webapp root, outside pages, so it is
     * appended once at the end only if it exists. Example: pages/Main/Main.variables.json and
     * app.variables.json give two entries, in that order.
     */
    public List<File> getVariablesJsonFileList() {
        List<File> variableJsonFiles = new ArrayList<>();
        getPagesFolder().find().files().include(FilterOn.names().ending(".variables.json")).performOperation(variableJsonFiles::add);
        File appVariablesJsonFile = getAppVariablesJsonFile();
        if (appVariablesJsonFile.exists()) {
            variableJsonFiles.add(appVariablesJsonFile);
        }
        return variableJsonFiles;
    }

    public File getAppVariablesJsonFile() {
        return getWebAppRootFolder().getFile("app.variables.json");
    }

    /**
     * Three defaults are filled in only for keys that are absent and are not written back here. A
     * missing file gives an empty Properties with no defaults.
     */
    public Properties getProperties() {
        File projectPropertiesFile = getProjectPropertiesFile();
        if (projectPropertiesFile.exists()) {
            Properties properties = PropertiesFileUtils.loadFromXml(projectPropertiesFile);
            if (!properties.containsKey("allowedFileUploadExtensions")) {
                properties.put("allowedFileUploadExtensions", "doc, docx, xls, xlsx, csv, pdf, txt, image/*");
            }
            if (!properties.containsKey("enableSkipToMainContent")) {
                properties.put("enableSkipToMainContent", "false");
            }
            if (!properties.containsKey("enablePrettification")) {
                properties.put("enablePrettification", "true");
            }
            return properties;
        }
        return new Properties();
    }

    /**
     * Replaces the whole file with sorted XML, without a date line, so the caller must pass the
     * complete property set, not just the changed keys.
     */
    public void setProperties(Properties props) {
        PropertiesWriter.newWriter(props).setToXML(true).setSortProperties(true).setSansDate(true).setComments("Project Properties").write(getProjectPropertiesFile());
    }

    public File getProjectPropertiesFile() {
        return getRootFolder().getFile(".wmproject.properties");
    }

    public File getProjectPrefabsDependenciesFile() {
        return getRootFolder().getFile("src/main/webapp/WEB-INF/prefabs/dependencies.json");
    }

    public File getProjectThemesDependenciesFile() {
        return this.getRootFolder().getFile("src/main/webapp/themes/dependencies.json");
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Does nothing when key or value is null. Because getProperties adds defaults, the first
     * addProperty also writes allowedFileUploadExtensions, enableSkipToMainContent and
     * enablePrettification into the file if they were absent.
     */
    public void addProperty(String key, String value) {
        if ((key != null) && (value != null)) {
            Properties props = this.getProperties();
            props.setProperty(key, value);
            this.setProperties(props);
        }
    }

    /**
     * A null key returns null without touching the file; otherwise the file is read again on each
     * call, defaults included.
     */
    public String getPropertyValue(String key) {
        String value = null;
        if (key != null) {
            Properties props = this.getProperties();
            value = props.getProperty(key);
        }
        return value;
    }

    public String getActiveTheme() {
        return this.getThemesConfig().getActiveTheme();
    }

    /**
     * A missing themes-config.json gives a fresh ThemesConfig, so getActiveTheme then returns
     * whatever that new object holds.
     */
    public ThemesConfig getThemesConfig() {
        File themesConfigFile = this.getThemesConfigFile();
        if (themesConfigFile.exists()) {
            return getThemesConfig(themesConfigFile.getContent().asString());
        } else {
            return new ThemesConfig();
        }
    }

    /**
     * Static so that content from any source can be parsed; a parse failure is wrapped in
     * WMRuntimeException whose argument always names the themes-config path.
     */
    public static ThemesConfig getThemesConfig(String themesConfigContent) {
        try {
            return JSONUtils.toObject(themesConfigContent, ThemesConfig.class);
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.studio.failed.to.read.messages.from.file"), e, "src/main/webapp/themes/themes-config.json");
        }
    }

    /**
     * Overwrites themes-config.json through its java.io.File; any IOException is rethrown as
     * WMRuntimeException with the write-failure message.
     */
    public void setThemesConfig(ThemesConfig themesConfig) {
        try {
            WMIOUtils.write(WMIOUtils.getJavaIOFile(this.getThemesConfigFile()), JSONUtils.toJSON(themesConfig, true));
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.studio.failed.to.write.content"), e);
        }
    }

    public File getThemesConfigFile() {
        return getRootFolder().getFile("src/main/webapp/themes/themes-config.json");
    }

    public File getMigrationInfoJsonFile() {
        return getRootFolder().getFile("migration_info.json");
    }

    public File getMigrationInfoMarkdownFile() {
        return getRootFolder().getFile("migration_info.md");
    }

    /**
     * Only projectName is compared, so two resources with the same name but different root folders
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof ProjectResource other) {
            return (Objects.equals(this.projectName, other.projectName));
        }
        return false;
    }

    /**
     * Uses only the name, which matches equals.
     */
    @Override
    public int hashCode() {
        return this.getProjectName().hashCode();
    }

    /**
     * Returns null when the type property is absent; Enum.valueOf is case-sensitive and throws
     * IllegalArgumentException for a value that names no ProjectType constant.
     */
    public ProjectType getProjectType() {
        String propertyValue = getPropertyValue("type");
        return propertyValue == null ? null : ProjectType.valueOf(propertyValue);
    }

    /**
     * An absent platformType means WEB; any stored value is passed to PlatformType.getPlatformType
     * to be mapped.
     */
    public PlatformType getPlatformType() {
        String propertyValue = getPropertyValue("platformType");
        if (propertyValue == null) {
            return PlatformType.WEB;
        }
        return PlatformType.getPlatformType(propertyValue);
    }

    /**
     * This getter and the three after it each reload the properties file and return null when
     * their key is absent.
     */
    public String getProjectPackagePrefix() {
        return getPropertyValue("packagePrefix");
    }

    public String getProjectCopyrightMsg() {
        return getPropertyValue("copyrightMsg");
    }

    public String getProjectDefaultLanguage() {
        return getPropertyValue("defaultLanguage");
    }

    public String getProjectVersion() {
        return getPropertyValue("version");
    }
}
