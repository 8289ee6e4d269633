/*
 * Wraps a caller's Jackson tree in a JsonPath context and implements the Document reads, edits and
 * renderings on it. Edits change the tree passed in rather than a copy, and each returns this
 * document so calls can be chained. The static configuration and YAML mapper are shared by all
 * instances and hold no per-document state.
 */
package com.torrotro.deployit.plugin.stitch.service.engine.processor.handler.groovy;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.PathNotFoundException;
import com.jayway.jsonpath.spi.json.Jackson3JsonNodeJsonProvider;
import com.jayway.jsonpath.spi.mapper.Jackson3MappingProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.node.ObjectNode;
import tools.jackson.dataformat.yaml.YAMLMapper;
import tools.jackson.dataformat.yaml.YAMLWriteFeature;

/**
 * Document over a Jackson tree, queried and changed with JsonPath. The changes are made to the
 * tree in place, and every mutating method returns this instance.
 */
public class JsonDocument implements Document {

    /**
     * Both providers work on Jackson tree nodes, so raw reads yield JsonNode values and the
     * mapping provider converts nodes to requested Java types.
     */
    private static final Configuration conf = Configuration.builder()
        .jsonProvider(new Jackson3JsonNodeJsonProvider())
        .mappingProvider(new Jackson3MappingProvider())
        .build();

    /**
     * Without the document start marker the YAML begins directly with the first key, as the
     * rendering test expects.
     */
    private static final YAMLMapper yaml = YAMLMapper.builder()
        .disable(YAMLWriteFeature.WRITE_DOC_START_MARKER)
        .build();

    private final DocumentContext context;

    /**
     * @param json the tree to read and change
     */
    public JsonDocument(JsonNode json) {
        context = JsonPath.parse(json, conf);
    }

    @Override
    public JsonNode getDocument() {
        return context.json();
    }

    @Override
    public <T> T readValue(String path, Class<T> type) {
        return context.read(path, type);
    }

    @Override
    public <T> List<T> readValues(String path, Class<T> type) {
        // The wildcard matches the values of a dict as well as the elements of an array.
        List<T> values = new ArrayList<>();
        for (JsonNode value : context.<JsonNode>read(path + "[*]")) {
            // Each matched child node is converted on its own, so a dict of two strings read as
            // String gives a list of two strings in key order.
            values.add(conf.mappingProvider().map(value, type, conf));
        }
        return values;
    }

    @Override
    public List<String> readPaths(String path) {
        // AS_PATH_LIST makes the read return normalized bracket paths such as
        // $['some']['dict']['key1'] instead of values; addOptions builds a new configuration, so
        // the shared one is not changed.
        return JsonPath.using(conf.addOptions(Option.AS_PATH_LIST)).parse(getDocument()).read(path, List.class);
    }

    @Override
    public Document set(String path, Object value) {
        try {
            context.set(path, value);
        } catch (PathNotFoundException e) {
            // Puts the missing key into its parent, or sets a missing parent to a dict holding it.
            int cut = path.endsWith("]") ? path.lastIndexOf('[') : path.lastIndexOf('.');
            String parent = path.substring(0, cut);
            String key = path.substring(cut + 1).replaceAll("^'|'?]$", "");
            try {
                // If the parent is missing too, the method recurses on the parent with a one-entry
                // dict, climbing until an existing level accepts it; singletonMap is used because
                // it allows a null value.
                context.put(parent, key, value);
            } catch (PathNotFoundException missingParent) {
                set(parent, Collections.singletonMap(key, value));
            }
        }
        return this;
    }

    @Override
    public Document map(String path, MapFunction statement) {
        // The node is converted to plain Java before the statement sees it, so a closure can use
        // ordinary operators, e.g. "foo" + "_modified".
        context.map(path, (value, configuration) ->
            statement.apply(configuration.mappingProvider().map(value, Object.class, configuration)));
        return this;
    }

    @Override
    public Document delete(String path) {
        context.delete(path);
        return this;
    }

    @Override
    public Document add(String path, Object value) {
        context.add(path, value);
        return this;
    }

    @Override
    public Document put(String path, String key, Object value) {
        context.put(path, key, value);
        return this;
    }

    @Override
    public Document renameKey(String path, String name, String newName) {
        // The path must resolve to one node: an array is walked element by element, anything else
        // is treated as a single dict, and non-object elements are skipped.
        JsonNode node = context.read(path);
        for (JsonNode dict : node.isArray() ? node : List.of(node)) {
            if (dict instanceof ObjectNode object) {
                // Keys are copied first because the loop changes the object; every occurrence of
                // the substring is replaced, the renamed key is added after removal so it moves to
                // the end, and it overwrites any existing key of that name.
                for (String key : new ArrayList<>(object.propertyNames())) {
                    if (key.contains(name)) {
                        object.set(key.replace(name, newName), object.remove(key));
                    }
                }
            }
        }
        return this;
    }

    @Override
    public Map<String, Object> asMap() {
        // Converts the whole tree to nested maps and lists, keeping keys whose value is null.
        return conf.mappingProvider().map(getDocument(), Map.class, conf);
    }

    @Override
    public String asJson() {
        return context.jsonString();
    }

    @Override
    public String asYaml() {
        return yaml.writeValueAsString(getDocument());
    }

    @Override
    public Document getMutatedDocument() {
        // Edits are already applied in place, so the current instance is the mutated document.
        return this;
    }
}
