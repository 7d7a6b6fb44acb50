/*
 * Wraps a template bundle's root folder and name, and reads and writes the bundle's properties,
 * which are kept as XML in a hidden file inside that folder. The class keeps no copy of the
 * properties, so every read goes back to the file. A single-key change loads the whole file, sets
 * the key and stores the whole set again.
 */
package com.sytetro.app.domain;

import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.util.PropertiesFileUtils;

import java.util.Properties;

public class TemplateBundleResource {

    /**
     * This is the same file name that ThemeResource uses, so a folder used for both would share
     * one properties file.
     */
    private static final String TEMPLATE_BUNDLE_PROPERTIES = ".wmproject.properties";

    private String templateBundleName;
    private Folder templateBundleRootFolder;

    public TemplateBundleResource(Folder templateBundleRootFolder, String templateBundleName) {
        this.templateBundleRootFolder = templateBundleRootFolder;
        this.templateBundleName = templateBundleName;
    }

    public String getProperty(String key) {
        return getProperties().getProperty(key);
    }

    /**
     * The value is turned into text with String.valueOf, so setProperty("size", 5) stores "5", and
     * a null value stores the text "null".
     */
    public void setProperty(String key, Object value) {
        Properties p = this.getProperties();
        p.setProperty(key, String.valueOf(value));
        this.setProperties(p);
    }

    public Properties getProperties() {
        File templateBundlePropertiesFile = getTemplateBundlePropertiesFile();
        return PropertiesFileUtils.loadFromXml(templateBundlePropertiesFile);
    }

    public void setProperties(Properties props) {
        File templateBundlePropertiesFile = getTemplateBundlePropertiesFile();
        PropertiesFileUtils.storeToXml(props, templateBundlePropertiesFile, "TemplateBundle Properties");
    }

    /**
     * The file is resolved again from the root folder on each call.
     */
    public File getTemplateBundlePropertiesFile() {
        return getRootFolder().getFile(TEMPLATE_BUNDLE_PROPERTIES);
    }

    public String getTemplateBundleName() {
        return templateBundleName;
    }

    public Folder getRootFolder() {
        return this.templateBundleRootFolder;
    }
}
