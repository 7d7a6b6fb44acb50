// Stand-in for the SyteTro commons library (com.sytetro.commons): loads and stores properties files.
package com.sytetro.commons.util;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.properties.PropertiesWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Properties;

public class PropertiesFileUtils {

    private PropertiesFileUtils() {
    }

    public static Properties loadProperties(File file) {
        Properties properties = new Properties();
        if (file.exists()) {
            try (Reader reader = file.getContent().asReader()) {
                properties.load(reader);
            } catch (IOException e) {
                throw new WMRuntimeException("Failed to load properties from " + file, e);
            }
        }
        return properties;
    }

    public static Properties loadFromXml(File file) {
        Properties properties = new Properties();
        if (file.exists()) {
            try (InputStream inputStream = file.getContent().asInputStream()) {
                properties.loadFromXML(inputStream);
            } catch (IOException e) {
                throw new WMRuntimeException("Failed to load properties from " + file, e);
            }
        }
        return properties;
    }

    public static void storeToXml(Properties properties, File file, String comments) {
        PropertiesWriter.newWriter(properties).setToXML(true).setSortProperties(true).setComments(comments).write(file);
    }
}
