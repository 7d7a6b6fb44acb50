// Stand-in for the SyteTro commons library (com.sytetro.commons): the content of a file, in UTF-8.
package com.sytetro.commons.io;

import com.sytetro.commons.WMRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public abstract class FileContent {

    public abstract InputStream asInputStream();

    public abstract OutputStream asOutputStream(boolean append);

    public OutputStream asOutputStream() {
        return asOutputStream(false);
    }

    public Reader asReader() {
        return new InputStreamReader(asInputStream(), StandardCharsets.UTF_8);
    }

    public Writer asWriter() {
        return asWriter(false);
    }

    public Writer asWriter(boolean append) {
        return new OutputStreamWriter(asOutputStream(append), StandardCharsets.UTF_8);
    }

    public String asString() {
        try (InputStream inputStream = asInputStream()) {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }

    public void write(String content) {
        try (Writer writer = asWriter()) {
            writer.write(content);
        } catch (IOException e) {
            throw new WMRuntimeException(e);
        }
    }
}
