package com.torrotro.deployit.plugin.stitch.service.engine.format.output.consumer;

import com.torrotro.xlplatform.documentation.PublicApi;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

import tools.jackson.databind.JsonNode;

/**
 * Counterpart of InputAdapter: implementations serialise a JSON tree into one of the formats they
 * report.
 */
@PublicApi
public interface OutputConsumer {

    /**
     * @return the file formats this interface supports (all upper case, e.g. "JSON").
     */
    Set<String> getFileFormats();

    /**
     * Converts a JSON AST to a byte stream and writes it to the output stream
     *
     * @param json         the JSON AST to write
     * @param outputStream the stream for output
     * @throws IOException if something goes wrong writing the stream or converting it
     */
    void write(JsonNode json, OutputStream outputStream) throws IOException;

}
