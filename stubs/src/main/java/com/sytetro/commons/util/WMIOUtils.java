// Stand-in for the SyteTro commons library (com.sytetro.commons): I/O helpers.
package com.sytetro.commons.util;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.Resource;
import com.sytetro.commons.io.local.LocalFolder;
import com.sytetro.commons.io.local.LocalResource;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMIOUtils {

    private static final Logger logger = LoggerFactory.getLogger(WMIOUtils.class);

    private WMIOUtils() {
    }

    public static java.io.File getJavaIOFile(Resource resource) {
        return ((LocalResource) resource).getLocalFile();
    }

    public static java.io.File createTempDirectory() throws IOException {
        return Files.createTempDirectory("wm").toFile();
    }

    public static Folder createTempFolder() {
        try {
            return new LocalFolder(createTempDirectory());
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }

    public static void copyContent(File source, File target) {
        try (InputStream in = source.getContent().asInputStream(); OutputStream out = target.getContent().asOutputStream()) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }

    public static String toString(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void write(java.io.File file, String content) throws IOException {
        Files.createDirectories(file.toPath().toAbsolutePath().getParent());
        Files.writeString(file.toPath(), content, StandardCharsets.UTF_8);
    }

    public static void deleteResourceSilently(Resource resource) {
        try {
            if (resource != null) {
                resource.delete();
            }
        } catch (RuntimeException e) {
            logger.debug("Failed to delete {}", resource, e);
        }
    }

    public static void closeSilently(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // closing quietly is what the caller asked for
        }
    }

    public static void closeByLogging(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            logger.warn("Failed to close {}", closeable, e);
        }
    }
}
