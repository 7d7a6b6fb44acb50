/*
 * Checks PrefabMetaHtmlGenerator, which reads a prefab's config.json and writes an HTML page
 * documenting it. The page has the escaped display name as heading, the description, and tables
 * for properties, events and methods.
 */
package com.sytetro.app.build.prefab;

import com.sytetro.commons.io.local.LocalFile;
import com.sytetro.commons.io.local.LocalFolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PrefabMetaHtmlGeneratorTest {

    /**
     * Rows for the load and destroy events. They are expected in the events table even when
     * config.json declares no events.
     */
    private static final String LOAD = row("load", "Invoked post initialization of the prefab.");
    private static final String DESTROY = row("destroy", "Invoked just before the prefab is removed.");

    @TempDir
    Path webapp;

    @Test
    void documentsPropertiesEventsMethodsAndDefaultEvents() throws Exception {
        String html = generate("""
                {"displayName": "Weather <Widget>", "description": "Shows the weather",
                 "properties": {"city": {"description": "City to show"}},
                 "events": {"onRefresh": {"description": "Fired after a refresh"}},
                 "methods": {"reload": {"description": "Reloads the forecast"}}}""");

        // The < and > in the display name must come out as HTML entities.
        for (String expected : List.of("<h1>Weather &lt;Widget&gt;</h1>", "<p>Shows the weather</p>", "<h2>Properties</h2>",
                row("city", "City to show"), "<h2>Events</h2>", row("onRefresh", "Fired after a refresh"), LOAD, DESTROY,
                "<h2>Methods</h2>", row("reload", "Reloads the forecast"))) {
            assertTrue(html.contains(expected), () -> expected + " missing in " + html);
        }
    }

    @Test
    void leavesOutMethodsSectionWithoutMethods() throws Exception {
        String html = generate("{\"displayName\": \"Plain\", \"properties\": {\"city\": {\"description\": \"City\"}}}");

        // Without a methods entry, the whole Methods section is left out.
        assertFalse(html.contains("Methods"), html);
        assertTrue(html.contains(LOAD) && html.contains(DESTROY), html);
    }

    /**
     * Writes config.json into the temporary webapp folder, runs the generator with doc.html as
     * output, and returns that file's text.
     */
    private String generate(String configJson) throws Exception {
        Files.writeString(webapp.resolve("config.json"), configJson);
        Path out = webapp.resolve("doc.html");
        PrefabMetaHtmlGenerator.getInstance().generate(new LocalFolder(webapp.toFile()), new LocalFile(out.toFile()));
        return Files.readString(out);
    }

    /**
     * Builds the exact table row the generator should emit, so the contains checks match it
     * character for character.
     */
    private static String row(String name, String description) {
        return "<tr><td>" + name + "</td><td>" + description + "</td></tr>";
    }
}
