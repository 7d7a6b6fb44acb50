/*
 * Runs Maven as an external mvn process in the request's base folder and logs each output line at
 * info level. A non-zero exit, an I/O failure or an interruption is turned into a
 * WMRuntimeException.
 */
package com.sytetro.app.domain.maven.manager;

import com.sytetro.app.domain.maven.model.MavenInvocationRequest;
import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;
import com.sytetro.commons.util.WMIOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpawnableMavenExecutionManager implements MavenExecutionManager {

    private static final Logger logger = LoggerFactory.getLogger(SpawnableMavenExecutionManager.class);

    @Override
    public void run(MavenInvocationRequest mavenInvocationRequest) {
        List<String> command = new ArrayList<>();
        // "mvn" is resolved from the system path, and -B selects Maven's non-interactive batch
        // mode.
        command.add("mvn");
        command.add("-B");
        command.addAll(mavenInvocationRequest.getGoals());
        // Each property becomes one -Dkey=value argument; for example skipTests=true becomes
        // -DskipTests=true. No shell is involved, so a value with spaces stays a single argument.
        // Properties iterates as a hash table, so argument order is not fixed.
        mavenInvocationRequest.getProperties().forEach((key, value) -> command.add("-D" + key + "=" + value));
        ProcessBuilder processBuilder = new ProcessBuilder(command)
                .directory(WMIOUtils.getJavaIOFile(mavenInvocationRequest.getBaseFolder()))
                .redirectErrorStream(true);
        try {
            Process process = processBuilder.start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // Reads until the process closes its output. Only then does waitFor collect the
                // exit code.
                while ((line = reader.readLine()) != null) {
                    logger.info(line);
                }
            }
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.maven.execution.failed"), mavenInvocationRequest.getGoals(), exitCode);
            }
        } catch (IOException e) {
            // -1 stands in for the exit code when the process could not start or its output could
            // not be read.
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.maven.execution.failed"), e, mavenInvocationRequest.getGoals(), -1);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers up the stack can still see the interruption.
            Thread.currentThread().interrupt();
            throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.maven.execution.interrupted"), e);
        }
    }
}
