/*
 * Rewrites one entry of an existing page.min.json in a page folder. update reads the file as a
 * JSON tree, replaces the value under the page type's JSON prefix with the encoded current content
 * of that page type, and writes the whole tree back pretty-printed, leaving other entries as they
 * were.
 */
package com.sytetro.app.build.pages;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.util.EncodeUtils;

import java.io.IOException;

/**
 * This class updates page.min.json file with jsonKey & jsonValue pair, for perticual provided Page(HTML). Page(JS), Page(CSS) or Page(JSON)
 */
public class PageMinFileUpdator {

    private Folder pageFolder;
    private Page page;

    /**
     * Both arguments are required: a null either way fails at construction rather than later
     * inside update.
     */
    public PageMinFileUpdator(Folder pageFolder, Page page) {
        if (pageFolder == null) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.page.folder.is.null"));
        }
        if (page == null) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.page.type.is.null"));
        }
        this.pageFolder = pageFolder;
        this.page = page;
    }

    public void update() {
        try {
            File pageMinJsonFile = pageFolder.getFile("page.min.json");
            String jsonPrefix = page.getJsonPrefix();
            ObjectMapper objectMapper = new ObjectMapper();
            // The file's root must be a JSON object for this cast to succeed; put below then
            // overwrites only that one key. Any IOException is rethrown unchecked.
            ObjectNode rootNode = (ObjectNode) objectMapper.readTree(pageMinJsonFile.getContent().asInputStream());
            String pageContent = page.getPageContent(pageFolder);
            rootNode.put(jsonPrefix, EncodeUtils.encode(pageContent));
            objectMapper.writerWithDefaultPrettyPrinter().writeValue(pageMinJsonFile.getContent().asOutputStream(), rootNode);
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }

    }
}
