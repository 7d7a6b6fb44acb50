// Stand-in for the SyteTro commons library (com.sytetro.commons): replaces ${key} placeholders in a file.
package com.sytetro.commons.io;

import java.util.Properties;

import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.PropertySourcesPropertyResolver;

public class PropertySourcesPropertyResolverOperation implements ResourceOperation<File> {

    private final PropertySourcesPropertyResolver resolver;

    public PropertySourcesPropertyResolverOperation(Properties properties) {
        MutablePropertySources propertySources = new MutablePropertySources();
        propertySources.addFirst(new PropertiesPropertySource("properties", properties));
        this.resolver = new PropertySourcesPropertyResolver(propertySources);
    }

    @Override
    public void perform(File file) {
        String content = file.getContent().asString();
        String resolved = resolver.resolvePlaceholders(content);
        if (!resolved.equals(content)) {
            file.getContent().write(resolved);
        }
    }
}
