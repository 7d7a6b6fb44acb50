package com.sytetro.app.build.prefab;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sytetro.app.build.TypesGenerator;
import com.sytetro.app.domain.PrefabResource;
import com.sytetro.app.domain.ProjectResource;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.FilterOn;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.Resource;
import com.sytetro.commons.io.ResourceFilter;
import com.sytetro.commons.io.ResourceFilterContext;
import com.sytetro.commons.io.Resources;
import com.sytetro.commons.io.local.LocalFolder;
import com.sytetro.commons.properties.PropertiesWriter;
import com.sytetro.commons.util.EncodeUtils;
import com.sytetro.commons.util.PropertiesFileUtils;
import com.sytetro.commons.util.WMIOUtils;
import com.sytetro.commons.zip.ZipArchive;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

/**
 * This class creates the PrefabResource which will be used to generate the prefab zip.
 */
public class PrefabZipGenerator {

    private static final String PREFAB_PROPERTIES_COMMENT = "Prefab Properties";
    private ProjectResource projectResource;
    private String artifactName;
    private String version;

    public PrefabZipGenerator(ProjectResource projectResource, String artifactName, String version) {
        this.projectResource = projectResource;
        this.artifactName = artifactName;
        this.version = version;
    }

    /**
     * This method will copy all the required files/folders to temporary folder for generating prefab zip file.
     */
    public PrefabResource generateTempPrefabResource(String profileName, Folder webappFolder, Folder classesFolder) {
        try {
            PrefabResource prefabResource = createPrefabTemplate(this.artifactName);
            // copy only required config files to prefab config folder.
            copyConfigResources(webappFolder, classesFolder, prefabResource, profileName);
            Folder prefabWebappFolder = prefabResource.getWebAppFolder();
            //Copy all the html, css, js and other media files from webapp.
            copyWebAppResources(webappFolder, prefabWebappFolder);
            generateLocales(prefabWebappFolder);
            updatePageMinJsFile(prefabWebappFolder);
            File prefabPropertyFile = createPrefabPropertyFile(prefabResource, this.version);
            //Copy dependencies.json file and update the name in prefab properties file
            copyPrefabDependenciesFile(prefabResource);
            updatePrefabName(prefabPropertyFile, this.artifactName);
            // copy all java jar dependencies to lib folder.
            copyLibResources(prefabResource, classesFolder);
            //Copy dataobjects json file.
            copyDataObjectsJsonFile(prefabResource.getPrefabRootFolder());
            return prefabResource;
        } catch (Exception e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.generate.prefab.resource"), e);
        }
    }

    private void generateLocales(Folder prefabWebappFolder) {
        Folder resourcesFolder = prefabWebappFolder.getFolder("resources");
        resourcesFolder.getFolder("i18n").delete();
        projectResource.getLocaleResourcesFolder().copyTo(resourcesFolder);
    }

