/*
 * Checks PageMinFileGenerator and PageMinFileUpdator on one page folder, Main, which has markup,
 * script, styles and variables files. The generator writes page.min.json holding each file's
 * content passed through EncodeUtils.encode, and returns the folders it actually regenerated. A
 * folder is regenerated only when one of its page files is newer than page.min.json. The updator
 * rewrites a single part of an existing page.min.json.
 */
package com.sytetro.app.build.pages;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.local.LocalFolder;
import com.sytetro.commons.util.EncodeUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PageMinFileGeneratorTest {

    @TempDir
    Path pagesDir;

    private Path pageDir;
    private Folder pageFolder;

    @BeforeEach
    void writePage() throws Exception {
        pageDir = Files.createDirectories(pagesDir.resolve("Main"));
        Files.writeString(pageDir.resolve("Main.html"), "<div name=\"a b\"></div>");
        Files.writeString(pageDir.resolve("Main.js"), "Page.onReady = function () {};");
        Files.writeString(pageDir.resolve("Main.css"), ".a {color: red;}");
        Files.writeString(pageDir.resolve("Main.variables.json"), "{\"v\": 1}");
        pageFolder = new LocalFolder(pagesDir.toFile()).getFolder("Main");
    }

    private JsonNode pageMinJson() throws Exception {
        return new ObjectMapper().readTree(pageDir.resolve("page.min.json").toFile());
    }

    @Test
    void generatesPageMinJsonOnlyWhenAPageFileIsNewer() throws Exception {
        PageMinFileGenerator generator = new PageMinFileGenerator(List.of(pageFolder));

        // On the first call no page.min.json exists yet, so the folder is regenerated and
        // returned.
        assertEquals(List.of(pageFolder), generator.generate());
        JsonNode pageMinJson = pageMinJson();
        assertEquals(EncodeUtils.encode("<div name=\"a b\"></div>"), pageMinJson.get("markup").asText());
        assertEquals(EncodeUtils.encode("Page.onReady = function () {};"), pageMinJson.get("script").asText());
        assertEquals(EncodeUtils.encode(".a {color: red;}"), pageMinJson.get("styles").asText());
        assertEquals(EncodeUtils.encode("{\"v\": 1}"), pageMinJson.get("variables").asText());

        // Nothing has changed since, so the same generator returns an empty list.
        assertTrue(generator.generate().isEmpty());

        long pageMinTime = pageDir.resolve("page.min.json").toFile().lastModified();
        Files.writeString(pageDir.resolve("Main.css"), ".b {}");
        // Puts Main.css 5 s past page.min.json so it counts as strictly newer, however quickly the
        // write followed generation.
        assertTrue(pageDir.resolve("Main.css").toFile().setLastModified(pageMinTime + 5000));
        assertEquals(List.of(pageFolder), generator.generate());
        assertEquals(EncodeUtils.encode(".b {}"), pageMinJson().get("styles").asText());
    }

    @Test
    void refusesAnEmptyListOfPages() {
        // An empty page list is rejected at construction rather than at generate.
        assertThrows(WMRuntimeException.class, () -> new PageMinFileGenerator(List.of()));
    }

    @Test
    void updatorRewritesOnlyItsPart() throws Exception {
        // With Main.variables.json gone, the variables entry is written as an empty string rather
        // than left out.
        Files.delete(pageDir.resolve("Main.variables.json"));
        new PageMinFileGenerator(List.of(pageFolder)).generate();
        assertEquals("", pageMinJson().get("variables").asText());
        Files.writeString(pageDir.resolve("Main.js"), "var x = 'changed';");

        // Only the JS part is refreshed. Styles and markup still hold what the generator wrote.
        new PageMinFileUpdator(pageFolder, Page.JS).update();

        JsonNode pageMinJson = pageMinJson();
        assertEquals(EncodeUtils.encode("var x = 'changed';"), pageMinJson.get("script").asText());
        assertEquals(EncodeUtils.encode(".a {color: red;}"), pageMinJson.get("styles").asText());
        assertEquals(EncodeUtils.encode("<div name=\"a b\"></div>"), pageMinJson.get("markup").asText());
    }
}
