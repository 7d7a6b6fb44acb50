// Stand-in for the SyteTro commons library (com.sytetro.commons): writes properties, sorted and without the date line if asked.
package com.sytetro.commons.properties;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

public class PropertiesWriter {

    private final Properties properties;
    private boolean toXML;
    private boolean sortProperties;
    private boolean sansDate;
    private String comments;

    private PropertiesWriter(Properties properties) {
        this.properties = properties;
    }

    public static PropertiesWriter newWriter(Properties properties) {
        return new PropertiesWriter(properties);
    }

    public PropertiesWriter setToXML(boolean toXML) {
        this.toXML = toXML;
        return this;
    }

    public PropertiesWriter setSortProperties(boolean sortProperties) {
        this.sortProperties = sortProperties;
        return this;
    }

    public PropertiesWriter setSansDate(boolean sansDate) {
        this.sansDate = sansDate;
        return this;
    }

    public PropertiesWriter setComments(String comments) {
        this.comments = comments;
        return this;
    }

    public void write(File file) {
        write(file.getContent().asOutputStream());
    }

    public void write(OutputStream outputStream) {
        Properties toWrite = sortProperties ? sorted() : properties;
        try (OutputStream out = outputStream) {
            if (toXML) {
                toWrite.storeToXML(out, comments, StandardCharsets.UTF_8);
                return;
            }
            StringWriter writer = new StringWriter();
            toWrite.store(writer, comments);
            List<String> lines = new ArrayList<>(writer.toString().lines().toList());
            if (sansDate) {
                lines.remove(comments == null ? 0 : 1);
            }
            out.write((String.join(System.lineSeparator(), lines) + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new WMRuntimeException("Failed to write properties", e);
        }
    }

    private Properties sorted() {
        Properties sorted = new Properties() {
            @Override
            public Set<Map.Entry<Object, Object>> entrySet() {
                return Collections.synchronizedSet(new LinkedHashSet<>(new TreeMap<>(properties).entrySet()));
            }
        };
        sorted.putAll(properties);
        return sorted;
    }
}