    /**
     * Prefab page should contain finalized config and page definition json's.
     * The whole prefab is loaded in single page.min.json file.
     * So, put the encoded config.json content in each page.min.json file.
     *
     * @param webappFolder prefab webapp folder.
     */
    private void updatePageMinJsFile(Folder webappFolder) {
        ObjectMapper objectMapper = new ObjectMapper();
        Folder pagesFolder = webappFolder.getFolder("pages");
        File configJsonFile = webappFolder.getFile("config.json");
        String configJsonData = EncodeUtils.encode(configJsonFile.getContent().asString());
        Resources<Folder> pages = pagesFolder.list().folders();
        try {
            for (Folder pageFolder : pages) {
                File pageMinJsonFile = pageFolder.getFile("page.min.json");
                if (pageMinJsonFile.exists()) {
                    JsonNode jsonNode = objectMapper.readTree(pageMinJsonFile.getContent().asInputStream());
                    ((ObjectNode)jsonNode).put("config", configJsonData);
                    objectMapper.writerWithDefaultPrettyPrinter().writeValue(pageMinJsonFile.getContent().asOutputStream(), jsonNode);
                }
            }
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }

    /**
     * This method will create the template folder structure for the Prefab.
     */
    private PrefabResource createPrefabTemplate(String prefabName) throws IOException {
        final java.io.File tempDir = WMIOUtils.createTempDirectory();
        Folder prefabFolder = new LocalFolder(tempDir);
        final PrefabResource prefabResource = new PrefabResource(prefabFolder, prefabName);
        Folder configFolder = prefabResource.getConfigFolder();
        configFolder.createIfMissing();
        configFolder.getFile("prefabProfile.properties").createIfMissing();
        prefabResource.getWebAppFolder().createIfMissing();
        prefabResource.getLibFolder().createIfMissing();
        return prefabResource;
    }

    /**
     * This method will copy the required resources from project directory to Prefab config folder.
     */
    private void copyConfigResources(Folder webappFolder, Folder classesFolder, PrefabResource prefabResource, String profileName) {

        Folder prefabConfigFolder = prefabResource.getConfigFolder();
        // copy the src/main/resources, project properties file, service files & spring xml and app.properties files.
        Folder serviceDefSClassesFolder = classesFolder.getFolder("servicedefs");
        if (serviceDefSClassesFolder.exists()) {
            serviceDefSClassesFolder.copyTo(prefabConfigFolder);
        }
        copyResourcesToConfigFolder(prefabConfigFolder);
        Folder webInfFolder = webappFolder.getFolder("WEB-INF");
        File wmProjectPropertiesFile = classesFolder.getFile(".wmproject.properties");
        if (wmProjectPropertiesFile.exists()) {
            wmProjectPropertiesFile.copyTo(prefabConfigFolder);
        }
        File restServiceXML = webInfFolder.getFile("project-rest-service.xml");
        if (restServiceXML.exists()) {
            restServiceXML.copyTo(prefabConfigFolder);
        }

        updatePrefabAppProperties(prefabConfigFolder);
        updatePrefabProfilePropertyFiles(prefabConfigFolder, profileName);
    }

    /**
     * This method will copy resources from service sources and src/main/resources to prefab config folder
     */
    private void copyResourcesToConfigFolder(Folder prefabConfigFolder) {
        List<Folder> serviceFolders = projectResource.getServicesFolder().list().folders().fetchAll();
        for (Folder serviceFolder : serviceFolders) {
            addServiceSpringXmlFilesToFolder(serviceFolder.getFolder("src"), prefabConfigFolder.getFolder("prefab"));
            addResourcesToPrefabConfigFolder(serviceFolder.getFolder("src"), prefabConfigFolder);
        }
        addResourcesToPrefabConfigFolder(projectResource.getSourceMainResourcesFolder(), prefabConfigFolder);

        Folder serviceDefsFolder = prefabConfigFolder.getFolder("servicedefs");
        if (serviceDefsFolder.exists()) {
            serviceDefsFolder.rename("prefab-servicedefs");
        }

        Folder confFolder = prefabConfigFolder.getFolder("conf/");
        if (confFolder.exists())
            confFolder.rename("prefab-conf");
    }

    /**
     * Method to exclude log4j2.xml, md, java and service spring xml files from the source folder and copy rest of the files to config folder.
     */
    private void addResourcesToPrefabConfigFolder(Folder sourceFolder, Folder prefabConfigFolder) {
        String[] excludes = {"log4j2.xml", "**/*.md", "**/*.java", "service_*.spring.xml"};
        sourceFolder.find().files().exclude(FilterOn.antPattern(excludes)).copyTo(prefabConfigFolder);
    }

    /**
     * Method to include service spring xml files from the source folder and add them to the given folder.
     */
    private void addServiceSpringXmlFilesToFolder(Folder sourceFolder, Folder prefabConfigFolder) {
        sourceFolder.find().files().include(FilterOn.antPattern("service_*.spring.xml")).copyTo(prefabConfigFolder);
    }

    /**
     * This method writes the app.properties of prefab config folder, without proxy properties, to prefab-app.properties
     *
     * @param prefabConfigFolder as prefab configFolder
     */
    private void updatePrefabAppProperties(Folder prefabConfigFolder) {
        // Remove proxy properties from app.properties and rename app.properties to prefab-app.properties
        File appPropertiesFile = prefabConfigFolder.getFile("app.properties");
        Properties properties;
        if (appPropertiesFile.exists()) {
            properties = PropertiesFileUtils.loadProperties(appPropertiesFile);
            appPropertiesFile.delete();
            removeAppProxyProperties(properties);
        } else {
            properties = new Properties();
        }
        File prefabAppPropertiesFile = prefabConfigFolder.getFile("prefab-app.properties");
        writeToPropertiesFile(prefabAppPropertiesFile.getContent().asOutputStream(), properties, true, true);
    }

    /**
     * This method will create prefabProfile.properties file and updates it with the non excluded properties of the given profile.
     */
    private void updatePrefabProfilePropertyFiles(Folder prefabConfigFolder, String profileName) {
        File prefabProfilePropertiesFile = prefabConfigFolder.getFile("prefabProfile.properties");
        Properties prefabProfileProperties = new Properties();
        File projectProfileProperties = projectResource.getProfilesFolder().getFile(profileName + ".properties");
        final Properties properties = PropertiesFileUtils.loadProperties(projectProfileProperties);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            String key = (String) entry.getKey();
            if (isExcludedProfileProperty(key)) continue;
            prefabProfileProperties.put(entry.getKey(), entry.getValue());
        }
        writeToPropertiesFile(prefabProfilePropertiesFile.getContent().asOutputStream(), prefabProfileProperties, true, true);
    }

