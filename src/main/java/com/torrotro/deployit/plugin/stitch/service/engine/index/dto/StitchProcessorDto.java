package com.torrotro.deployit.plugin.stitch.service.engine.index.dto;

/**
 * A stitch processor as indexed, handed to a {@code ProcessorHandler} to validate.
 */
public class StitchProcessorDto {
}
