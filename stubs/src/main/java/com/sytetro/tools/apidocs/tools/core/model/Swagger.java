// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): a service's Swagger document.
package com.sytetro.tools.apidocs.tools.core.model;

import java.util.List;
import java.util.Map;

public class Swagger {

    private Info info;
    private String host;
    private String basePath;
    private List<String> schemes;
    private Map<String, Path> paths;
    private Map<String, Model> definitions;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public List<String> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<String> schemes) {
        this.schemes = schemes;
    }

    public Map<String, Path> getPaths() {
        return paths;
    }

    public void setPaths(Map<String, Path> paths) {
        this.paths = paths;
    }

    public Map<String, Model> getDefinitions() {
        return definitions;
    }

    public void setDefinitions(Map<String, Model> definitions) {
        this.definitions = definitions;
    }
}
