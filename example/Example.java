/*
 * Parses an inline JSON string into a Jackson tree and prints two values read from it through an
 * input context. It then edits the same tree through a JSON document and prints the result as
 * YAML. The first print runs before any edit, so it shows the original name and replica count.
 */
import com.torrotro.deployit.plugin.stitch.service.engine.context.InputContext;
import com.torrotro.deployit.plugin.stitch.service.engine.context.JsonInputContext;
import com.torrotro.deployit.plugin.stitch.service.engine.processor.handler.groovy.Document;
import com.torrotro.deployit.plugin.stitch.service.engine.processor.handler.groovy.JsonDocument;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

/**
 * Reads a small JSON document, changes it and prints it as YAML.
 */
public class Example {

    public static void main(String[] args) {
        JsonNode json = new ObjectMapper().readTree(
            "{\"name\": \"shop\", \"replicas\": 2, \"dependencies\": [{\"dep1\": \"db\"}, {\"dep2\": \"cache\"}]}");

        InputContext input = new JsonInputContext(json);
        System.out.println("name: " + input.getStringValue("$.name") + ", replicas: " + input.getIntegerValue("$.replicas"));

        // Each call edits the tree in place and returns the same document, so the steps apply in
        // order: name becomes shop-v2, replicas 2 + 1 = 3, and dep1 and dep2 become service1 and
        // service2.
        Document document = new JsonDocument(json)
            .map("$.name", value -> value + "-v2")
            .set("$.replicas", input.getIntegerValue("$.replicas") + 1)
            .renameKey("$.dependencies", "dep", "service");
        System.out.print(document.asYaml());
    }
}
