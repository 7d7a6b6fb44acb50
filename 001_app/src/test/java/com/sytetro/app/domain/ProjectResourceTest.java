/*
 * Exercises ProjectResource on a temporary project folder, where each test writes
 * .wmproject.properties itself in Java's XML properties format. Every read goes through a new
 * instance from project(), so the assertions see what was stored on disk. The tests cover defaults
 * added over stored values, parsing of platform and project type, and finding prefabs and
 * connectors under WEB-INF. They also check the enum lookups of BuildMode and ProjectJavaVersion.
 */
package com.sytetro.app.domain;

import com.sytetro.app.build.project.mobile.model.BuildMode;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.local.LocalFolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProjectResourceTest {

    @TempDir
    Path projectDir;

    /**
     * Each call builds a new ProjectResource over the same temp folder, so reads made after
     * addProperty or setThemesConfig go through a fresh object.
     */
    private ProjectResource project() {
        return new ProjectResource("demo", new LocalFolder(projectDir.toFile()));
    }

    /**
     * keyValues alternates key and value, so it needs an even length; an odd count fails at
     * keyValues[i + 1]. Parent folders are created first, and the file is written with storeToXML.
     */
    private void writeProperties(Path file, String... keyValues) throws Exception {
        Properties properties = new Properties();
        for (int i = 0; i < keyValues.length; i += 2) {
            properties.setProperty(keyValues[i], keyValues[i + 1]);
        }
        Files.createDirectories(file.getParent());
        try (var out = Files.newOutputStream(file)) {
            properties.storeToXML(out, null);
        }
    }

    @Test
    void propertiesGetDefaultsAndAddedPropertiesAreWrittenAsXml() throws Exception {
        // No properties file exists yet, so the result is expected to be empty, with no defaults
        // added.
        assertTrue(project().getProperties().isEmpty());

        writeProperties(projectDir.resolve(".wmproject.properties"), "enablePrettification", "false", "type", "APPLICATION");
        Properties properties = project().getProperties();
        assertEquals("false", properties.getProperty("enablePrettification"));
        // enableSkipToMainContent and allowedFileUploadExtensions were never written, so they are
        // expected to come from defaults, while enablePrettification keeps the stored false.
        assertEquals("false", properties.getProperty("enableSkipToMainContent"));
        assertEquals("doc, docx, xls, xlsx, csv, pdf, txt, image/*", properties.getProperty("allowedFileUploadExtensions"));

        // addProperty is expected to write to the same file in XML form, so reading it back with
        // loadFromXML checks the file itself.
        project().addProperty("platformType", "NATIVE_MOBILE");
        Properties written = new Properties();
        try (var in = Files.newInputStream(projectDir.resolve(".wmproject.properties"))) {
            written.loadFromXML(in);
        }
        assertEquals("NATIVE_MOBILE", written.getProperty("platformType"));
        assertEquals(PlatformType.NATIVE_MOBILE, project().getPlatformType());
        assertEquals(ProjectType.APPLICATION, project().getProjectType());
        // An APPLICATION project is expected to have no prefab properties file; the next test
        // shows the path a PREFAB project gets.
        assertThrows(IllegalArgumentException.class, () -> project().getPrefabPropertiesFile());
    }

    @Test
    void platformTypeDefaultsToWebAndRefusesUnknownValues() throws Exception {
        writeProperties(projectDir.resolve(".wmproject.properties"), "type", "PREFAB");
        // No platformType is stored, so WEB is the expected default.
        assertEquals(PlatformType.WEB, project().getPlatformType());
        assertEquals(ProjectType.PREFAB, project().getProjectType());
        assertTrue(project().getPrefabPropertiesFile().toString().endsWith("conf/prefabProperties.properties"));

        // Storing an unknown platform value gives no error; only the later read is expected to
        // throw.
        project().addProperty("platformType", "DESKTOP");
        assertThrows(WMRuntimeException.class, () -> project().getPlatformType());
    }

    @Test
    void listsOnlyValidPrefabsAndConnectorsAndKeepsTheThemesConfig() throws Exception {
        Path webInf = projectDir.resolve("src/main/webapp/WEB-INF");
        // Only Good gets a properties file, and Broken is an empty folder that is expected to be
        // left out. In the same way, only mail has config/connector-metadata.yaml, so empty is
        // left out of the connectors.
        writeProperties(webInf.resolve("prefabs/Good/.wmproject.properties"), "type", "PREFAB");
        Files.createDirectories(webInf.resolve("prefabs/Broken"));
        Files.createDirectories(webInf.resolve("connectors/mail/config"));
        Files.writeString(webInf.resolve("connectors/mail/config/connector-metadata.yaml"), "name: mail");
        Files.createDirectories(webInf.resolve("connectors/empty"));

        ProjectResource project = project();
        assertEquals(List.of("Good"), project.getPrefabFoldersList().stream().map(folder -> folder.getName()).toList());
        assertEquals(List.of("mail"), project.getConnectorList());

        ThemesConfig themesConfig = new ThemesConfig();
        themesConfig.setActiveTheme("material");
        project.setThemesConfig(themesConfig);
        // The theme is read through a new instance, so setThemesConfig is expected to have stored
        // it where a fresh ProjectResource can find it.
        assertEquals("material", project().getActiveTheme());
    }

    @Test
    void prefabResourceDefaultsItsVersion() throws Exception {
        // The file has a name but no version, so 1.0.0 is expected as the version while the stored
        // name is kept.
        writeProperties(projectDir.resolve(".wmproject.properties"), "name", "Chart");
        PrefabResource prefabResource = new PrefabResource(new LocalFolder(projectDir.toFile()), "Chart");
        assertEquals("1.0.0", prefabResource.getProperties().getProperty("version"));
        assertEquals("Chart", prefabResource.getProperties().getProperty("name"));
    }

    @Test
    void buildModesAndJavaVersionsAreLookedUp() {
        // production_mode is expected to give PROD, so the lookup takes a value that differs from
        // the constant's name; an unknown value such as DEBUG_MODE throws
        // IllegalArgumentException.
        assertEquals(BuildMode.PROD, BuildMode.getBuildModeByValue("production_mode"));
        assertThrows(IllegalArgumentException.class, () -> BuildMode.getBuildModeByValue("DEBUG_MODE"));
        // Java version 21 is expected to be accepted and 11 refused.
        assertTrue(ProjectJavaVersion.isValid("21"));
        assertFalse(ProjectJavaVersion.isValid("11"));
    }
}
