// Stand-in for the SyteTro commons library (com.sytetro.commons): a file on the local file system.
package com.sytetro.commons.io.local;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.FileContent;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.util.WMIOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class LocalFile extends LocalResource implements File {

    public LocalFile(java.io.File file) {
        this(file, null);
    }

    LocalFile(java.io.File file, java.io.File jailRoot) {
        super(file, jailRoot);
    }

    @Override
    public boolean exists() {
        return file.isFile();
    }

    @Override
    public void delete() {
        try {
            Files.deleteIfExists(file.toPath());
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }

    @Override
    public void createIfMissing() {
        try {
            Files.createDirectories(file.toPath().getParent());
            if (!file.exists()) {
                Files.createFile(file.toPath());
            }
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }

    @Override
    public File copyTo(Folder folder) {
        File target = folder.getFile(getName());
        WMIOUtils.copyContent(this, target);
        return target;
    }

    @Override
    public FileContent getContent() {
        return new FileContent() {
            @Override
            public InputStream asInputStream() {
                try {
                    return Files.newInputStream(file.toPath());
                } catch (IOException e) {
                    throw new WMRuntimeException(e);
                }
            }

            @Override
            public OutputStream asOutputStream(boolean append) {
                try {
                    Files.createDirectories(file.toPath().getParent());
                    return append ? Files.newOutputStream(file.toPath(), StandardOpenOption.CREATE, StandardOpenOption.APPEND)
                            : Files.newOutputStream(file.toPath());
                } catch (IOException e) {
                    throw new WMRuntimeException(e);
                }
            }
        };
    }
}
