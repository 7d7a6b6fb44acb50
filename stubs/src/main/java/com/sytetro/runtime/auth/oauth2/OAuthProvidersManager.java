// Stand-in for SyteTro's runtime (com.sytetro.runtime): the OAuth2 providers that an app's client may use.
package com.sytetro.runtime.auth.oauth2;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.auth.oauth2.OAuth2ProviderConfig;
import com.sytetro.commons.io.File;
import com.sytetro.commons.json.JSONUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvidersManager {

    private static final String OAUTH2 = "oauth2";

    private OAuthProvidersManager() {
    }

    public static Map<String, Map<String, OAuth2ProviderConfig>> getOAuth2ImplicitProviderMap(File file) {
        List<OAuth2ProviderConfig> providers;
        try (InputStream inputStream = file.getContent().asInputStream()) {
            providers = JSONUtils.toObject(inputStream, new TypeReference<List<OAuth2ProviderConfig>>() {
            });
        } catch (IOException e) {
            throw new WMRuntimeException(MessageResource.create("com.sytetro.runtime.oauth2.providers.read.failed"), e, file.getName());
        }
        Map<String, OAuth2ProviderConfig> implicitProviders = new LinkedHashMap<>();
        for (OAuth2ProviderConfig provider : providers) {
            if (provider.getAuthorizationUrl() != null) {
                implicitProviders.put(provider.getProviderId(), withoutSecret(provider));
            }
        }
        return Collections.singletonMap(OAUTH2, implicitProviders);
    }

    private static OAuth2ProviderConfig withoutSecret(OAuth2ProviderConfig provider) {
        OAuth2ProviderConfig implicitProvider = new OAuth2ProviderConfig();
        implicitProvider.setProviderId(provider.getProviderId());
        implicitProvider.setClientId(provider.getClientId());
        implicitProvider.setAuthorizationUrl(provider.getAuthorizationUrl());
        implicitProvider.setAccessTokenUrl(provider.getAccessTokenUrl());
        implicitProvider.setScopes(provider.getScopes());
        return implicitProvider;
    }
}