    /**
     * This method will copy all resources except following exclude patterns to webapp folder of prefab.
     */
    private void copyWebAppResources(Folder buildWebAppRoot, Folder prefabWebappFolder) {
        Resources<?> export = buildWebAppRoot.find();
        export = export.exclude(FilterOn.antPattern(new String[]{"/config/**", "/WEB-INF/**", "/themes/**", "/resources", "/resources/ngLocale/**", "/wmapp/**", "/wmmobile/**"}));
        // Exclude xml files placed directly under the webapp root
        export = export.exclude(new ResourceFilter() {
            @Override
            public boolean match(ResourceFilterContext context, Resource resource) {
                return (resource instanceof File) && resource.getParent().getParent() == null && resource.getName().toLowerCase().endsWith(".xml");
            }
        });

        export.copyTo(prefabWebappFolder);
    }

    /**
     * This method will update .properties file with prefab name.
     */
    private void updatePrefabName(File propertiesFile, String prefabName) {
        Properties properties = PropertiesFileUtils.loadFromXml(propertiesFile);
        properties.setProperty("name", prefabName);
        PropertiesFileUtils.storeToXml(properties, propertiesFile, PREFAB_PROPERTIES_COMMENT);
    }

    /**
     * This method will copy jar dependencies to lib folder of prefab.
     * It also creates a jar with the compiled classes and copies it to prefab lib folder.
     */
    private void copyLibResources(PrefabResource prefabResource, Folder classesFolder) {
        Folder prefabLibFolder = prefabResource.getLibFolder();
        prefabLibFolder.getFile("README.md").getContent().write("This folder has jar dependencies of prefab");
        copyClasses(classesFolder, prefabLibFolder);
        Folder libFolder = projectResource.getLibFolder();
        if (libFolder.exists()) {
            libFolder.find().files().include(FilterOn.names().ending(".jar")).performOperation(resource -> ((File) resource).copyTo(prefabLibFolder));
        }
    }

    /**
     * Creates or updates the dataObjects json file and copies it to the target folder.
     */
    private void copyDataObjectsJsonFile(final Folder targetFolder) {
        File dataObjectsJsonFile = projectResource.getDataObjectsJsonFile();
        TypesGenerator.getInstance().createOrUpdateDataObjectsJsonFile(projectResource.getRootFolder(), dataObjectsJsonFile);
        dataObjectsJsonFile.copyTo(targetFolder);
    }

