// Stand-in for an event-tracking analytics SDK (odd short package, no library of this name): a plain stand-in; events
// are accepted and sent nowhere.
package tracking.kit.core.api.event

object EventTracker {

    fun onEvent(event: String?, properties: Map<String, String>?) {
    }
}
