/*
 * Checks how MavenCopyDependenciesHelper fills lib/project-external-dependency-jars for a project
 * in a temporary folder. Only jars the runtime lacks should be copied, and provided-scope
 * dependencies are left out. The pom's MD5 is recorded in pom.xml.md5sum, and Maven is skipped
 * while that checksum still matches. When no dependency needs copying, the folder is cleared and
 * the checksum refreshed without running Maven.
 */
package com.sytetro.app.build;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.sytetro.commons.io.local.LocalFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the real {@code mvn} on the PATH; everything it needs is already in the local repository. */
class MavenCopyDependenciesHelperTest {

    private static final String JARS = "lib/project-external-dependency-jars";
    private static final String MD5 = "pom.xml.md5sum";

    @TempDir
    Path project;

    @Test
    void copiesOnlyJarsTheRuntimeLacksAndSkipsMavenWhilePomIsUnchanged() throws IOException {
        // Expected outcome: only slf4j-simple is copied, jackson-databind needs nothing, and the
        // provided-scope API is skipped because of its scope.
        writePom(dependency("com.fasterxml.jackson.core", "jackson-databind", "2.22.3", null) // listed, as are its own dependencies
                + dependency("org.slf4j", "slf4j-simple", "2.0.17", null)            // not listed; its slf4j-api is
                + dependency("jakarta.validation", "jakarta.validation-api", "3.1.1", "provided"));
        updateDependencies();
        assertEquals(List.of(MD5, "slf4j-simple-2.0.17.jar"), jarFolderContent());

        // The stale-jar case shows the helper clears the folder when it refreshes it. So this
        // marker surviving the second run proves that run did nothing.
        Files.writeString(project.resolve(JARS).resolve("marker"), "x");
        updateDependencies();
        assertEquals(List.of("marker", MD5, "slf4j-simple-2.0.17.jar"), jarFolderContent(), "Maven ran although the pom is unchanged");
    }

    @Test
    void pomWithOnlyProvidedDependenciesRunsNoMavenButRefreshesTheFolder() throws IOException {
        // versionless: a Maven run on this pom would fail validation
        writePom(dependency("jakarta.validation", "jakarta.validation-api", null, "provided"));
        // Seeds an outdated checksum and a leftover jar. Both must be replaced even though Maven
        // could not run on this pom.
        Path jars = Files.createDirectories(project.resolve(JARS));
        Files.writeString(jars.resolve(MD5), "md5-of-an-older-pom");
        Files.writeString(jars.resolve("stale.jar"), "x");

        updateDependencies();

        assertEquals(List.of(MD5), jarFolderContent());
        // The checksum now belongs to the current pom rather than to the seeded text.
        assertNotEquals("md5-of-an-older-pom", Files.readString(jars.resolve(MD5)));
    }

    private void updateDependencies() {
        new MavenCopyDependenciesHelper().updateProjectsDependencies(new LocalFolder(project.toFile()));
    }

    /**
     * Names are sorted so the list comparisons do not depend on the order Files.list returns.
     */
    private List<String> jarFolderContent() throws IOException {
        try (Stream<Path> files = Files.list(project.resolve(JARS))) {
            return files.map(p -> p.getFileName().toString()).sorted().toList();
        }
    }

    private void writePom(String dependencies) throws IOException {
        Files.writeString(project.resolve("pom.xml"), """
                <project xmlns="http://maven.apache.org/POM/4.0.0">
                  <modelVersion>4.0.0</modelVersion>
                  <groupId>com.example</groupId>
                  <artifactId>demo</artifactId>
                  <version>1.0</version>
                  <dependencies>%s</dependencies>
                  <build><plugins><plugin>
                    <groupId>org.apache.maven.plugins</groupId>
                    <artifactId>maven-dependency-plugin</artifactId>
                    <version>3.8.1</version>
                  </plugin></plugins></build>
                </project>
                """.formatted(dependencies));
    }

    /**
     * Builds one dependency element. A null version or scope leaves that child out, which the
     * versionless provided-scope case relies on.
     */
    private static String dependency(String groupId, String artifactId, String version, String scope) {
        return "<dependency><groupId>" + groupId + "</groupId><artifactId>" + artifactId + "</artifactId>"
                + (version == null ? "" : "<version>" + version + "</version>")
                + (scope == null ? "" : "<scope>" + scope + "</scope>") + "</dependency>";
    }
}
