/*
 * Loads Maven POM files into Maven's Model objects through the Xpp3 reader and writer, and edits
 * those models: profiles, properties, dependencies, plugins, executions, resources and
 * repositories. The usual path is getModel, then changes to the Model, then writeModel.
 * updateModel bundles that sequence, and updateSystemDependencies and addDependencies also do the
 * whole read-modify-write on a file themselves. The methods that take a Model only change it in
 * memory, so a later writeModel is needed to persist them. Lookups take the first entry whose id
 * or coordinates match, and the removal helpers drop only that entry; read and write failures
 * surface as WMRuntimeException with the cause attached.
 */
package com.sytetro.app.domain.maven;

import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.util.WMIOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.apache.maven.model.Activation;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.DependencyManagement;
import org.apache.maven.model.Model;
import org.apache.maven.model.Plugin;
import org.apache.maven.model.PluginExecution;
import org.apache.maven.model.PluginManagement;
import org.apache.maven.model.Profile;
import org.apache.maven.model.Repository;
import org.apache.maven.model.Resource;
import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.apache.maven.model.io.xpp3.MavenXpp3Writer;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

/**
 * Stateless holder of static helpers; the private constructor prevents instances.
 */
public class MavenXpp3Utils {

    /**
     * Scope that updateSystemDependencies forces on every dependency it adds, and by which it
     * recognises the existing entries to drop.
     */
    public static final String SYSTEM_SCOPE = "system";
    /**
     * Group id assumed for a plugin whose groupId is null when plugins are matched.
     */
    private static final String DEFAULT_GROUP_ID = "org.apache.maven.plugins";

    private MavenXpp3Utils() { }

    /**
     * The stream opened here is closed by the InputStream overload, so nothing leaks on either
     * success or failure.
     */
    public static Model getModel(File pomXmlFile) {
        return getModel(pomXmlFile.getContent().asInputStream());
    }

    /**
     * Closes the given stream in every case, so callers must not read from it afterwards. IO and
     * XML parse errors both become WMRuntimeException wrapping the original exception.
     */
    public static Model getModel(InputStream in) {

        MavenXpp3Reader mavenXpp3Reader = new MavenXpp3Reader();
        Model model = null;
        try {
            model = mavenXpp3Reader.read(in);
        } catch (IOException | XmlPullParserException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.read.maven.model"), e);
        } finally {
            WMIOUtils.closeByLogging(in);
        }

        return model;
    }

    /**
     * Serialises the whole model and replaces the file's content; the stream is closed even when
     * writing fails.
     */
    public static void writeModel(Model model, File pomXmlFile) {
        MavenXpp3Writer mavenXpp3Writer = new MavenXpp3Writer();
        OutputStream stream = pomXmlFile.getContent().asOutputStream();
        try {
            mavenXpp3Writer.write(stream, model);
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.write.maven.model"), e);
        } finally {
            WMIOUtils.closeByLogging(stream);
        }
    }

    /**
     * Also closes the caller's writer, so nothing more can be written to it after this returns.
     */
    public static void writeModel(Model model, Writer writer) {
        MavenXpp3Writer mavenXpp3Writer = new MavenXpp3Writer();
        try {
            mavenXpp3Writer.write(writer, model);
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.write.maven.model"), e);
        } finally {
            WMIOUtils.closeByLogging(writer);
        }
    }

    /**
     * If the consumer throws, writeModel is never reached and the file keeps its previous content.
     */
    public static void updateModel(File file, Consumer<Model> consumer) {
        Model model = MavenXpp3Utils.getModel(file);
        consumer.accept(model);
        MavenXpp3Utils.writeModel(model, file);
    }

    /**
     * No check is made for an existing profile with the same id; each call appends a new profile
     * holding one property.
     */
    public static void createMavenProfile(Model pom, String id, String key, String value) {
        List<Profile> mavenProfiles = pom.getProfiles();
        Profile profile = new Profile();
        profile.setId(id);

        Properties properties = profile.getProperties();
        properties.setProperty(key, value);
        mavenProfiles.add(profile);
    }

