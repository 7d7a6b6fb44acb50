/*
 * Checks TypesGenerator against a project with three services: a data service, a Java service and
 * a security service that has no API document. The generator turns each service's <id>_API.json
 * definitions into entries of dataObjects.json, alongside built-in primitive types. It maps schema
 * types and formats to Java class names. A later call rewrites the file only when some API
 * document is newer than it.
 */
package com.sytetro.app.build;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sytetro.app.domain.ProjectResource;
import com.sytetro.app.domain.service.ServiceType;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.local.LocalFolder;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TypesGeneratorTest {

    /**
     * Covers each field mapping: int32 integer, date-time string, a $ref to another definition and
     * an array of strings. JAVA_API also defines com.acme.Shared, with a different field.
     */
    private static final String DATA_API = """
            {"definitions": {
              "com.acme.db.Employee": {"properties": {
                "id": {"type": "integer", "format": "int32"},
                "joined": {"type": "string", "format": "date-time"},
                "department": {"$ref": "#/definitions/com.acme.db.Department"},
                "skills": {"type": "array", "items": {"type": "string"}}}},
              "com.acme.Shared": {"properties": {"fromData": {"type": "boolean"}}}}}
            """;

    private static final String JAVA_API = """
            {"definitions": {
              "com.acme.java.Report": {"properties": {"rows": {"type": "array", "items": {"$ref": "#/definitions/com.acme.db.Employee"}}}},
              "com.acme.Shared": {"properties": {"fromJava": {"type": "number"}}}}}
            """;

    @TempDir
    Path projectDir;

    /**
     * Lays out services/<id>/designtime with a service-info.json naming the id and service type. A
     * null api leaves the service without an API document, as for securityService.
     */
    private void writeService(String id, String type, String api) throws Exception {
        Path designtime = Files.createDirectories(projectDir.resolve("services/" + id + "/designtime"));
        Files.writeString(designtime.resolve("service-info.json"), "{\"id\": \"" + id + "\", \"type\": \"" + type + "\"}");
        if (api != null) {
            Files.writeString(designtime.resolve(id + "_API.json"), api);
        }
    }

    @Test
    void writesPrimitiveAndServiceTypesAndRewritesOnlyForNewerDocuments() throws Exception {
        writeService("hrdb", "DataService", DATA_API);
        writeService("reports", "JavaService", JAVA_API);
        writeService("securityService", "SecurityService", null);
        ProjectResource project = new ProjectResource("demo", new LocalFolder(projectDir.toFile()));
        Path dataObjects = projectDir.resolve("dataObjects.json");

        TypesGenerator.getInstance().createOrUpdateDataObjectsJsonFile(project.getRootFolder(), project.getDataObjectsJsonFile());

        JsonNode types = new ObjectMapper().readTree(dataObjects.toFile()).get("types");
        // Primitive `int` is flagged internal, but its wrapper java.lang.Integer is not.
        assertEquals("integer", types.at("/int/primitiveType").asText());
        assertTrue(types.at("/int/internal").asBoolean());
        assertFalse(types.at("/java.lang.Integer/internal").asBoolean());
        JsonNode employee = types.at("/com.acme.db.Employee/fields");
        // Expected mappings: int32 becomes java.lang.Integer, date-time becomes java.util.Date, a
        // $ref becomes the referenced definition's name, and an array becomes its item type with
        // list set true.
        assertEquals("java.lang.Integer", employee.at("/id/type").asText());
        assertEquals("java.util.Date", employee.at("/joined/type").asText());
        assertEquals("com.acme.db.Department", employee.at("/department/type").asText());
        assertEquals("java.lang.String", employee.at("/skills/type").asText());
        assertTrue(employee.at("/skills/list").asBoolean());
        assertEquals("com.acme.db.Employee", types.at("/com.acme.java.Report/fields/rows/type").asText());
        // Both services define com.acme.Shared, yet only the data service's fields appear. The two
        // definitions are not merged, and the Java one does not replace the data one.
        assertTrue(types.at("/com.acme.Shared/fields").has("fromData"));
        assertFalse(types.at("/com.acme.Shared/fields").has("fromJava"));

        // Timestamps are set by hand so the comparison is exact. With W = writtenAt, both API
        // documents start at W - 10000. The rewritten Java document is then put at W - 5000, still
        // older than dataObjects.json, so the file must keep mtime W.
        long writtenAt = dataObjects.toFile().lastModified() - 10_000;
        assertTrue(dataObjects.toFile().setLastModified(writtenAt));
        Path javaApi = projectDir.resolve("services/reports/designtime/reports_API.json");
        assertTrue(javaApi.toFile().setLastModified(writtenAt - 10_000));
        assertTrue(projectDir.resolve("services/hrdb/designtime/hrdb_API.json").toFile().setLastModified(writtenAt - 10_000));
        Files.writeString(javaApi, JAVA_API.replace("com.acme.java.Report", "com.acme.java.Summary"));
        assertTrue(javaApi.toFile().setLastModified(writtenAt - 5_000));
        TypesGenerator.getInstance().createOrUpdateDataObjectsJsonFile(project.getRootFolder(), project.getDataObjectsJsonFile());
        assertEquals(writtenAt, dataObjects.toFile().lastModified());

        // Moving the Java document to W + 5000 makes it newer than dataObjects.json, so this call
        // regenerates and the renamed type appears.
        assertTrue(javaApi.toFile().setLastModified(writtenAt + 5_000));
        TypesGenerator.getInstance().createOrUpdateDataObjectsJsonFile(project.getRootFolder(), project.getDataObjectsJsonFile());
        assertTrue(new ObjectMapper().readTree(dataObjects.toFile()).get("types").has("com.acme.java.Summary"));
    }

    @Test
    void unknownServicesGiveNoTypesAndUnknownServiceTypesAreRefused() {
        // A service id with no folder gives an empty type list rather than an error. An unknown
        // service type name, by contrast, is refused by ServiceType.from.
        assertTrue(TypesGenerator.getInstance().getTypesForService(new LocalFolder(projectDir.toFile()), "missing").getTypes().isEmpty());
        assertThrows(WMRuntimeException.class, () -> ServiceType.from("SoapService"));
    }
}
