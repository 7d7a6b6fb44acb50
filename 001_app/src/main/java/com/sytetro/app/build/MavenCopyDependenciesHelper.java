/*
 * Copies a project's runtime Maven dependencies into lib/project-external-dependency-jars, and
 * skips the work when a stored digest shows nothing has changed. A static initializer reads
 * app-runtime-dependencies.txt from the classpath once, builds from it a comma-separated
 * artifact-id exclude list, and keeps an MD5 of that file. updateProjectsDependencies joins that
 * MD5 with the MD5 of pom.xml and compares the result with pom.xml.md5sum in the output folder.
 * Only on a mismatch does it recreate the folder, run dependency:copy-dependencies through a
 * spawned Maven execution, and write the new digest.
 */
package com.sytetro.app.build;

import com.sytetro.app.domain.maven.MavenXpp3Utils;
import com.sytetro.app.domain.maven.manager.MavenExecutionManager;
import com.sytetro.app.domain.maven.manager.SpawnableMavenExecutionManager;
import com.sytetro.app.domain.maven.model.MavenInvocationRequest;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.ClassPathFile;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.local.LocalFolder;
import com.sytetro.commons.util.WMIOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.Model;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.DigestUtils;

public class MavenCopyDependenciesHelper {

    /**
     * One static manager is shared by every instance of the helper.
     */
    private static MavenExecutionManager mavenExecutionManager = new SpawnableMavenExecutionManager();

    private static final String POM_MD5_FILE="pom.xml.md5sum";
    private static final String SYSTEM_SCOPE = "system";
    private static final String DEPENDENCIES_TXT = "app-runtime-dependencies.txt";
    /**
     * Both fields are filled once by the static initializer and read by all instances afterwards.
     */
    private static String commaSeparatedRuntimeDependencies;
    private static String md5DigestForRuntimeDependencies;
    private static final String LIB_PROJECT_EXTERNAL_DEPENDENCY_JARS = "lib/project-external-dependency-jars";
    private static final String[] DEFAULT_ARTIFACT_EXCLUDES = {"commons-logging", "spring-jcl"};


    private static final Logger logger = LoggerFactory.getLogger(MavenCopyDependenciesHelper.class);



