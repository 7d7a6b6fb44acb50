/*
 * Renders a prefab's HTML documentation from its config.json through a FreeMarker template. One
 * lazily created instance holds the FreeMarker configuration, which loads templates from the
 * classpath and rethrows template errors. The folder-based generate reads config.json into a map
 * and passes it, with the output file's writer, to the map-based generate. That method adds
 * default load and destroy events and then processes the template.
 */
package com.sytetro.app.build.prefab;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.io.File;
import com.sytetro.commons.io.Folder;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.util.WMIOUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class PrefabMetaHtmlGenerator {

    public static final String TEMPLATES_BASE_LOCATION = "/templates";

    private static final String TEMPLATE_PATH = "/prefabs/prefab-doc.html.ftl";

    private Configuration configuration;

    private PrefabMetaHtmlGenerator() {
        this.configuration = new Configuration(Configuration.VERSION_2_3_23);
        // Template paths resolve under this classpath base, so TEMPLATE_PATH loads
        // /templates/prefabs/prefab-doc.html.ftl.
        this.configuration.setClassForTemplateLoading(getClass(), TEMPLATES_BASE_LOCATION);
        this.configuration.setDefaultEncoding("UTF-8");
        this.configuration.setLocale(Locale.US);
        this.configuration.setAPIBuiltinEnabled(true);
        this.configuration.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
    }

    public static PrefabMetaHtmlGenerator getInstance() {
        return PrefabMetaHtmlGeneratorHolder.INSTANCE;
    }


    /**
     * INSTANCE is built on the first call to getInstance, and JVM class initialization runs that
     * construction once.
     */
    private static class PrefabMetaHtmlGeneratorHolder {

        private final static PrefabMetaHtmlGenerator INSTANCE = new PrefabMetaHtmlGenerator();
    }

    public void generate(Folder webappFolder, File outFile) {
        File configFile = webappFolder.getFile("config.json");
        try {
            Map<String, Object> config = (Map<String, Object>) JSONUtils.toObject(configFile.getContent().asInputStream(),
                    new TypeReference<Map<String, Object>>() {
                    });
            generate(config, outFile.getContent().asWriter());
        } catch (IOException | TemplateException e) {
            throw new WMRuntimeException(e);
        }

    }

    public void generate(Map<String, Object> prefabConfig, Writer outWriter) throws IOException, TemplateException {
        Template template = this.configuration.getTemplate(TEMPLATE_PATH);
        // Makes sure an events map exists, then adds load and destroy only where the config lacks
        // them. A config event with the same name keeps its own description, and the caller's map
        // is changed in place.
        prefabConfig.putIfAbsent("events", new LinkedHashMap<>());
        Map<String, Object> events = (Map<String, Object>) prefabConfig.get("events");
        getDefaultEvents().forEach(events::putIfAbsent);
        try{
            template.process(prefabConfig, outWriter);
        }finally {
            // The writer is closed even when processing throws, so callers must not reuse it.
            WMIOUtils.closeSilently(outWriter);
        }
    }

    private Map<String, Map<String, Object>> getDefaultEvents() {
        Map<String, Map<String, Object>> defaultEvents = new LinkedHashMap<>();
        defaultEvents.put("load", Collections.singletonMap("description", "Invoked post initialization of the prefab."));
        defaultEvents.put("destroy", Collections.singletonMap("description", "Invoked just before the prefab is removed."));
        return defaultEvents;
    }
}
