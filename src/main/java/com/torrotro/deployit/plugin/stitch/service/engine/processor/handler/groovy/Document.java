package com.torrotro.deployit.plugin.stitch.service.engine.processor.handler.groovy;

import com.torrotro.xlplatform.documentation.PublicApi;

import java.util.List;
import java.util.Map;

import tools.jackson.databind.JsonNode;

/**
 * Groovy-facing JSON document wrapper. Mutating methods return a Document, so calls can be
 * chained; use the returned instance rather than assuming the receiver changed.
 */
@PublicApi
public interface Document {

    /**
     * @return the document for this instance of Document
     */
    JsonNode getDocument();

    /**
     * Gets the entry at the given path and returns the value of that path.
     *
     * @param <T> type of the value
     * @param path of the entry
     * @param type of the value
     * @return the value
     */
    <T> T readValue(String path, Class<T> type);


    /**
     * Gets the entry at the given path and returns the value of that path that is typed as an Object.
     *
     * @param path of the entry
     * @return the value
     */
    default Object readValue(String path) {
        // Asks for an untyped value, leaving conversion to the implementation's default mapping.
        return readValue(path, Object.class);
    }

    /**
     * Gets a list of entries at the given path and returns the value of those entries as a list of {@code T} type.
     *
     * Example - if the path is $.some.dict and the underlying structure
     * of the document at $.some.dict is {"key1": "value", "key2": "othervalue"} then
     * readValues(path, String.class) will always return a list containing the values of all the elements
     * in the given path ["value", "othervalue"] where the order of the elements is not guaranteed.
     *
     * @param <T> type of the values in the list
     * @param path of the entry
     * @param type of the values
     * @return the value
     */
    <T> List<T> readValues(String path, Class<T> type);

    /**
     * Gets a list of entries at the given path and returns the value of those entries as a list of Objects.
     *
     * @param path of the entry
     * @return the value
     */
    default List<Object> readValues(String path) {
        // Untyped counterpart of readValues; elements come back in whatever form the
        // implementation maps them to, and for dictionaries the order is not guaranteed.
        return readValues(path, Object.class);
    }


    /**
     * Gets the paths from the given json path
     *
     * @param path a json path
     * @return the paths
     */
    List<String> readPaths(String path);

    /**
     * Puts a value under the given path. If there is no value at the path, the path will be
     * created.
     *
     * @param path of the entry
     * @param value the value to be put in the path
     * @return the next document
     */
    Document set(String path, Object value);

    /**
     * Sets the value from the given path to the result of the statement passed in, all values for that
     * path will be modified.
     *
     * Example:
     * If the document is {name: "foo"} map("$.name") {it + "_modified"} would result in a new document
     * that is {name: "foo_modified"}
     *
     * @param path a path to an existing element
     * @param statement to be called with the value of the element in the path
     * @return the next document
     */
    Document map(String path, MapFunction statement);

    /**
     * Deletes the given path from the document.
     *
     * @param path to an element
     * @return document with the value removed
     */
    Document delete(String path);

    /**
     * Works on arrays, adds the given value to the end of the array
     *
     * Example:
     * If the document is {name : [0, 1, 2, 3] } where the value of $.name is [0, 1, 2, 3]
     *
     * add("$.name", 4) would result in a document where the value of $.name is [0, 1, 2, 3, 4]
     *
     * @param path to an array
     * @param value to be added to the array
     * @return document with the value added
     */
    Document add(String path, Object value);

    /**
     * Works on dictionaries, puts the given key and value into the dict
     * like {"key1": {  }} where the value of "key1" is an empty dict
     * and the method put("$.key1", "key2", "value") would result in a document where the value of "key1" is {"key2": "value"}
     *
     * @param path to path at a dictionary
     * @param key to be added
     * @param value to be added
     * @return document with the key value paair added
     */
    Document put(String path, String key, Object value);

    /**
     * Renames key value paris in a dictionary or array of dictionuaries.
     *
     * If the base is an array of dicts[], the same operation will be applied to every element of that array
     *
     * Example:
     * <code>
     *     def document = document(
     *         '{ "dependencies": [ {"dep1": 1}, {"dep2": 2}, {"dep3": 3} ] }'
     *     )
     * def nextDocument = document.renameKey("$.dependencies", "dep", "monkey")
     * assertThat(nextDocument.asYaml(), is("dependencies:\n- monkey1: 1\n- monkey2: 2\n- monkey3: 3\n" ))
     * </code>
     *
     * @param path to be added
     * @param name to search for value
     * @param newName name to replace that was found
     * @return document with the name of keys replaced if matched
     */
    Document renameKey(String path, String name, String newName);

    /**
     * @return Returns the document as a Map
     */
    Map<String, Object> asMap();

    /**
     * @return Returns the document as a JSON String
     */
    String asJson();

    /**
     * @return Returns the document as a YAML String
     */
    String asYaml();

    /**
     * @return the mutated document
     */
    Document getMutatedDocument();
}
