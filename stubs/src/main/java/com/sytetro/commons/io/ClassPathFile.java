// Stand-in for the SyteTro commons library (com.sytetro.commons): a read-only file on the classpath.
package com.sytetro.commons.io;

import com.sytetro.commons.WMRuntimeException;

import java.io.InputStream;
import java.io.OutputStream;

public class ClassPathFile implements File {

    private final String path;

    public ClassPathFile(String path) {
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    @Override
    public FileContent getContent() {
        return new FileContent() {
            @Override
            public InputStream asInputStream() {
                InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
                if (inputStream == null) {
                    throw new WMRuntimeException("Classpath resource not found: " + path);
                }
                return inputStream;
            }

            @Override
            public OutputStream asOutputStream(boolean append) {
                throw new UnsupportedOperationException("Classpath resources are read only");
            }
        };
    }

    @Override
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public Folder getParent() {
        return null;
    }

    @Override
    public boolean exists() {
        return Thread.currentThread().getContextClassLoader().getResource(path) != null;
    }

    @Override
    public void delete() {
        throw new UnsupportedOperationException("Classpath resources are read only");
    }

    @Override
    public long getLastModified() {
        return 0;
    }

    @Override
    public String toStringRelativeTo(Folder folder) {
        return path;
    }

    @Override
    public void createIfMissing() {
        throw new UnsupportedOperationException("Classpath resources are read only");
    }

    @Override
    public File copyTo(Folder folder) {
        File target = folder.getFile(getName());
        target.getContent().write(getContent().asString());
        return target;
    }

    @Override
    public String toString() {
        return "classpath:" + path;
    }
}
