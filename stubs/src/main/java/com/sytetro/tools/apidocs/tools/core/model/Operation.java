// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): an operation of a Swagger document.
package com.sytetro.tools.apidocs.tools.core.model;

import java.util.List;

public class Operation {

    private String operationId;
    private List<String> consumes;
    private List<String> produces;
    private List<Parameter> parameters;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public List<String> getConsumes() {
        return consumes;
    }

    public void setConsumes(List<String> consumes) {
        this.consumes = consumes;
    }

    public List<String> getProduces() {
        return produces;
    }

    public void setProduces(List<String> produces) {
        this.produces = produces;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }
}
