/*
 * Tests ServiceDefGenerator on a small Swagger document made from one JSON template (GET /weather
 * on host api.example, basePath /v1/), where each test fills in the operation body to check that a
 * missing operationId is refused and how web and mobile builds differ.
 */
package com.sytetro.app.build.servicedef;

import com.sytetro.app.build.exception.ServiceDefGenerationException;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.servicedef.model.ServiceDefinition;
import com.sytetro.tools.apidocs.tools.core.model.Swagger;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ServiceDefGeneratorTest {

    /**
     * The %s sits inside the braces of the GET operation, so swagger("") gives an operation with
     * no fields at all and therefore no operationId.
     */
    private static final String DOCUMENT = """
            {"info": {"serviceId": "myApi"}, "host": "api.example", "basePath": "/v1/", "schemes": ["http"],
             "paths": {"/weather": {"get": {%s}}}}""";

    @Test
    void operationWithoutOperationIdIsRefused() throws Exception {
        ServiceDefGenerator generator = new ServiceDefGenerator(swagger(""));

        assertThrows(ServiceDefGenerationException.class, generator::generate);
    }

    @Test
    void onlyMobileBuildGivesTheDirectUrlOfAnOutsideApi() throws Exception {
        Swagger swagger = swagger("\"operationId\": \"getWeather\"");

        // Definitions are looked up by serviceId, an underscore and operationId, here
        // myApi_getWeather; the same Swagger object goes to both generators.
        ServiceDefinition web = new ServiceDefGenerator(swagger).generate().get("myApi_getWeather");
        ServiceDefinition mobile = new ServiceDefGenerator(swagger).setMobileBuild(true).generate().get("myApi_getWeather");

        assertEquals("/v1/weather", web.getPath());
        // The path is basePath /v1/ joined to /weather with a single slash, and a web build is
        // expected to have no direct path.
        assertNull(web.getDirectPath());
        assertEquals("GET", mobile.getHttpMethod());
        // Only the mobile build is expected to carry the full URL, made of the scheme http, the
        // host and the same path.
        assertEquals("http://api.example/v1/weather", mobile.getDirectPath());
    }

    private static Swagger swagger(String operation) throws Exception {
        return JSONUtils.toObject(DOCUMENT.formatted(operation), Swagger.class);
    }
}