    /**
     * The returned profile is not attached to any model. An Activation is created only for true,
     * so false leaves the profile without an activation element.
     */
    public static Profile createMavenProfile(String id, boolean activeByDefault, String key, String value) {
        Profile profile = new Profile();
        profile.setId(id);
        if (activeByDefault) {
            Activation activation = new Activation();
            activation.setActiveByDefault(activeByDefault);
            profile.setActivation(activation);
        }

        Properties properties = profile.getProperties();
        properties.setProperty(key, value);
        return profile;
    }

    /**
     * Objects.equals makes a null name match an execution whose id is null.
     */
    public static Optional<PluginExecution> getPluginExecution(Plugin plugin, String name) {
        List<PluginExecution> pluginExecutions = plugin.getExecutions();
        return pluginExecutions.stream()
                .filter(pluginExecution -> Objects.equals(pluginExecution.getId(), name))
                .findFirst();
    }

    /**
     * Fails rather than returning null when the key is absent; an empty value is still returned as
     * is.
     */
    public static String getPropertyValue(Model model, String key) {
        Properties properties = model.getProperties();
        String value = properties.getProperty(key);

        if (value != null) {
            return value;
        }
        throw new WMRuntimeException(MessageResource.create("com.sytetro.studio.property.not.found"));
    }

    public static void setPropertyValue(Model model, String key, String value) {
        Properties properties = model.getProperties();
        // Overwrites any earlier value for the key.
        properties.setProperty(key, value);
    }

    /**
     * Replaces all system-scoped dependencies with the given list. Example: a pom with A (system)
     * and B (compile), given [C with a systemPath], ends with B and C, and C's scope is set to
     * system.
     */
    public static void updateSystemDependencies(File pomXml, List<Dependency> systemDependencies) {
        Model pom = getModel(pomXml);

        List<Dependency> dependencies = pom.getDependencies();
        // An explicit iterator lets entries be removed during traversal without a
        // ConcurrentModificationException.
        Iterator<Dependency> dependencyIterator = dependencies.iterator();
        while (dependencyIterator.hasNext()) {
            Dependency dep = dependencyIterator.next();
            if (StringUtils.equals(dep.getScope(), SYSTEM_SCOPE)) {
                dependencyIterator.remove();
            }
        }
        for (Dependency systemDep : systemDependencies) {
            // A blank path throws before writeModel runs, so the file on disk stays unchanged even
            // though the in-memory list was already altered.
            if (!StringUtils.isBlank(systemDep.getSystemPath())) {
                systemDep.setScope(SYSTEM_SCOPE);
                dependencies.add(systemDep);
            } else {
                throw new WMRuntimeException(MessageResource.create("com.sytetro.studio.incorrect.system.path.for.system.dependancy"), systemDep.getGroupId(), systemDep.getArtifactId(), pomXml);
            }
        }
        writeModel(pom, pomXml);
    }

    public static boolean addDependency(File pomXml, Dependency newDependency) {
        // Arrays.asList gives a fixed-size list; it is only read by addDependencies.
        List<Dependency> newDependencies = Arrays.asList(newDependency);
        return addDependencies(pomXml, newDependencies);
    }

    /**
     * Dependencies are compared only by groupId:artifactId, so a different version or scope of an
     * existing artifact is not added. Example: with junit:junit present, adding junit:junit and
     * x:y appends only x:y. The file is written and true returned only when something was
     * appended.
     */
    public static boolean addDependencies(File pomXml, List<Dependency> newDependencies) {
        boolean filesUpdated = false;
        Model pom = getModel(pomXml);
        // The key set is built once from the pom's dependencies before any are added.
        Set<String> existingDep = new HashSet<>();
        List<Dependency> dependencies = pom.getDependencies();
        for (Dependency d : dependencies) {
            existingDep.add(d.getGroupId() + ":" + d.getArtifactId());
        }
        for (Dependency newDep : newDependencies) {
            if (!existingDep.contains(newDep.getGroupId() + ":" + newDep.getArtifactId())) {
                dependencies.add(newDep);
                filesUpdated = true;
            }
        }
        if (filesUpdated) {
            writeModel(pom, pomXml);
        }

        return filesUpdated;
    }

