/*
 * Enum of four per-page resource kinds, each pairing a JSON prefix with the suffix used to find
 * the page's file inside its own folder.
 */
package com.sytetro.app.build.pages;

import com.sytetro.app.domain.ProjectConstants;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;

public enum Page {

    HTML("markup", ".html"),
    JS("script", ".js"),
    CSS("styles", ".css"),
    JSON("variables", ProjectConstants.VARIABLES_JSON_FILE_NAME_SUFFIX);

    private final String jsonPrefix;
    private final String fileSuffix;

    Page(String jsonPrefix, String fileSuffix) {
        this.jsonPrefix = jsonPrefix;
        this.fileSuffix = fileSuffix;
    }

    public String getJsonPrefix() {
        return jsonPrefix;
    }

    /**
     * The file is named after the folder plus the suffix; for example folder "Main" with HTML
     * reads "Main.html". A missing file yields an empty string instead of an error.
     */
    public String getPageContent(Folder pageFolder) {
        File pageFile = pageFolder.getFile(pageFolder.getName() + fileSuffix);
        return pageFile.exists() ? pageFile.getContent().asString() : "";
    }
}
