package com.torrotro.deployit.plugin.stitch.service.engine.index.dto;

import com.torrotro.xlplatform.documentation.PublicApi;

import tools.jackson.databind.JsonNode;

/**
 * Read-only view of one processor parameter, offering its value both as parsed JSON and as raw
 * text.
 */
@PublicApi
public interface StitchProcessorParameterDto {

  /**
   * @return the name of processor parameter
   */
  String getName();

  /**
   * @return the value of processor parameter as a JsonNode.
   *         Allows the consumer to read deployment data.
   */
  JsonNode getValue();

  /**
   * @return the content of processor parameter as a String.
   *         Allows the consumer to read deployment data.
   */
  String getContent();

}