    /**
     * A pom without a build section has no resources, so nothing is done; otherwise the first
     * resource with that directory is removed.
     */
    public static void removeResource(String directory, Model pom) {
        if (pom.getBuild() == null) return;
        List<Resource> resources = pom.getBuild().getResources();
        Optional<Resource> resourceOptional = getResource(directory, resources);
        resourceOptional.ifPresent(resource -> resources.remove(resource));

    }

    /**
     * Objects.equals makes a null directory match a resource with no directory set.
     */
    public static Optional<Resource> getResource(String directory, List<Resource> resources) {
        return resources.stream()
                .filter(resource -> Objects.equals(resource.getDirectory(), directory))
                .findFirst();
    }

    /**
     * Looks only in build plugins, not in pluginManagement; no build section gives an empty
     * result.
     */
    public static Optional<Plugin> findPlugin(Model model, String groupId, String artifactId) {
        if (model.getBuild() == null) {
            return Optional.empty();
        }
        List<Plugin> plugins = model.getBuild().getPlugins();
        return findPlugin(groupId, artifactId, plugins);
    }

    /**
     * Empty when either the build section or its pluginManagement is missing.
     */
    public static Optional<Plugin> findPluginInPluginManagement(String groupId, String artifactId, Model model) {
        PluginManagement pluginManagement = model.getBuild() == null ? null : model.getBuild().getPluginManagement();
        if (pluginManagement == null) {
            return Optional.empty();
        }
        List<Plugin> plugins = pluginManagement.getPlugins();
        return findPlugin(groupId, artifactId, plugins);
    }

    /**
     * The artifactId must match exactly, while the groupId goes through groupIdEquals.
     */
    private static Optional<Plugin> findPlugin(String groupId, String artifactId, List<Plugin> plugins) {
        return plugins.stream()
                .filter(plugin -> groupIdEquals(plugin.getGroupId(), groupId) && Objects.equals(plugin.getArtifactId(), artifactId))
                .findFirst();
    }

    /**
     * if groupId is <code>null</code> then default group id is used for
     * comparison.
     */
    private final static boolean groupIdEquals(String pluginGroupId, String candidateGroupId) {
        // Examples: a plugin groupId of null matches a candidate of org.apache.maven.plugins, and
        // the reverse also matches. Both null match through the first clause. A null plugin
        // groupId with candidate com.example does not match.
        return Objects.equals(pluginGroupId, candidateGroupId) ||
                (pluginGroupId == null && DEFAULT_GROUP_ID.equals(candidateGroupId)) ||
                (candidateGroupId == null && DEFAULT_GROUP_ID.equals(pluginGroupId));
    }

    /**
     * No-op when there is no build or pluginManagement, or when no plugin matches.
     */
    public static void removePluginInPluginManagement(String groupId, String artifactId, Model model) {
        PluginManagement pluginManagement = model.getBuild() == null ? null : model.getBuild().getPluginManagement();
        if (pluginManagement == null) return;
        List<Plugin> plugins = pluginManagement.getPlugins();
        Optional<Plugin> pluginOptional = MavenXpp3Utils.findPlugin(groupId, artifactId, plugins);
        pluginOptional.ifPresent(plugin -> plugins.remove(plugin));
    }

    /**
     * Removes only the first matching build plugin; pluginManagement is untouched.
     */
    public static void removePlugin(String groupId, String artifactId, Model pom) {
        if (pom.getBuild() == null) return;
        List<Plugin> plugins = pom.getBuild().getPlugins();
        Optional<Plugin> pluginOptional = MavenXpp3Utils.findPlugin(groupId, artifactId, plugins);
        pluginOptional.ifPresent(plugin -> plugins.remove(plugin));
    }

