/*
 * Answers typed JSONPath queries against one JSON document that is parsed once in the constructor
 * and kept for the object's life. Each query yields an array of all matches. Single-value getters
 * go through getFirstElement and list getters through getList, each applying a per-type conversion
 * to the matched nodes.
 */
package com.torrotro.deployit.plugin.stitch.service.engine.context;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.spi.json.Jackson3JsonNodeJsonProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.node.ArrayNode;

public class JsonInputContext implements InputContext {

  private final DocumentContext document;

  /**
   * ALWAYS_RETURN_LIST makes even a definite path such as $.name come back as an array of matches,
   * so every read is taken as an ArrayNode. SUPPRESS_EXCEPTIONS turns a missing path into an empty
   * or null result instead of an exception.
   */
  private static final Configuration conf = Configuration.builder()
    .jsonProvider(new Jackson3JsonNodeJsonProvider())
    .options(Option.ALWAYS_RETURN_LIST, Option.SUPPRESS_EXCEPTIONS)
    .build();

  public JsonInputContext(JsonNode json) {
    // The node is rendered to text and re-parsed, so the held document is built from that string
    // rather than from the caller's tree.
    document = JsonPath.parse(json.toPrettyString(), conf);
  }

  @Override
  public boolean pathExistsWithValue(String jsonPathExpression) {
    ArrayNode result = document.read(jsonPathExpression);
    // A key holding JSON null still counts, since it adds one match to the array.
    return result != null && !result.isEmpty();
  }

  private <T> T getFirstElement(String jsonPathExpression, Function<JsonNode, T> transform) {
    ArrayNode result = document.read(jsonPathExpression);
    // Any count other than one gives null: no match, or a wildcard such as $.items[*] matching two
    // elements.
    if (result != null && result.size() == 1) {
      return transform.apply(result.get(0));
    }
    return null;
  }

  @Override
  public String getStringValue(String jsonPathExpression) {
    return getFirstElement(jsonPathExpression, JsonNode::asText);
  }

  @Override
  public Boolean getBooleanValue(String jsonPathExpression) {
    // The as-methods fall back to the given default when a node can't be converted, so text "abc"
    // reads as false here and as 0 in the numeric getters.
    return getFirstElement(jsonPathExpression, node -> node.asBoolean(false));
  }

  @Override
  public Integer getIntegerValue(String jsonPathExpression) {
    return getFirstElement(jsonPathExpression, node -> node.asInt(0));
  }

  @Override
  public Long getLongValue(String jsonPathExpression) {
    return getFirstElement(jsonPathExpression, node -> node.asLong(0L));
  }

  @Override
  public Double getDoubleValue(String jsonPathExpression) {
    return getFirstElement(jsonPathExpression, node -> node.asDouble(0.0));
  }

  @Override
  public JsonNode getJsonNode(String jsonPathExpression) {
    return getFirstElement(jsonPathExpression, Function.identity());
  }

  private <T> List<T> getList(String jsonPathExpression, Function<JsonNode, T> transform) {
    ArrayNode result = document.read(jsonPathExpression);
    // No match gives an empty list; null comes back only when the read itself yields null.
    if (result != null) {
      List<T> objects = new ArrayList<>();
      result.forEach( node -> { objects.add(transform.apply(node)); });
      return objects;
    }
    return null;
  }

  @Override
  public List<String> getStringList(String jsonPathExpression) {
    return getList(jsonPathExpression, JsonNode::asText);
  }

  @Override
  public List<Boolean> getBooleanList(String jsonPathExpression) {
    return getList(jsonPathExpression, node -> node.asBoolean(false));
  }

  @Override
  public List<Long> getLongList(String jsonPathExpression) {
    return getList(jsonPathExpression, node -> node.asLong(0L));
  }

  @Override
  public List<Integer> getIntegerList(String jsonPathExpression) {
    return getList(jsonPathExpression, node -> node.asInt(0));
  }

  @Override
  public List<Double> getDoubleList(String jsonPathExpression) {
    return getList(jsonPathExpression, node -> node.asDouble(0.0));
  }

  @Override
  public List<JsonNode> getJsonNodeList(String jsonPathExpression) {
    return getList(jsonPathExpression, Function.identity());
  }

}
