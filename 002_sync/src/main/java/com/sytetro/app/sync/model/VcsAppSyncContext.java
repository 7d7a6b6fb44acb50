/*
 * Wraps a JGit repository and derives locations from its git directory. It creates a wm subfolder
 * there on construction, then resolves the index file and two snapshot files inside wm.
 */
package com.sytetro.app.sync.model;

import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.local.LocalFolder;

import org.eclipse.jgit.api.Git;

public class VcsAppSyncContext {

    private Git repo;
    private Folder gitFolder;
    private Folder wmFolder;

    public VcsAppSyncContext(Git repo) {
        this.repo = repo;
        // Uses the repository's metadata directory, not the working tree, so the index and wm both
        // live beside the git internals.
        this.gitFolder = new LocalFolder(repo.getRepository().getDirectory().getAbsolutePath());
        this.wmFolder = gitFolder.getFolder("wm");
        this.wmFolder.createIfMissing();
    }

    public Folder getGitFolder() {
        return gitFolder;
    }

    public Folder getWmFolder() {
        return wmFolder;
    }

    public File getIndexFile() {
        return gitFolder.getFile("index");
    }

    public File getPreApplyLocalSnapShot() {
        return wmFolder.getFile("preApplyLocalSnapShot");
    }

    public File getOtherSideSnapShot() {
        return wmFolder.getFile("otherSideSnapShot");
    }

    public Git getRepo() {
        return repo;
    }
}
