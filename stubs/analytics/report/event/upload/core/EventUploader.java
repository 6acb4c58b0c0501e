// Stand-in for an event-upload analytics SDK (odd short package, no library of this name): a plain stand-in; events
// are accepted and sent nowhere.
package analytics.report.event.upload.core;

import java.util.Map;

public final class EventUploader {

    public static final EventUploader instance = new EventUploader();

    private EventUploader() {
    }

    public void reportEvent(String event, Map<String, String> properties) {
    }
}
