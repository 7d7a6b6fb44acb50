/*
 * Checks that a prefab built from a project folder, a built webapp folder and a compiled-classes
 * folder is laid out as a prefab tree with config, webapp and lib folders and root files. It also
 * checks that properties are filtered and classes are packed into a jar. Each test writes fixture
 * files under the JUnit temp directory and runs generateTempPrefabResource with the "development"
 * profile. It then reads the resulting folder straight from disk with java.nio. The generated root
 * is held in a field so the AfterEach hook removes it even when an assertion fails.
 */
package com.sytetro.app.build.prefab;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sytetro.app.domain.PrefabResource;
import com.sytetro.app.domain.ProjectResource;
import com.sytetro.commons.io.local.LocalFolder;
import com.sytetro.commons.util.EncodeUtils;
import com.sytetro.commons.util.WMIOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PrefabZipGeneratorTest {

    /**
     * Serves as the webapp's config.json and, passed through EncodeUtils.encode, as the expected
     * value of the config field written into page.min.json.
     */
    private static final String CONFIG_JSON = "{\"displayName\": \"My Prefab & Co\", \"properties\": {}}";

    @TempDir
    Path tmp;

    /**
     * Stays null until generation succeeds, which is why deletePrefab checks for null before
     * deleting.
     */
    private PrefabResource prefab;

    @AfterEach
    void deletePrefab() {
        if (prefab != null) {
            prefab.getPrefabRootFolder().delete();
        }
    }

    @Test
    void laysOutPrefabFromProjectBuiltWebappAndClasses() throws Exception {
        Path project = tmp.resolve("MyPrefab"), webapp = tmp.resolve("build/webapp"), classes = tmp.resolve("build/classes");
        // The app.properties mixes app., build., prefab. and other keys, and only other.k survives
        // into prefab-app.properties. From the development profile only app.environment.url and
        // db.url survive. Svc.java, log4j2.xml and app.properties itself never appear in any
        // asserted set.
        write(project, ".wmproject.properties", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>"
                        + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\"><properties><entry key=\"type\">PREFAB</entry>"
                        + "<entry key=\"description\">Weather widget</entry><entry key=\"icon\">icon.png</entry>"
                        + "<entry key=\"studioPrefabUpgradeVersion\">11.2</entry></properties>",
                "services/svc/src/service_svc.spring.xml", "<beans/>", "services/svc/src/com/x/Svc.java", "class Svc {}",
                "src/main/resources/conf/prefabProperties.properties", "k=v", "src/main/resources/log4j2.xml", "<Configuration/>",
                "src/main/resources/README.md", "# readme", "src/main/resources/app.properties", "app.x=1\nbuild.y=2\nprefab.z=3\nother.k=v\n",
                "lib/dep.jar", "jar", "i18n/en.json", "{\"hi\": \"Hello\"}",
                "src/main/webapp/WEB-INF/prefabs/dependencies.json", "{\"deps\": []}",
                "profiles/development.properties", "app.name=x\napp.environment.url=http://e\nprefab.p=1\nbuild.n=2\ndb.url=jdbc:x\n");
        // Of these webapp files only index.html, config.json and the Main page files are expected
        // in the output. WEB-INF, root.xml, themes, wmapp, config and the stale resources/i18n
        // file are left out.
        write(webapp, "pages/Main/page.min.json", "{\"markup\": \"<div/>\"}", "pages/Main/Main.xml", "<page/>", "config.json", CONFIG_JSON,
                "WEB-INF/web.xml", "<web-app/>", "root.xml", "<root/>", "themes/x.css", "a{}", "index.html", "<html/>", "wmapp/app.js", "x",
                "config/c.json", "{}", "resources/i18n/stale.json", "{}");
        // The .class files go into lib/MyArtifact.jar and the servicedefs JSON goes to
        // config/prefab-servicedefs. The .wmproject.properties here is not put into the jar.
        write(classes, "com/acme/A.class", "a", "com/acme/B.class", "b", "servicedefs/x_servicedefs.json", "{}", ".wmproject.properties", "p");

        // The artifact name "MyArtifact" and version "1.2.3" are what later replace name and
        // version in .wmproject.properties and name the built jar.
        prefab = new PrefabZipGenerator(new ProjectResource("MyPrefab", new LocalFolder(project.toFile())), "MyArtifact", "1.2.3")
                .generateTempPrefabResource("development", new LocalFolder(webapp.toFile()).jail(), new LocalFolder(classes.toFile()));
        // Converts the folder resource to a java.io.File so that Files.walk and Files.readString
        // can inspect it.
        Path root = WMIOUtils.getJavaIOFile(prefab.getPrefabRootFolder()).toPath();

        // Depth 1 lists only files directly under the root, so nested files are ignored here.
        assertEquals(Set.of(".wmproject.properties", "dataObjects.json", "dependencies.json"), files(root, 1));
        // The Spring XML from services/svc/src ends up under config/prefab/, and
        // conf/prefabProperties.properties ends up under prefab-conf.
        assertEquals(Set.of(".wmproject.properties", "prefab-app.properties", "prefabProfile.properties", "prefab/service_svc.spring.xml",
                "prefab-conf/prefabProperties.properties", "prefab-servicedefs/x_servicedefs.json"), files(root.resolve("config"), 9));
        assertEquals(Map.of("other.k", "v"), load(root.resolve("config/prefab-app.properties")));
        assertEquals(Map.of("app.environment.url", "http://e", "db.url", "jdbc:x"), load(root.resolve("config/prefabProfile.properties")));

        // en.json from the project's i18n folder is placed at webapp/resources/i18n, and the
        // stale.json from the built webapp is absent.
        assertEquals(Set.of("index.html", "config.json", "pages/Main/page.min.json", "pages/Main/Main.xml", "resources/i18n/en.json"),
                files(root.resolve("webapp"), 9));
        assertEquals("{\"hi\": \"Hello\"}", Files.readString(root.resolve("webapp/resources/i18n/en.json")));
        JsonNode page = new ObjectMapper().readTree(root.resolve("webapp/pages/Main/page.min.json").toFile());
        // The page JSON keeps its markup and gains a config field holding the encoded config.json
        // text.
        assertEquals(EncodeUtils.encode(CONFIG_JSON), page.get("config").asText());
        assertEquals("<div/>", page.get("markup").asText());

        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(root.resolve(".wmproject.properties"))) {
            props.loadFromXML(in);
        }
        // Properties is a Map, so exact equality also proves that no key beyond these seven was
        // written.
        assertEquals(Map.of("type", "PREFAB", "version", "1.2.3", "name", "MyArtifact", "description", "Weather widget", "icon", "icon.png",
                "studioPrefabUpgradeVersion", "11.2"), props);
        assertEquals("{\"deps\": []}", Files.readString(root.resolve("dependencies.json")));

        // README.md from src/main/resources and the project's dep.jar sit beside the newly built
        // jar.
        assertEquals(Set.of("README.md", "dep.jar", "MyArtifact.jar"), files(root.resolve("lib"), 1));
        try (ZipFile jar = new ZipFile(root.resolve("lib/MyArtifact.jar").toFile())) {
            assertEquals(Set.of("com/acme/A.class", "com/acme/B.class"), jar.stream().map(ZipEntry::getName).collect(Collectors.toSet()));
        }
        // The fixtures contain no dataObjects.json, so this file is generated, and its types
        // object must include java.lang.String.
        assertTrue(new ObjectMapper().readTree(root.resolve("dataObjects.json").toFile()).get("types").has("java.lang.String"));
    }

    @Test
    void leavesOutProjectPropertiesThatTheProjectDoesNotSet() throws Exception {
        Path project = tmp.resolve("MyPrefab"), webapp = tmp.resolve("build/webapp"), classes = tmp.resolve("build/classes");
        write(project, ".wmproject.properties", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>"
                + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\"><properties><entry key=\"type\">PREFAB</entry><entry key=\"publisherId\">acme</entry></properties>");
        write(webapp, "config.json", CONFIG_JSON);
        // The classes folder exists but is empty, so the generator runs with nothing to pack.
        Files.createDirectories(classes);

        prefab = new PrefabZipGenerator(new ProjectResource("MyPrefab", new LocalFolder(project.toFile())), "MyArtifact", "1.2.3")
                .generateTempPrefabResource("development", new LocalFolder(webapp.toFile()).jail(), new LocalFolder(classes.toFile()));

        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(WMIOUtils.getJavaIOFile(prefab.getPrefabRootFolder()).toPath().resolve(".wmproject.properties"))) {
            props.loadFromXML(in);
        }
        assertEquals(Map.of("type", "PREFAB", "version", "1.2.3", "name", "MyArtifact", "publisherId", "acme"), props);
    }

    /**
     * Takes alternating path and content arguments and creates parent folders first. An odd count
     * throws ArrayIndexOutOfBoundsException on the final i + 1.
     */
    private static void write(Path root, String... pathsAndContents) throws IOException {
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            Path file = root.resolve(pathsAndContents[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, pathsAndContents[i + 1]);
        }
    }

    private static Set<String> files(Path dir, int depth) throws IOException {
        try (Stream<Path> paths = Files.walk(dir, depth)) {
            // Relative paths use forward slashes so that they match the Set.of literals on Windows
            // too, and Set equality ignores the TreeSet ordering.
            return paths.filter(Files::isRegularFile).map(p -> dir.relativize(p).toString().replace('\\', '/'))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /**
     * Reads the plain key=value format, unlike the XML format used by .wmproject.properties.
     */
    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }
}
