// Stand-in for the SyteTro commons library (com.sytetro.commons): zips a folder's content.
package com.sytetro.commons.zip;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArchive {

    private ZipArchive() {
    }

    public static void compress(Folder folder, File zipFile) {
        try (ZipOutputStream zip = new ZipOutputStream(zipFile.getContent().asOutputStream())) {
            for (File file : folder.find().files()) {
                zip.putNextEntry(new ZipEntry(file.toStringRelativeTo(folder)));
                try (InputStream in = file.getContent().asInputStream()) {
                    in.transferTo(zip);
                }
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new WMRuntimeException("Failed to compress " + folder, e);
        }
    }
}
