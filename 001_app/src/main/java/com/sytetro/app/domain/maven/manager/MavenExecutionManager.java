/*
 * Contract for running one Maven invocation described by a request object.
 */
package com.sytetro.app.domain.maven.manager;

import com.sytetro.app.domain.maven.model.MavenInvocationRequest;

public interface MavenExecutionManager {

    void run(MavenInvocationRequest mavenInvocationRequest);
}
