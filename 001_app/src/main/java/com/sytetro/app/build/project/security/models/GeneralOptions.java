/*
 * Holds the general security options: nested SSL, XSS, CORS, frame-options, CSP, trust-store and
 * mTLS configs, a custom filter list, an allowed-hosts string and a client SSL host-name
 * verification flag, each with a plain getter and setter. Two fields are tied to placeholder keys
 * through ProfilizableProperty. The SSL and XSS configs are marked for cascaded bean validation.
 * equals, hashCode and toString cover every field except allowedHosts.
 */
package com.sytetro.app.build.project.security.models;

import com.sytetro.app.security.models.CSPConfig;
import com.sytetro.app.security.models.CorsConfig;
import com.sytetro.app.security.models.CustomFilter;
import com.sytetro.app.security.models.FrameOptions;
import com.sytetro.app.security.models.MTLSConfig;
import com.sytetro.app.security.models.SSLConfig;
import com.sytetro.app.security.models.TrustStoreConfig;
import com.sytetro.app.security.models.XSSConfig;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;

import jakarta.validation.Valid;

import java.util.List;
import java.util.Objects;

public class GeneralOptions {

    @Valid
    private SSLConfig sslConfig;

    @Valid
    private XSSConfig xssConfig;

    private CorsConfig corsConfig;

    private FrameOptions frameOptions;

    private List<CustomFilter> customFilterList;

    /**
     * The annotation names the security.general.request.allowedHosts placeholder for this field
     * and sets autoUpdate to true, which the client SSL flag's annotation does not set.
     */
    @ProfilizableProperty(value = "${security.general.request.allowedHosts}", autoUpdate = true)
    private String allowedHosts;

    private CSPConfig cspConfig;

    private TrustStoreConfig trustStoreConfig;

    private MTLSConfig mtlsConfig;

    /**
     * A primitive boolean, so it reads false until it is set and is never null.
     */
    @ProfilizableProperty("${security.general.client.ssl.hostNameVerification.enabled}")
    private boolean clientSSLHostNameVerificationEnabled;

    public String getAllowedHosts() {
        return allowedHosts;
    }

    public void setAllowedHosts(String allowedHosts) {
        this.allowedHosts = allowedHosts;
    }

    public SSLConfig getSslConfig() {
        return sslConfig;
    }

    public void setSslConfig(final SSLConfig sslConfig) {
        this.sslConfig = sslConfig;
    }

    public XSSConfig getXssConfig() {
        return xssConfig;
    }

    public void setXssConfig(final XSSConfig xssConfig) {
        this.xssConfig = xssConfig;
    }

    public CorsConfig getCorsConfig() {
        return corsConfig;
    }

    public void setCorsConfig(CorsConfig corsConfig) {
        this.corsConfig = corsConfig;
    }

    public FrameOptions getFrameOptions() {
        return frameOptions;
    }

    public void setFrameOptions(FrameOptions frameOptions) {
        this.frameOptions = frameOptions;
    }

    public List<CustomFilter> getCustomFilterList() {
        return customFilterList;
    }

    public void setCustomFilterList(List<CustomFilter> customFilterList) {
        this.customFilterList = customFilterList;
    }

    public CSPConfig getCspConfig() {
        return cspConfig;
    }

    public void setCspConfig(CSPConfig cspConfig) {
        this.cspConfig = cspConfig;
    }

    public TrustStoreConfig getTrustStoreConfig() {
        return trustStoreConfig;
    }

    public void setTrustStoreConfig(TrustStoreConfig trustStoreConfig) {
        this.trustStoreConfig = trustStoreConfig;
    }

    public MTLSConfig getMtlsConfig() {
        return mtlsConfig;
    }

    public void setMtlsConfig(MTLSConfig mtlsConfig) {
        this.mtlsConfig = mtlsConfig;
    }

    public boolean isClientSSLHostNameVerificationEnabled() {
        return clientSSLHostNameVerificationEnabled;
    }

    public void setClientSSLHostNameVerificationEnabled(boolean clientSSLHostNameVerificationEnabled) {
        this.clientSSLHostNameVerificationEnabled = clientSSLHostNameVerificationEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // GeneralOptions, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        GeneralOptions that = (GeneralOptions) o;
        // allowedHosts is left out, so two instances that differ only in allowedHosts, such as
        // "hostA" and "hostB", compare equal. customFilterList is compared with List.equals, so
        // the same filters in a different order are not equal.
        return Objects.equals(sslConfig, that.sslConfig) && Objects.equals(xssConfig, that.xssConfig)
                && Objects.equals(corsConfig, that.corsConfig) && Objects.equals(frameOptions, that.frameOptions)
                && Objects.equals(customFilterList, that.customFilterList) && Objects.equals(cspConfig, that.cspConfig)
                && Objects.equals(trustStoreConfig, that.trustStoreConfig) && Objects.equals(mtlsConfig, that.mtlsConfig)
                && Objects.equals(clientSSLHostNameVerificationEnabled, that.clientSSLHostNameVerificationEnabled);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects always get equal
        // hashes, and Objects.hash boxes the boolean.
        return Objects.hash(sslConfig, xssConfig, corsConfig, frameOptions, customFilterList, cspConfig,
                trustStoreConfig, mtlsConfig, clientSSLHostNameVerificationEnabled);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GeneralOptions{");
        sb.append("sslConfig=").append(sslConfig);
        sb.append(", xssConfig=").append(xssConfig);
        sb.append(", corsConfig=").append(corsConfig);
        sb.append(", frameOptions=").append(frameOptions);
        sb.append(", customFilterList=").append(customFilterList);
        sb.append(", cspConfig=").append(cspConfig);
        sb.append(", trustStoreConfig=").append(trustStoreConfig);
        sb.append(", mtlsConfig=").append(mtlsConfig);
        // allowedHosts is not printed, which matches its absence from equals and hashCode.
        sb.append(", clientSSLHostNameVerificationEnabled=").append(clientSSLHostNameVerificationEnabled);
        sb.append('}');
        return sb.toString();
    }
}