    /**
     * Returns true only when a profile with that id was found and removed.
     */
    public static boolean removeProfile(String id, Model pom) {
        List<Profile> profiles = pom.getProfiles();
        Optional<Profile> profileOptional = MavenXpp3Utils.findProfile(id, profiles);
        if (profileOptional.isPresent()) {
            profiles.remove(profileOptional.get());
            return true;
        }
        return false;
    }

    private static Optional<Profile> findProfile(String id, List<Profile> profiles) {
        return profiles.stream()
                .filter(profile -> Objects.equals(profile.getId(), id))
                .findFirst();
    }

    /**
     * Acts on regular repositories; removePluginRepository uses the same lookup on
     * pluginRepositories.
     */
    public static void removeRepository(String id, Model pom) {
        List<Repository> repositories = pom.getRepositories();
        Optional<Repository> repositoryOptional = MavenXpp3Utils.findRepository(id, repositories);
        repositoryOptional.ifPresent(repository -> repositories.remove(repository));
    }


    private static Optional<Repository> findRepository(String id, List<Repository> repositories) {
        return repositories.stream()
                .filter(repository -> Objects.equals(repository.getId(), id))
                .findFirst();
    }

    public static void removePluginRepository(String id, Model pom) {
        List<Repository> pluginRepositories = pom.getPluginRepositories();
        Optional<Repository> repositoryOptional = MavenXpp3Utils.findRepository(id, pluginRepositories);
        repositoryOptional.ifPresent(repository -> pluginRepositories.remove(repository));
    }

    /**
     * No-op when the pom has no dependencyManagement section.
     */
    public static void removeDependencyFromDependencyManagement(String groupId, String artifactId, Model pom) {
        DependencyManagement dependencyManagement = pom.getDependencyManagement();
        if (dependencyManagement == null) return;
        List<Dependency> dependencies = dependencyManagement.getDependencies();
        Optional<Dependency> dependencyOptional = findDependency(groupId, artifactId, dependencies);
        dependencyOptional.ifPresent(dependency -> dependencies.remove(dependency));
    }

    /**
     * Only top-level dependencies are searched, not those in dependencyManagement or profiles.
     */
    public static void removeDependency(String groupId, String artifactId, Model pom) {
        List<Dependency> dependencies = pom.getDependencies();
        Optional<Dependency> dependencyOptional = findDependency(groupId, artifactId, dependencies);
        dependencyOptional.ifPresent(dependency -> dependencies.remove(dependency));
    }


    /**
     * The groupId must match exactly here; unlike plugin lookup, no default group is assumed for
     * null.
     */
    private static Optional<Dependency> findDependency(String groupId, String artifactId, List<Dependency> dependencies) {
        return dependencies.stream()
                .filter(dependency -> Objects.equals(groupId, dependency.getGroupId()) && Objects.equals(artifactId, dependency.getArtifactId()))
                .findFirst();
    }

    /**
     * An execution with the same id replaces the old one in place, keeping its position; otherwise
     * it is appended. Example: with executions [a, b], adding a new b sets index 1, and adding c
     * gives [a, b, c]. StringUtils.equals treats two null ids as equal.
     */
    public static void addPluginExecution(PluginExecution pluginExecution, Plugin plugin) {
        List<PluginExecution> pluginExecutions = plugin.getExecutions();
        int indexToReplace = -1;
        if (!pluginExecutions.isEmpty()) {

            for (int i = 0; i < pluginExecutions.size(); i++) {
                final PluginExecution pluginExecution1 = pluginExecutions.get(i);
                if (StringUtils.equals(pluginExecution1.getId(), pluginExecution.getId())) {
                    indexToReplace = i;
                    break;
                }
            }
        }
        if (indexToReplace != -1) {
            pluginExecutions.set(indexToReplace, pluginExecution);
        } else {
            pluginExecutions.add(pluginExecution);

        }
    }
}
