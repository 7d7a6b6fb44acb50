package com.sytetro.app.build.pages;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.FilterOn;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.io.LatestLastModified;
import com.sytetro.commons.io.Resources;
import com.sytetro.commons.util.EncodeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Generator class to generate page.min.json file for each page folder passed to generate method.
 * It also returns list of page folders for which page.min.json is generated or updated.
 */
public class PageMinFileGenerator {

    private List<Folder> pageFolders;

    public PageMinFileGenerator(List<Folder> pageFolders) {
        // Fails fast on a null or empty list, so generate() always has at least one folder to
        // check.
        if (pageFolders == null || pageFolders.isEmpty()) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.list.of.page.folders.is.either.null.or.empty"));
        }
        this.pageFolders = pageFolders;
    }

    /**
     * Returns list of page folders for which page.min.json is generated or updated.
     *
     * @return regeneratedPages
     */
    public List<Folder> generate() {
        // Holds only the folders that were actually rewritten; folders whose page.min.json is up
        // to date are left out.
        List<Folder> regeneratedPages = new ArrayList<>();
        // Check page.min.json generation required, generate by using html, js, css and json page contents.
        for (Folder pageFolder : pageFolders) {
            if (isPageMinJsonGenerationRequired(pageFolder)) {
                generatePageMinJson(pageFolder);
                regeneratedPages.add(pageFolder);
            }
        }
        return regeneratedPages;
    }

    /**
     * Checks page.min.json is existed or not,
     * If page.min.json is not existed then it returns true.
     * If page.min.json is existed then check last modified time of page.min.json, if any of files under page folder
     * has last modified time greater than page.min.json then it returns true,
     * else return false.
     */
    private boolean isPageMinJsonGenerationRequired(Folder pageFolder) {
        File pageMinFile = pageFolder.getFile("page.min.json");
        if (!pageMinFile.exists()) {
            return true;
        }
        Resources<File> pageResources = pageFolder.find().files();
        // The generated file is left out of the scan so that its own timestamp is not counted as a
        // change to the page sources.
        Resources<File> filteredResources = pageResources.exclude(FilterOn.antPattern("page.min.json"));
        LatestLastModified latestLastModified = new LatestLastModified();
        filteredResources.performOperation(latestLastModified);
        long resourcesLatestLastModifiedTime = latestLastModified.getValue();
        // True when any other file found in the folder is newer than page.min.json.
        return pageMinFile.isModifiedBefore(resourcesLatestLastModifiedTime);
    }

    private void generatePageMinJson(Folder pageFolder) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            ObjectNode pageMinJson = objectMapper.createObjectNode();
            // Each of the four page parts is stored encoded under its own key, so every
            // regeneration rewrites all four.
            pageMinJson.put(Page.HTML.getJsonPrefix(), EncodeUtils.encode(Page.HTML.getPageContent(pageFolder)));
            pageMinJson.put(Page.JS.getJsonPrefix(), EncodeUtils.encode(Page.JS.getPageContent(pageFolder)));
            pageMinJson.put(Page.CSS.getJsonPrefix(), EncodeUtils.encode(Page.CSS.getPageContent(pageFolder)));
            pageMinJson.put(Page.JSON.getJsonPrefix(), EncodeUtils.encode(Page.JSON.getPageContent(pageFolder)));

            File pageMinJsonFile = pageFolder.getFile("page.min.json");
            // The file must exist before its content writer is opened.
            pageMinJsonFile.createIfMissing();
            objectMapper.writerWithDefaultPrettyPrinter().writeValue(pageMinJsonFile.getContent().asWriter(), pageMinJson);
        } catch (IOException e) {
            // The page folder name is passed as the message argument so the failing page can be
            // identified.
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.page.min.json.gen.error"), e, pageFolder.getName());
        }
    }
}
