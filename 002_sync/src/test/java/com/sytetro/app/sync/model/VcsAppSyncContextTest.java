/*
 * Builds a real Git repository with JGit holding two committed files, then checks that
 * VcsAppSyncContext has a wm folder inside .git and points at the repository index, and that
 * SnapshotIndexCache maps each indexed path to its blob id.
 */
package com.sytetro.app.sync.model;

import com.sytetro.app.sync.autoresolve.SnapshotIndexCache;
import com.sytetro.commons.util.WMIOUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectInserter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VcsAppSyncContextTest {

    @TempDir
    Path repoDir;

    @Test
    void contextWorksOnTheGitFolderAndCacheMapsIndexedPathsToBlobIds() throws Exception {
        Files.writeString(repoDir.resolve("a.txt"), "first");
        Files.createDirectories(repoDir.resolve("src"));
        Files.writeString(repoDir.resolve("src/b.txt"), "second");
        try (Git git = Git.init().setDirectory(repoDir.toFile()).call()) {
            git.add().addFilepattern(".").call();
            git.commit().setMessage("two files").setAuthor("t", "t@example.com").setCommitter("t", "t@example.com").call();

            VcsAppSyncContext context = new VcsAppSyncContext(git);

            // The wm folder is expected to exist right after the constructor, inside .git.
            assertTrue(Files.isDirectory(repoDir.resolve(".git/wm")));
            assertTrue(context.getWmFolder().exists());
            // toRealPath on both sides resolves symbolic links, such as a linked temp folder, so
            // the same file compares equal.
            assertEquals(repoDir.resolve(".git/index").toRealPath(), WMIOUtils.getJavaIOFile(context.getIndexFile()).toPath().toRealPath());

            SnapshotIndexCache cache = new SnapshotIndexCache(git.getRepository().readDirCache());
            Map<String, String> ids = cache.getFileVsContentMap();
            // Two files were committed, so two entries are expected, keyed by path from the
            // repository root with forward slashes, as src/b.txt shows.
            assertEquals(2, ids.size());
            // Formatter computes the id Git gives a blob with these bytes without writing
            // anything, so the expected ids are derived here and never written out by hand.
            try (ObjectInserter.Formatter formatter = new ObjectInserter.Formatter()) {
                assertEquals(formatter.idFor(Constants.OBJ_BLOB, "first".getBytes(StandardCharsets.UTF_8)).getName(), cache.getObjectId("a.txt"));
                assertEquals(formatter.idFor(Constants.OBJ_BLOB, "second".getBytes(StandardCharsets.UTF_8)).getName(), cache.getObjectId("src/b.txt"));
            }
        }
    }
}
