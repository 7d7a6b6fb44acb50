// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): the operations of one path of a Swagger document.
package com.sytetro.tools.apidocs.tools.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Path {

    private Operation get;
    private Operation put;
    private Operation post;
    private Operation delete;
    private Operation patch;

    public Map<String, Operation> getOperationMap() {
        Map<String, Operation> operations = new LinkedHashMap<>();
        putIfPresent(operations, "GET", get);
        putIfPresent(operations, "PUT", put);
        putIfPresent(operations, "POST", post);
        putIfPresent(operations, "DELETE", delete);
        putIfPresent(operations, "PATCH", patch);
        return operations;
    }

    private static void putIfPresent(Map<String, Operation> operations, String method, Operation operation) {
        if (operation != null) {
            operations.put(method, operation);
        }
    }

    public void setGet(Operation get) {
        this.get = get;
    }

    public void setPut(Operation put) {
        this.put = put;
    }

    public void setPost(Operation post) {
        this.post = post;
    }

    public void setDelete(Operation delete) {
        this.delete = delete;
    }

    public void setPatch(Operation patch) {
        this.patch = patch;
    }
}
