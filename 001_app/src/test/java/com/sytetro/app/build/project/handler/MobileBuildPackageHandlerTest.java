/*
 * Checks MobileBuildPackageHandler exporting a copy of the WeatherApp fixture project into a build
 * folder. A RecordingBuilder is passed as the platform builder and logs each call, so the order of
 * builder steps can be checked. The handler's own output is read back from the folder: app
 * properties script, public pages, security config, service definitions and prefab service
 * definitions. The layout depends on the platform type: MOBILE puts files under services and
 * metadata, while NATIVE_MOBILE puts them under src.
 */
package com.sytetro.app.build.project.handler;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sytetro.app.build.project.mobile.service.MobileProjectPlatformBuilder;
import com.sytetro.app.build.project.model.MobileBuildPackageConfig;
import com.sytetro.app.domain.PlatformType;
import com.sytetro.app.domain.ProjectConstants;
import com.sytetro.app.domain.ProjectResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.local.LocalFolder;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MobileBuildPackageHandlerTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @TempDir
    Path tempDir;

    /**
     * Filled by the inner RecordingBuilder. JUnit creates a new test instance per test method, so
     * each test starts with an empty list.
     */
    private final List<String> builderCalls = new ArrayList<>();

    @Test
    void exportsMobileProjectIntoBuildFolder() throws Exception {
        ProjectResource project = copyProject();
        Folder buildFolder = new LocalFolder(tempDir.resolve("build").toFile());
        List<Folder> packaged = new ArrayList<>();

        new MobileBuildPackageHandler(config(project)).exportIntoFolder(packaged::add, buildFolder);

        // The consumer receives the build folder exactly once. The builder was called in this
        // order, with MOBILE as platform and static scripts required.
        assertEquals(List.of(buildFolder), packaged);
        assertEquals(List.of("generateBuildFolder MOBILE true", "updateDevModeConfiguration", "updateBuildConfiguration",
                "addRequiredPreferences"), builderCalls);

        String wmProperties = read(buildFolder, "services/application/wmProperties.js");
        assertTrue(wmProperties.startsWith("var _WM_APP_PROPERTIES = ") && wmProperties.endsWith("};\n"));
        // The file is a script assigning a JSON object, in the form `var _WM_APP_PROPERTIES =
        // {...};` plus a newline. Cutting from the first `{` up to the last `;` leaves just the
        // object for parsing.
        JsonNode appProperties = MAPPER.readTree(wmProperties.substring(wmProperties.indexOf('{'), wmProperties.lastIndexOf(';')));
        assertEquals("WeatherApp", appProperties.get("name").asText());
        assertEquals("Dashboard", appProperties.get("homePage").asText());
        assertEquals("en", appProperties.get("defaultLanguage").asText());
        assertEquals("[\"en\",\"fr\"]", appProperties.get("supportedLanguages").toString());

        // Public pages are written as a compact JSON array with no spaces.
        assertEquals("[\"Help\",\"Common\",\"Login\"]", read(buildFolder, "metadata/app/public-pages.json"));

        JsonNode security = json(buildFolder, "metadata/app/security-config.json");
        assertTrue(security.get("securityEnabled").asBoolean());
        assertEquals("Login", security.at("/loginConfig/pageName").asText());
        assertEquals("X-WM-XSRF-TOKEN", security.get("csrfHeaderName").asText());
        assertEquals("wm_xsrf_token", security.get("csrfCookieName").asText());
        assertEquals("admin", security.at("/roles/0/name").asText());
        assertEquals("user", security.at("/roles/1/name").asText());
        // The export leaves a roles.json in the design-time folder of the project's security
        // service.
        assertTrue(project.getServiceDesignTimeFolder("securityService").getFile("roles.json").exists());

        JsonNode definitions = json(buildFolder, "metadata/app/service-definitions.json");
        // Two operations are exported. One is a REST call with a directPath to the external URL
        // and its city parameter. The other is a Java service call with a relative path and no
        // directPath.
        assertEquals(2, definitions.get("serviceDefs").size());
        assertEquals("https://api.weather.example/v1/weather", definitions.at("/serviceDefs/myApi_getWeather/directPath").asText());
        assertEquals("city", definitions.at("/serviceDefs/myApi_getWeather/parameters/0/name").asText());
        JsonNode greet = definitions.at("/serviceDefs/greetingService_greet");
        assertEquals("/greetingService/greet", greet.get("path").asText());
        assertFalse(greet.has("directPath"));
        JsonNode google = definitions.at("/securityDefinitions/oauth2/google");
        assertEquals("app-client", google.get("clientId").asText());
        // The OAuth provider's client id is exported, but its secret is not.
        assertFalse(google.has("clientSecret"));

        // Prefab services get their own service-definitions.json under metadata/prefabs/<prefab
        // name>.
        assertEquals("https://forecast.example/daily",
                json(buildFolder, "metadata/prefabs/Forecast/service-definitions.json").at("/serviceDefs/forecastApi_daily/directPath").asText());
    }

    @Test
    void nativeMobileProjectGetsPropertiesAndPrefabsUnderSrc() throws Exception {
        ProjectResource project = copyProject();
        // Switching the project's platform type property to NATIVE_MOBILE changes where the files
        // go.
        project.addProperty(ProjectConstants.PLATFORM_TYPE, PlatformType.NATIVE_MOBILE.name());
        Folder buildFolder = new LocalFolder(tempDir.resolve("build").toFile());

        // A null consumer is accepted on this path.
        new MobileBuildPackageHandler(config(project)).exportIntoFolder(null, buildFolder);

        // The native script also ends with an ES module default export of the properties object.
        assertTrue(read(buildFolder, "src/wmProperties.js").endsWith("};\nexport default _WM_APP_PROPERTIES;\n"));
        assertEquals("https://forecast.example/daily",
                json(buildFolder, "src/prefabs/Forecast/service-definitions.json").at("/serviceDefs/forecastApi_daily/directPath").asText());
        // Nothing is written to the MOBILE locations.
        assertFalse(buildFolder.getFolder("services").exists());
        assertFalse(buildFolder.getFolder("metadata/prefabs").exists());
    }

    @Test
    void serviceWithExposedApisAndNoDocumentIsRefused() throws Exception {
        ProjectResource project = copyProject();
        // Removing myApi's API document makes generation of service definitions fail with an error
        // that names the service.
        project.getServiceDesignTimeFolder("myApi").getFile("myApi_API.json").delete();
        MobileBuildPackageHandler handler = new MobileBuildPackageHandler(config(project));

        WMRuntimeException e = assertThrows(WMRuntimeException.class,
                () -> handler.generateServiceDefinitionDesignerFiles(new LocalFolder(tempDir.resolve("build").toFile())));
        assertTrue(e.getMessage().contains("myApi"));
    }

    private ProjectResource copyProject() throws URISyntaxException {
        // Copies the classpath fixture into the temporary folder, so tests can delete files and
        // add properties without touching the fixture.
        Path source = Paths.get(getClass().getResource("/mobile/WeatherApp").toURI());
        Folder projectFolder = new LocalFolder(source.toFile()).copyTo(new LocalFolder(tempDir.toFile()));
        return new ProjectResource("WeatherApp", projectFolder);
    }

    /**
     * Uses the development profile with a recording builder; the project name matches the fixture
     * folder.
     */
    private MobileBuildPackageConfig config(ProjectResource project) {
        return new MobileBuildPackageConfig.Builder().projectResource(project).projectName("WeatherApp")
                .profileName("development").projectBuilder(new RecordingBuilder()).build();
    }

    private static String read(Folder folder, String path) {
        return folder.getFile(path).getContent().asString();
    }

    private static JsonNode json(Folder folder, String path) throws Exception {
        return MAPPER.readTree(read(folder, path));
    }

    /**
     * A non-static inner class, so its methods append to the enclosing test's builderCalls.
     */
    private class RecordingBuilder implements MobileProjectPlatformBuilder {

        @Override
        public void generateBuildFolder(Folder projectBuildFolder, Folder studioWebAppFolder, Folder mobileBuildFolder,
                                        String devicePlatform, PlatformType platformType, Boolean staticScriptsRequired) {
            // Creates the mobile build folder if it is missing, then logs the platform type and
            // the static-scripts flag. The other methods log only their name.
            mobileBuildFolder.createIfMissing();
            builderCalls.add("generateBuildFolder " + platformType + " " + staticScriptsRequired);
        }

        @Override
        public void updateDevModeConfiguration(Folder mobileBuildFolder, String mobileBuildHost) {
            builderCalls.add("updateDevModeConfiguration");
        }

        @Override
        public void updateBuildConfiguration(Folder mobileBuildFolder, String runUrl) {
            builderCalls.add("updateBuildConfiguration");
        }

        @Override
        public void addRequiredPreferences(Folder mobileBuildFolder) {
            builderCalls.add("addRequiredPreferences");
        }
    }
}