    /**
     * This method creates the jar with all the compiled classes and copies it to the prefab lib folder.
     */
    private void copyClasses(Folder classesFolder, Folder prefabLibFolder) {
        Folder tempFolder = null;
        try {
            prefabLibFolder.getFile("README.md").getContent().write("This folder has jar dependencies of prefab");
            Resources<File> resources = classesFolder.find().files().include(FilterOn.names().ending(".class"));
            if (resources.fetchAll().isEmpty()) {
                return;
            }
            File targetJarFile = prefabLibFolder.getFile(artifactName + ".jar");
            tempFolder = WMIOUtils.createTempFolder();
            for (File file : resources) {
                if (file.getName().endsWith(".class")) {
                    String filePath = file.toStringRelativeTo(classesFolder);
                    File destinationFile = tempFolder.getFile(filePath);
                    WMIOUtils.copyContent(file, destinationFile);
                }
            }
            ZipArchive.compress(tempFolder, targetJarFile);
        } finally {
            WMIOUtils.deleteResourceSilently(tempFolder);
        }
    }

    /**
     * This method will create a .properties file under prefab root folder and updates with project properties.
     */
    private File createPrefabPropertyFile(PrefabResource prefabResource, String version) {
        Properties prefabProjectProperties = projectResource.getProperties();
        String description = prefabProjectProperties.getProperty("description");
        String icon = prefabProjectProperties.getProperty("icon");
        File prefabPropertyFile = prefabResource.getPrefabRootFolder().getFile(".wmproject.properties");
        prefabPropertyFile.createIfMissing();
        Properties prefabProperties = new Properties();
        prefabProperties.setProperty("type", "PREFAB");
        prefabProperties.setProperty("version", version);
        if (description != null) {
            prefabProperties.setProperty("description", description);
        }
        if (icon != null) {
            prefabProperties.setProperty("icon", icon);
        }
        String guid = prefabProjectProperties.getProperty("guid");
        if (StringUtils.isNotBlank(guid)) {
            prefabProperties.setProperty("guid", guid);
        }
        if (StringUtils.isNotBlank(prefabProjectProperties.getProperty("publisherId"))) {
            prefabProperties.setProperty("publisherId", prefabProjectProperties.getProperty("publisherId"));
            if (prefabProjectProperties.getProperty("publisherName") != null) {
                prefabProperties.setProperty("publisherName", prefabProjectProperties.getProperty("publisherName"));
            }
            if (prefabProjectProperties.getProperty("publisherOrigin") != null) {
                prefabProperties.setProperty("publisherOrigin", prefabProjectProperties.getProperty("publisherOrigin"));
            }
        }
        String categoryProperty = prefabProjectProperties.getProperty("category");
        if (StringUtils.isNotBlank(categoryProperty)) {
            prefabProperties.setProperty("category", categoryProperty);
        }
        // Adding studioPrefabUpgradeVersion to prefab properties
        String studioPrefabUpgradeVersion = prefabProjectProperties.getProperty("studioPrefabUpgradeVersion");
        if (studioPrefabUpgradeVersion != null) {
            prefabProperties.setProperty("studioPrefabUpgradeVersion", studioPrefabUpgradeVersion);
        }
        PropertiesFileUtils.storeToXml(prefabProperties, prefabPropertyFile, PREFAB_PROPERTIES_COMMENT);
        return prefabPropertyFile;
    }

    private void copyPrefabDependenciesFile(PrefabResource prefabResource) {
        File dependenciesFile = projectResource.getRootFolder().getFile("src/main/webapp/WEB-INF/prefabs/dependencies.json");
        if (dependenciesFile.exists()) {
            dependenciesFile.copyTo(prefabResource.getPrefabRootFolder());
        }
    }

    private void removeAppProxyProperties(Properties properties) {
        Iterator<Object> propertiesIterator = properties.keySet().iterator();
        while (propertiesIterator.hasNext()) {
            String key = (String) propertiesIterator.next();
            if (isExcludedProfileProperty(key)) {
                propertiesIterator.remove();
            }
        }
    }

    private boolean isExcludedProfileProperty(String key) {
        if (key.startsWith("app.environment")) {
            return false;
        }
        return Stream.of("app", "build", "prefab").anyMatch(key::startsWith);
    }

    private void writeToPropertiesFile(OutputStream outputStream, Properties properties, boolean sortProperties, boolean sansDate) {
        PropertiesWriter.newWriter(properties).setSansDate(sansDate).setSortProperties(sortProperties).write(outputStream);
    }

}
