// Stand-in for the SyteTro commons library (com.sytetro.commons): resources listed from a folder.
package com.sytetro.commons.io;

import com.sytetro.commons.util.WMIOUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class Resources<T extends Resource> implements Iterable<T> {

    private final Folder listedFolder;
    private final List<T> resources;

    public Resources(Folder listedFolder, List<T> resources) {
        this.listedFolder = listedFolder;
        this.resources = resources;
    }

    public Resources<File> files() {
        return narrow(File.class);
    }

    public Resources<Folder> folders() {
        return narrow(Folder.class);
    }

    public Resources<T> include(ResourceFilter filter) {
        return filter(resource -> filter.match(new ResourceFilterContext(listedFolder), resource));
    }

    public Resources<T> exclude(ResourceFilter filter) {
        return filter(resource -> !filter.match(new ResourceFilterContext(listedFolder), resource));
    }

    public List<T> fetchAll() {
        return new ArrayList<>(resources);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(resources).iterator();
    }

    public void performOperation(ResourceOperation<? super T> operation) {
        resources.forEach(operation::perform);
    }

    public void copyTo(Folder folder) {
        for (T resource : resources) {
            String relativePath = resource.toStringRelativeTo(listedFolder);
            if (resource instanceof File file) {
                WMIOUtils.copyContent(file, folder.getFile(relativePath));
            } else {
                folder.getFolder(relativePath).createIfMissing();
            }
        }
    }

    private <R extends Resource> Resources<R> narrow(Class<R> type) {
        List<R> narrowed = new ArrayList<>();
        for (T resource : resources) {
            if (type.isInstance(resource)) {
                narrowed.add(type.cast(resource));
            }
        }
        return new Resources<>(listedFolder, narrowed);
    }

    private Resources<T> filter(Predicate<T> predicate) {
        return new Resources<>(listedFolder, resources.stream().filter(predicate).toList());
    }
}
