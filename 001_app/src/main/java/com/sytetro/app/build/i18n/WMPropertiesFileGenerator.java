/*
 * Writes a JavaScript file that assigns the application's properties, as pretty-printed JSON, to
 * the global variable _WM_APP_PROPERTIES. buildAppProperties starts with the project name given to
 * the constructor. It then copies a fixed set of keys, with their defaults, from the XML
 * properties file under the project root. Last, it adds the sorted language codes found as JSON
 * files in the locale folder. generate is the only public entry point, and every other method runs
 * inside it.
 */
package com.sytetro.app.build.i18n;

import com.sytetro.app.domain.ProjectConstants;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.util.PropertiesFileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class WMPropertiesFileGenerator {

    /**
     * Name of the output file, resolved inside the target folder.
     */
    private static final String WM_PROPERTIES_FILE = "wmProperties.js";
    private static final String LOCALE_FILE_EXTENSION = ".json";

    private final String projectName;

    private final Folder projectRootFolder;

    private final Folder targetFolder;

    private final Folder localeFolder;

    public WMPropertiesFileGenerator(String projectName, Folder projectRootFolder, Folder targetFolder, Folder localeFolder) {
        this.projectName = projectName;
        this.projectRootFolder = projectRootFolder;
        this.targetFolder = targetFolder;
        this.localeFolder = localeFolder;
    }

    /**
     * The map is built and converted to JSON before the target folder is created, so the file is
     * written in one step as a single statement ending in a semicolon and newline. Any IOException
     * from this block is rethrown as an unchecked WMRuntimeException, with the file name as
     * message argument.
     */
    public void generate() {
        File propertiesFile = targetFolder.getFile(WM_PROPERTIES_FILE);
        try {
            String json = JSONUtils.toJSON(buildAppProperties(), true);
            targetFolder.createIfMissing();
            propertiesFile.getContent().write("var _WM_APP_PROPERTIES = " + json + ";\n");
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.wmproperties.generation.failed"), e, propertiesFile.getName());
        }
    }

    /**
     * A LinkedHashMap keeps insertion order, so the JSON lists the name first, then the copied
     * keys in the order below, then supportedLanguages. The name always comes from the
     * constructor, never from the properties file.
     */
    private Map<String, Object> buildAppProperties() {
        Properties projectProperties = PropertiesFileUtils.loadFromXml(projectRootFolder.getFile(ProjectConstants.PROJECT_PROPERTIES_FILE));
        Map<String, Object> appProperties = new LinkedHashMap<>();
        appProperties.put(ProjectConstants.NAME, projectName);
        putProperty(appProperties, projectProperties, ProjectConstants.DISPLAY_NAME, null);
        putProperty(appProperties, projectProperties, ProjectConstants.HOME_PAGE_KEY, ProjectConstants.DEFAULT_HOME_PAGE_VALUE);
        putProperty(appProperties, projectProperties, ProjectConstants.DEFAULT_LANGUAGE_KEY, ProjectConstants.DEFAULT_LANGUAGE_VALUE);
        putProperty(appProperties, projectProperties, ProjectConstants.DATE_FORMAT_KEY, ProjectConstants.DEFAULT_DATE_FORMAT_VALUE);
        putProperty(appProperties, projectProperties, ProjectConstants.TIME_FORMAT_KEY, ProjectConstants.DEFAULT_TIME_FORMAT_VALUE);
        putProperty(appProperties, projectProperties, ProjectConstants.PREFER_BROWSER_LANG, ProjectConstants.DEFAULT_PREFER_BROWSER_LANG);
        putProperty(appProperties, projectProperties, ProjectConstants.TYPE, null);
        putProperty(appProperties, projectProperties, ProjectConstants.PLATFORM_TYPE, null);
        putProperty(appProperties, projectProperties, ProjectConstants.VERSION, ProjectConstants.DEFAULT_VERSION);
        appProperties.put("supportedLanguages", getSupportedLanguages());
        return appProperties;
    }

    /**
     * getProperty returns the file's value, or the default when the key is absent. When both are
     * missing, which can only happen for keys passed a null default, the key is left out of the
     * map rather than written as null.
     */
    private void putProperty(Map<String, Object> appProperties, Properties projectProperties, String key, String defaultValue) {
        String value = projectProperties.getProperty(key, defaultValue);
        if (value != null) {
            appProperties.put(key, value);
        }
    }

    /**
     * Each name ending in ".json" loses that suffix; for example "fr.json" and "en.json" give
     * ["en", "fr"] after sorting. Other files are skipped, and an empty folder gives an empty
     * list. Sorting makes the result independent of the listing order.
     */
    private List<String> getSupportedLanguages() {
        List<String> languages = new ArrayList<>();
        for (File localeFile : localeFolder.list().files()) {
            String fileName = localeFile.getName();
            if (fileName.endsWith(LOCALE_FILE_EXTENSION)) {
                languages.add(fileName.substring(0, fileName.length() - LOCALE_FILE_EXTENSION.length()));
            }
        }
        Collections.sort(languages);
        return languages;
    }
}
