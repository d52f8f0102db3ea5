// Stand-in for tika-core's ExternalParser (it shadows the served class): its metadata patterns and c, which reads
// metadata from an external tool's output stream.
package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.tika.metadata.Metadata;

public class ExternalParser {
    /** Each pattern's first group is the value of the metadata name it maps to. */
    private final Map<Pattern, String> metadataPatterns;

    public ExternalParser(Map<Pattern, String> metadataPatterns) {
        this.metadataPatterns = metadataPatterns;
    }

    /** Each line that a pattern finds adds an entry. */
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                for (Map.Entry<Pattern, String> entry : parser.metadataPatterns.entrySet()) {
                    Matcher matcher = entry.getKey().matcher(line);
                    if (matcher.find()) {
                        // This stub always uses the mapped name with group 1 as its value, unlike
                        // Tika's ExternalParser, which takes the name from group 1 and the value
                        // from group 2 when the mapped name is null or empty.
                        metadata.add(entry.getValue(), matcher.group(1));
                    }
                }
            }
        } catch (IOException ignored) {
            // The tool's output ended early: what was read stands.
        }
    }
}
