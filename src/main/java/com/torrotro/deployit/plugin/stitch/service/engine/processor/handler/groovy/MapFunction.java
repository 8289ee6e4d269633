package com.torrotro.deployit.plugin.stitch.service.engine.processor.handler.groovy;

import com.torrotro.xlplatform.documentation.PublicApi;

/**
 * The statement of {@link Document#map}: a Groovy closure or a Java lambda.
 */
@FunctionalInterface
@PublicApi
public interface MapFunction {

    /**
     * @param value the value of the element at the path
     * @return the value that replaces it
     */
    Object apply(Object value);
}
