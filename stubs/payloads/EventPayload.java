// Stand-in for the value a media-player analytics event carries, as the app's build renamed it
// (which one it is can't be told from its one use). The app only passes it along.
package payloads;

public class EventPayload {
}
