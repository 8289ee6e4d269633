package com.torrotro.deployit.plugin.stitch.service.engine.processor.handler;

import com.torrotro.deployit.plugin.stitch.model.StitchProcessor;
import com.torrotro.deployit.plugin.stitch.service.engine.context.DeploymentContext;
import com.torrotro.deployit.plugin.stitch.service.engine.index.dto.StitchProcessorDto;
import com.torrotro.deployit.plugin.stitch.service.engine.processor.InvalidProcessorException;
import com.torrotro.xlplatform.documentation.PublicApi;

import java.util.Map;

import tools.jackson.databind.JsonNode;

/**
 * A stitch processor handler handles a processor that has a handler other than NOOP.
 * This interface is a contract that the processor handler for an executable file must fulfill.
 * See classes that implement this interface for help in implementing your own processor handler
 */
@PublicApi
public interface ProcessorHandler {
    /**
     * @return the stitch/template type this handler handles
     */
    String type();

    /**
     * Get the name of the parameter that is the executable file that implements the handler.
     * Yaml type handlers do not have one such parameter, any other handler must have it.
     *
     * @return the name of the parameter that holds the executable file
     */
    String fileParameterName();

    /**
     * Handle the processor that returns the processor output.
     *
     * @param input                   The secret and config to use in this processor
     * @param stitchProcessor         the processor to run
     * @param deploymentContext       the deployment context that can be used
     * @param resolvedProcessorParams the parameters to be pass to the processor
     * @return the result of the execution of the processor
     * @throws Exception can be thrown by the implementation of this interface
     */
    JsonNode handle(JsonNode input, StitchProcessor stitchProcessor, DeploymentContext deploymentContext, Map<String, Object> resolvedProcessorParams) throws Exception;

    /**
     * Validate the implementation of the stitch processor handler
     *
     * @param stitchProcessorDto the processor do be validated
     * @throws InvalidProcessorException is thrown when the handler has an invalid format for the dto
     */
    void validate(StitchProcessorDto stitchProcessorDto) throws InvalidProcessorException;

}
