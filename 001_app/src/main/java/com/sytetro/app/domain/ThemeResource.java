/*
 * Gives a theme folder and its name access to properties stored as XML in a hidden file inside
 * that folder. Nothing is cached between calls. setProperty reads the whole file, changes one key,
 * then writes everything back.
 */
package com.sytetro.app.domain;

import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.util.PropertiesFileUtils;

import java.util.Properties;

public class ThemeResource {

    public static final String THEME_PROPERTIES = ".wmproject.properties";
    private String themeName;
    private Folder themeRootFolder;

    public ThemeResource(Folder themeRootFolder, String themeName) {
        this.themeRootFolder = themeRootFolder;
        this.themeName = themeName;
    }

    public String getProperty(String key) {
        return getProperties().getProperty(key);
    }

    /**
     * String.valueOf turns a value of true into "true", and a null value into the text "null".
     */
    public void setProperty(String key, Object value) {
        Properties p = this.getProperties();
        p.setProperty(key, String.valueOf(value));
        this.setProperties(p);
    }

    /**
     * The path is rebuilt from the root folder each time it is read or written.
     */
    public Properties getProperties() {
        File themePropertiesFile = getThemeRootFolder().getFile(THEME_PROPERTIES);
        return PropertiesFileUtils.loadFromXml(themePropertiesFile);
    }

    public void setProperties(Properties props) {
        File themePropertiesFile = getThemeRootFolder().getFile(THEME_PROPERTIES);
        PropertiesFileUtils.storeToXml(props, themePropertiesFile, "Theme Properties");
    }

    public String getThemeName() {
        return themeName;
    }

    public Folder getThemeRootFolder() {
        return this.themeRootFolder;
    }
}