    static {
        // Nothing assigns the field before this block runs, so the check passes on class
        // initialization.
        if(commaSeparatedRuntimeDependencies==null) {
            File file=new ClassPathFile(DEPENDENCIES_TXT);
            Reader reader=file.getContent().asReader();
            try (BufferedReader bufferedReader = new BufferedReader(reader)) {
                boolean first=true;
                StringBuilder commaSeparatedArtifactId=new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    // readLine returns null at end of stream, and isBlank treats that as blank, so
                    // reading stops at the first blank line or at the end; lines after a blank
                    // line are ignored.
                    if(StringUtils.isBlank(line)) {
                        break;
                    }
                    // The second colon-separated field is taken as the artifact id, so
                    // "org.foo:bar:jar:1.0:compile" contributes "bar"; a line without a colon
                    // throws, which is wrapped below.
                    String[] split = line.split(":");
                    if(!first) {
                        commaSeparatedArtifactId.append(',');
                    }
                    commaSeparatedArtifactId.append(split[1]);
                    first=false;
                }

                // With the lines "a:x" and "b:y" the result is "x,y,commons-logging,spring-jcl";
                // for an empty file the first flag keeps out a leading comma, giving
                // "commons-logging,spring-jcl".
                for(String excludedDependency : DEFAULT_ARTIFACT_EXCLUDES) {
                    if (!first) {
                        commaSeparatedArtifactId.append(',');
                    }
                    commaSeparatedArtifactId.append(excludedDependency);
                    first=false;
                }

                commaSeparatedRuntimeDependencies = commaSeparatedArtifactId.toString();

                // The digest covers the raw list file, so editing the list invalidates every
                // stored pom digest.
                md5DigestForRuntimeDependencies=getMD5Sum(file);
            } catch (Throwable e) {
                throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.runtime.dependency.init.failed"), e);
            }
        }
    }


    public void updateProjectsDependencies(Folder rootFolder) {
        Folder mavenExternalDependencies=rootFolder.getFolder(LIB_PROJECT_EXTERNAL_DEPENDENCY_JARS);
        File pomXML = rootFolder.getFile("pom.xml");
        try {

            String pomMD5=getDigest(pomXML);
            File pomMD5File=mavenExternalDependencies.getFile(POM_MD5_FILE);
            // A missing or differing digest file triggers a full recopy.
            if(pomMD5File.exists()&&isMD5Equals(pomMD5File,pomMD5)) {
                logger.info("SKipping pom.xml regeneration as md5sum matches");
                return;
            }

            // rootFolder must be a LocalFolder, or the cast throws ClassCastException.
            copyMavenDependencies((LocalFolder)rootFolder, mavenExternalDependencies);
            // The digest is written only after the copy returns, because copyMavenDependencies
            // deletes the folder together with any earlier digest file.
            pomMD5File.createIfMissing();
            pomMD5File.getContent().write(pomMD5);

        } catch (IOException ioe) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.failed.to.fetch.project.dependencies.declared"), ioe);
        }
    }

    private String getDigest(File pomXmlFile) throws IOException{
        // The result has the form "<list md5>.<pom md5>", so a change to either file forces a
        // recopy.
        return md5DigestForRuntimeDependencies+"."+getMD5Sum(pomXmlFile);
    }

    private static String getMD5Sum(File file) throws IOException{
        InputStream inputStream=null;
        try {
            inputStream=file.getContent().asInputStream();
            return DigestUtils.md5DigestAsHex(inputStream);
        } finally {
            // The stream is closed even when hashing fails.
            WMIOUtils.closeSilently(inputStream);
        }
    }

    private boolean isMD5Equals(File pomMD5File,String pomMD5) {
        String existMD5=pomMD5File.getContent().asString();

        // The comparison is exact and null-safe, so any extra whitespace in the stored file counts
        // as a mismatch.
        return StringUtils.equals(existMD5,pomMD5);
    }

    private void copyMavenDependencies(final LocalFolder rootFolder, final Folder mavenExternalDependencies) {
        // Deleting the folder first removes jars left over from earlier runs; the folder stays
        // empty when there are no external dependencies.
        if(mavenExternalDependencies.exists()) {
            mavenExternalDependencies.delete();
        }
        mavenExternalDependencies.createIfMissing();
        if(!isExternalDependenciesPresent(rootFolder)) {
            return;
        }
        Properties systemProperties = new Properties();
        systemProperties.put("exclude-runtime-dependency", "true");
        systemProperties.put("excludeArtifactIds", commaSeparatedRuntimeDependencies);
        systemProperties.put("includeScope", "runtime");
        systemProperties.put("outputDirectory",LIB_PROJECT_EXTERNAL_DEPENDENCY_JARS);


        MavenInvocationRequest mavenInvocationRequest = MavenInvocationRequest.MavenInvocationRequestBuilder.create(rootFolder).setGoals(
            Arrays.asList("dependency:copy-dependencies")).setProperties(systemProperties).build();
        mavenExecutionManager.run(mavenInvocationRequest);
    }

    /**
     * Returns true at the first dependency whose scope is neither provided nor system; a null
     * scope (the Maven default) and test scope both count.
     */
    private boolean isExternalDependenciesPresent(Folder rootFolder) {
        File pomXmlFile=rootFolder.getFile("pom.xml");
        Model model=MavenXpp3Utils.getModel(pomXmlFile.getContent().asInputStream());
        List<Dependency> dependencyList = model.getDependencies();

        if(CollectionUtils.isNotEmpty(dependencyList)) {
            for (Dependency dependency : dependencyList) {
                String scope = dependency.getScope();
                if (!StringUtils.equals(scope, "provided") && !StringUtils.equals(scope, SYSTEM_SCOPE)) {
                    return true;
                }
            }
        }
        return false;
    }
}
