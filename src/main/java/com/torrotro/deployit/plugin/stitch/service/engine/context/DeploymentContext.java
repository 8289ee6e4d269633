package com.torrotro.deployit.plugin.stitch.service.engine.context;

/**
 * The deployment that a processor handler runs in.
 */
public class DeploymentContext {
}
