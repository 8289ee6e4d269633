package com.torrotro.deployit.plugin.stitch.service.engine.format.input.adapter;

import com.torrotro.xlplatform.documentation.PublicApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import tools.jackson.databind.JsonNode;

/**
 * Implementations are picked by file format and turn their input into a JSON tree for processing.
 */
@PublicApi
public interface InputAdapter {

    /**
     * @return the file formats this interface supports (all upper case, e.g. "JSON").
     */
    Set<String> getFileFormats();

    /**
     * Converts an input stream to a JSON AST
     *
     * @param inputStream the stream with the input of an appropriate file format
     * @return the JSON AST representation of the input
     * @throws IOException if something goes wrong reading the stream or converting it
     */
    JsonNode convert(InputStream inputStream) throws IOException;
}
