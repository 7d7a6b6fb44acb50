/*
 * Tests MavenXpp3Utils against small POMs written to a temp folder. pom() wraps a body in a
 * project with fixed coordinates, dep() gives the XML of one dependency, and dependency() builds
 * the matching Maven model object. The tests check that adding dependencies skips the ones already
 * there and leaves the file alone when nothing is new. They also check that system-scoped
 * dependencies are swapped, that a missing plugin groupId is treated as the default plugin group,
 * and that executions are replaced by id.
 */
package com.sytetro.app.domain.maven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.local.LocalFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Model;
import org.apache.maven.model.Plugin;
import org.apache.maven.model.PluginExecution;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MavenXpp3UtilsTest {

    @TempDir
    Path tempDir;

    @Test
    void addDependenciesWritesThePomOnlyWhenSomethingIsNew() throws IOException {
        // The whole file text, comment included, is compared after the first call, and that is how
        // the test checks no write took place.
        File pom = pom("<dependencies><!-- the writer would drop this comment -->"
                + dep("org.apache.commons", "commons-lang3", null) + "</dependencies>");
        String original = pom.getContent().asString();

        // commons-lang3 is already present with the same group, so false is expected.
        assertFalse(MavenXpp3Utils.addDependencies(pom, List.of(dependency("org.apache.commons", "commons-lang3", null))));
        assertEquals(original, pom.getContent().asString());

        // One known and one new dependency give true, and the known one is expected not to be
        // duplicated, which leaves commons-lang3 then gson in that order.
        assertTrue(MavenXpp3Utils.addDependencies(pom, List.of(
                dependency("org.apache.commons", "commons-lang3", null), dependency("com.google.code.gson", "gson", null))));
        assertEquals(List.of("commons-lang3", "gson"), artifactIds(MavenXpp3Utils.getModel(pom).getDependencies()));
    }

    @Test
    void updateSystemDependenciesReplacesTheSystemScopedOnes() {
        // json has no scope, while old-lib is system-scoped with the systemPath that dep() adds.
        File pom = pom("<dependencies>" + dep("org.json", "json", null) + dep("old", "old-lib", "system") + "</dependencies>");
        Dependency newLib = dependency("new", "new-lib", null);
        // A system path is needed; the last call in this test shows that a dependency without one
        // is refused.
        newLib.setSystemPath("${project.basedir}/lib/new-lib.jar");

        // Expected to drop old-lib, keep json in place and append newLib with scope system, even
        // though dependency() left its scope null.
        MavenXpp3Utils.updateSystemDependencies(pom, List.of(newLib));

        List<Dependency> dependencies = MavenXpp3Utils.getModel(pom).getDependencies();
        assertEquals(List.of("json", "new-lib"), artifactIds(dependencies));
        assertEquals("system", dependencies.get(1).getScope());

        // No systemPath is set here, so WMRuntimeException is expected.
        assertThrows(WMRuntimeException.class,
                () -> MavenXpp3Utils.updateSystemDependencies(pom, List.of(dependency("no", "system-path", null))));
    }

    @Test
    void findPluginTreatsAMissingGroupIdAsTheDefaultGroup() {
        // The plugin element has no groupId.
        Model model = MavenXpp3Utils.getModel(pom(
                "<build><plugins><plugin><artifactId>maven-war-plugin</artifactId></plugin></plugins></build>"));

        // Both org.apache.maven.plugins and null are expected to match the plugin without a
        // groupId, but another group must not match.
        assertTrue(MavenXpp3Utils.findPlugin(model, "org.apache.maven.plugins", "maven-war-plugin").isPresent());
        assertTrue(MavenXpp3Utils.findPlugin(model, null, "maven-war-plugin").isPresent());
        assertFalse(MavenXpp3Utils.findPlugin(model, "org.codehaus.mojo", "maven-war-plugin").isPresent());
    }

    @Test
    void addPluginExecutionReplacesTheExecutionWithTheSameId() {
        // The plugin starts with two executions, first and second.
        Plugin plugin = new Plugin();
        plugin.addExecution(execution("first", "old-goal"));
        plugin.addExecution(execution("second", "goal"));

        PluginExecution replacement = execution("first", "new-goal");
        // The id first already exists, so the replacement is expected to keep position 0; third
        // has a new id and is appended at the end.
        MavenXpp3Utils.addPluginExecution(replacement, plugin);
        MavenXpp3Utils.addPluginExecution(execution("third", "goal"), plugin);

        assertEquals(List.of("first", "second", "third"), plugin.getExecutions().stream().map(PluginExecution::getId).toList());
        // assertSame checks that the object passed in is the one stored, and not a copy.
        assertSame(replacement, plugin.getExecutions().get(0));
    }

    private File pom(String body) {
        File pom = new LocalFolder(tempDir.toFile()).getFile("pom.xml");
        pom.getContent().write("<project><modelVersion>4.0.0</modelVersion><groupId>g</groupId><artifactId>a</artifactId>"
                + "<version>1</version>" + body + "</project>");
        return pom;
    }

    private static String dep(String groupId, String artifactId, String scope) {
        // A null scope gives neither a scope nor a systemPath; any other scope adds both, with
        // systemPath /opt/ plus the artifactId plus .jar.
        return "<dependency><groupId>" + groupId + "</groupId><artifactId>" + artifactId + "</artifactId><version>1</version>"
                + (scope == null ? "" : "<scope>" + scope + "</scope><systemPath>/opt/" + artifactId + ".jar</systemPath>")
                + "</dependency>";
    }

    /**
     * The version is always 1, and a null scope leaves the scope unset.
     */
    private static Dependency dependency(String groupId, String artifactId, String scope) {
        Dependency dependency = new Dependency();
        dependency.setGroupId(groupId);
        dependency.setArtifactId(artifactId);
        dependency.setVersion("1");
        dependency.setScope(scope);
        return dependency;
    }

    private static PluginExecution execution(String id, String goal) {
        PluginExecution execution = new PluginExecution();
        execution.setId(id);
        execution.addGoal(goal);
        return execution;
    }

    private static List<String> artifactIds(List<Dependency> dependencies) {
        return dependencies.stream().map(Dependency::getArtifactId).toList();
    }
}
