// Stand-in for the SyteTro commons library (com.sytetro.commons): a resource on the local file system.
package com.sytetro.commons.io.local;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.Resource;

public abstract class LocalResource implements Resource {

    protected final java.io.File file;

    protected final java.io.File jailRoot;

    protected LocalResource(java.io.File file, java.io.File jailRoot) {
        this.file = file.toPath().toAbsolutePath().normalize().toFile();
        this.jailRoot = jailRoot;
        if (jailRoot != null && !this.file.toPath().startsWith(jailRoot.toPath())) {
            throw new WMRuntimeException("Path " + file + " is outside of " + jailRoot);
        }
    }

    public java.io.File getLocalFile() {
        return file;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public Folder getParent() {
        java.io.File parent = file.getParentFile();
        if (parent == null || file.equals(jailRoot)) {
            return null;
        }
        return new LocalFolder(parent, jailRoot);
    }

    @Override
    public long getLastModified() {
        return file.lastModified();
    }

    @Override
    public String toStringRelativeTo(Folder folder) {
        java.io.File base = ((LocalResource) folder).file;
        return base.toPath().relativize(file.toPath()).toString().replace(java.io.File.separatorChar, '/');
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass() && file.equals(((LocalResource) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
