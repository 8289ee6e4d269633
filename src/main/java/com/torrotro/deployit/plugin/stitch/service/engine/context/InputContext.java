package com.torrotro.deployit.plugin.stitch.service.engine.context;

import com.torrotro.xlplatform.documentation.PublicApi;

import java.util.List;

import tools.jackson.databind.JsonNode;

/**
 * Used as input for the stitch processor handler that implements type `handler.yaml`
 */
@PublicApi
public interface InputContext {

  /**
   * Indicates whether the given path exists and has a value (even null is ok)
   * @param jsonPathExpression the json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  boolean pathExistsWithValue(String jsonPathExpression);

  /**
   * Retrieves a single value as a string
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  String getStringValue(String jsonPathExpression);

  /**
   * Retrieves a single value as boolean
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  Boolean getBooleanValue(String jsonPathExpression);

  /**
   * Retrieves a single value as integer
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  Integer getIntegerValue(String jsonPathExpression);


  /**
   * Retrieves a single value as long
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  Long getLongValue(String jsonPathExpression);


  /**
   * Retrieves a single value as a double
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  Double getDoubleValue(String jsonPathExpression);

  /**
   * Retrieves a single value as json
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  JsonNode getJsonNode(String jsonPathExpression);

  /**
   * Retrieves multiple strings
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  List<String> getStringList(String jsonPathExpression);

  /**
   * Retrieves multiple boolean values
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  List<Boolean> getBooleanList(String jsonPathExpression);

  /**
   * Retrieves multiple integer values
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  List<Integer> getIntegerList(String jsonPathExpression);

  /**
   * Retrieves multiple long values
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  List<Long> getLongList(String jsonPathExpression);

  /**
   * Retrieves multiple double values
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  List<Double> getDoubleList(String jsonPathExpression);

  /**
   * Retrieves multiple json objects
   * @param jsonPathExpression the `json path to inspect
   * @see <a href="https://github.com/json-path/JsonPath">https://github.com/json-path/JsonPath</a>
   * @see <a href="https://jsonpath.herokuapp.com/">https://jsonpath.herokuapp.com/</a>
   */
  List<JsonNode> getJsonNodeList(String jsonPathExpression);

}
