package com.torrotro.deployit.plugin.stitch.model;

/**
 * A stitch processor, as handed to a {@code ProcessorHandler} to run.
 */
public class StitchProcessor {
}
