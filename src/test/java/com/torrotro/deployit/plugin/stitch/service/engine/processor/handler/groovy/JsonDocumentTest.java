/*
 * Exercises JsonDocument through the Document interface. It covers reads of single values, lists
 * and normalized paths, chained edits checked as JSON, set creating missing parents, key renaming
 * in arrays of dicts and in one dict, and the three renderings. Each test parses its own fixture,
 * since edits change the parsed tree in place.
 */
package com.torrotro.deployit.plugin.stitch.service.engine.processor.handler.groovy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.ObjectMapper;

class JsonDocumentTest {

    private static Document document(String json) {
        return new JsonDocument(new ObjectMapper().readTree(json));
    }

    @Test
    void readsValuesAndPaths() {
        Document document = document("{\"n\":3,\"some\":{\"dict\":{\"key1\":\"value\",\"key2\":\"othervalue\"}},\"a\":[1,{\"x\":true}]}");

        // Untyped reads return plain Java values such as ints, maps and lists; with String.class
        // the number 3 comes back as "3".
        assertEquals(3, document.readValue("$.n"));
        assertEquals("3", document.readValue("$.n", String.class));
        assertEquals(Map.of("key1", "value", "key2", "othervalue"), document.readValue("$.some.dict"));
        assertEquals(List.of(1, Map.of("x", true)), document.readValue("$.a"));

        // Over a dict the values come back in key order; over an array, the elements.
        assertEquals(List.of("value", "othervalue"), document.readValues("$.some.dict", String.class));
        assertEquals(List.of(1, Map.of("x", true)), document.readValues("$.a"));

        // Paths come back in bracket notation, one per matched key.
        assertEquals(List.of("$['some']['dict']['key1']", "$['some']['dict']['key2']"), document.readPaths("$.some.dict.*"));
    }

    @Test
    void changesTheDocument() {
        Document document = document("{\"name\":\"foo\",\"list\":[0,1,2,3],\"dict\":{},\"gone\":1}")
            .map("$.name", value -> value + "_modified")
            .add("$.list", 4)
            .put("$.dict", "key", List.of("v"))
            .delete("$.gone")
            .getMutatedDocument();

        // Key order follows the original tree, with gone dropped and the other keys in place.
        assertEquals("{\"name\":\"foo_modified\",\"list\":[0,1,2,3,4],\"dict\":{\"key\":[\"v\"]}}", document.asJson());
    }

    @Test
    void setsValuesCreatingMissingPaths() {
        Document document = document("{\"a\":{\"b\":1}}")
            .set("$.a.b", 2)
            .set("$.a.c", Map.of("d", true))
            .set("$.x.y.z", null);

        assertEquals("{\"a\":{\"b\":2,\"c\":{\"d\":true}},\"x\":{\"y\":{\"z\":null}}}", document.asJson());
    }

    @Test
    void renamesMatchingKeysInDictsAndArraysOfDicts() {
        // Each dict in the array has dep replaced, so dep1 becomes monkey1.
        assertEquals("dependencies:\n- monkey1: 1\n- monkey2: 2\n- monkey3: 3\n",
            document("{ \"dependencies\": [ {\"dep1\": 1}, {\"dep2\": 2}, {\"dep3\": 3} ] }")
                .renameKey("$.dependencies", "dep", "monkey").asYaml());

        // Map equality ignores order, so the renamed m1 moving to the end is not checked.
        assertEquals(Map.of("d", Map.of("other", 2, "m1", 1)),
            document("{\"d\":{\"dep1\":1,\"other\":2}}").renameKey("$.d", "dep", "m").asMap());
    }

    @Test
    void rendersTheDocument() {
        Document document = document("{\"name\":\"foo\",\"list\":[1,{\"k\":null}]}");

        assertEquals(Map.of("name", "foo", "list", List.of(1, Collections.singletonMap("k", null))), document.asMap());
        assertEquals("{\"name\":\"foo\",\"list\":[1,{\"k\":null}]}", document.asJson());
        // Strings are quoted but numbers and null are not, and there is no document marker.
        assertEquals("name: \"foo\"\nlist:\n- 1\n- k: null\n", document.asYaml());
    }
}
