/*
 * Checks JsonInputContext against one fixture that holds every JSON type. It covers typed reads at
 * paths, list reads over an array wildcard, and lenient conversion. It pins down what missing
 * paths, explicit nulls and multi-value paths return, and shows that non-numeric strings read as
 * zero or false instead of failing.
 */
package com.torrotro.deployit.plugin.stitch.service.engine.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.ObjectMapper;

class JsonInputContextTest {

  private final InputContext context = new JsonInputContext(new ObjectMapper().readTree(
    "{\"s\":\"x\",\"b\":true,\"i\":7,\"l\":12345678901,\"d\":1.5,\"nul\":null,"
      + "\"o\":{\"k\":\"v\"},\"a\":[\"x\",\"2\",true]}"));

  @Test
  void readsValuesAtPaths() {
    // A key present with JSON null still counts as existing.
    assertTrue(context.pathExistsWithValue("$.nul"));
    assertFalse(context.pathExistsWithValue("$.missing"));

    assertEquals("x", context.getStringValue("$.s"));
    assertEquals(true, context.getBooleanValue("$.b"));
    assertEquals(7, context.getIntegerValue("$.i"));
    assertEquals(12345678901L, context.getLongValue("$.l"));
    assertEquals(1.5, context.getDoubleValue("$.d"));
    assertEquals("v", context.getJsonNode("$.o").get("k").asText());

    assertNull(context.getStringValue("$.missing"));
    // A wildcard matching several values gives null from a single-value getter.
    assertNull(context.getStringValue("$.a[*]"));

    assertEquals(List.of("x", "2", "true"), context.getStringList("$.a[*]"));
    assertEquals(List.of("x", "2", "true"), context.getJsonNodeList("$.a[*]").stream().map(n -> n.asText()).toList());
    assertEquals(List.of(), context.getStringList("$.missing"));
  }

  @Test
  void convertsLenientlyToNumbersAndBooleans() {
    // "x" is not numeric, so each number getter gives zero and the boolean getter false.
    assertEquals(0, context.getIntegerValue("$.s"));
    assertEquals(0L, context.getLongValue("$.s"));
    assertEquals(0.0, context.getDoubleValue("$.s"));
    assertEquals(false, context.getBooleanValue("$.s"));

    // For ["x","2",true] only "2" parses to a number; as booleans only true is true and "2" is
    // false.
    assertEquals(List.of(0, 2, 0), context.getIntegerList("$.a[*]"));
    assertEquals(List.of(0L, 2L, 0L), context.getLongList("$.a[*]"));
    assertEquals(List.of(0.0, 2.0, 0.0), context.getDoubleList("$.a[*]"));
    assertEquals(List.of(false, false, true), context.getBooleanList("$.a[*]"));
  }
}
