// Stand-in for the SyteTro commons library (com.sytetro.commons): a folder on the local file system.
package com.sytetro.commons.io.local;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.Resource;
import com.sytetro.commons.io.Resources;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.springframework.util.FileSystemUtils;

public class LocalFolder extends LocalResource implements Folder {

    public LocalFolder(java.io.File file) {
        this(file, null);
    }

    public LocalFolder(String path) {
        this(new java.io.File(path));
    }

    LocalFolder(java.io.File file, java.io.File jailRoot) {
        super(file, jailRoot);
    }

    @Override
    public Folder getFolder(String path) {
        return new LocalFolder(new java.io.File(file, path), jailRoot);
    }

    @Override
    public File getFile(String path) {
        return new LocalFile(new java.io.File(file, path), jailRoot);
    }

    @Override
    public boolean exists() {
        return file.isDirectory();
    }

    @Override
    public void delete() {
        FileSystemUtils.deleteRecursively(file);
    }

    @Override
    public void createIfMissing() {
        try {
            Files.createDirectories(file.toPath());
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }

    @Override
    public Resources<Resource> list() {
        return new Resources<>(this, children(this));
    }

    @Override
    public Resources<Resource> find() {
        List<Resource> descendants = new ArrayList<>();
        addDescendants(this, descendants);
        return new Resources<>(this, descendants);
    }

    @Override
    public Folder copyTo(Folder folder) {
        Folder target = folder.getFolder(getName());
        if (exists()) {
            target.createIfMissing();
            find().copyTo(target);
        }
        return target;
    }

    @Override
    public Folder rename(String newName) {
        java.io.File renamed = new java.io.File(file.getParentFile(), newName);
        if (!file.renameTo(renamed)) {
            throw new WMRuntimeException("Failed to rename " + file + " to " + newName);
        }
        return new LocalFolder(renamed, jailRoot);
    }

    @Override
    public Folder jail() {
        return new LocalFolder(file, file);
    }

    private void addDescendants(LocalFolder folder, List<Resource> descendants) {
        for (Resource child : children(folder)) {
            descendants.add(child);
            if (child instanceof LocalFolder childFolder) {
                addDescendants(childFolder, descendants);
            }
        }
    }

    private List<Resource> children(LocalFolder folder) {
        java.io.File[] files = folder.file.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files, Comparator.comparing(java.io.File::getName));
        List<Resource> children = new ArrayList<>();
        for (java.io.File child : files) {
            children.add(child.isDirectory() ? new LocalFolder(child, jailRoot) : new LocalFile(child, jailRoot));
        }
        return children;
    }
}
